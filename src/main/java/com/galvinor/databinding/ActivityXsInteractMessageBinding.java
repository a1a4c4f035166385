/*
 * Binds the interact message layout, which holds a SmartRefreshLayout and a RecyclerView under a
 * ConstraintLayout root. inflate builds the tree from the layout resource, optionally adds it to a
 * parent, and passes it to bind. bind looks up the two children by ID and either returns a binding
 * with both set or throws for the first one missing.
 */
package com.galvinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.galvinor.R;

@SuppressWarnings("all")
public final class ActivityXsInteractMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SmartRefreshLayout xsInteractMessageRefreshlayout;

  @NonNull
  public final RecyclerView xsInteractMessageRlContent;

  /**
   * Reached only from bind after both lookups have returned non-null views, so the two public
   * fields are always set.
   */
  private ActivityXsInteractMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull SmartRefreshLayout xsInteractMessageRefreshlayout,
      @NonNull RecyclerView xsInteractMessageRlContent) {
    this.rootView = rootView;
    this.xsInteractMessageRefreshlayout = xsInteractMessageRefreshlayout;
    this.xsInteractMessageRlContent = xsInteractMessageRlContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityXsInteractMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the root is returned on its own, without
    // parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityXsInteractMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching the root while parent still shapes its layout
    // params; the branch below attaches it only on request, and a null parent with attachToParent
    // true throws at addView.
    View root = inflater.inflate(R.layout.activity_xs_interact_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityXsInteractMessageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The refresh layout is looked up first. If it is missing, the loop exits with id set to
    // xs_interact_message_refreshlayout, and the RecyclerView is never searched for.
    missingId: {
      id = R.id.xs_interact_message_refreshlayout;
      SmartRefreshLayout xsInteractMessageRefreshlayout = ViewBindings.findChildViewById(rootView, id);
      if (xsInteractMessageRefreshlayout == null) {
        break missingId;
      }

      // The RecyclerView is looked up from rootView rather than from the refresh layout, so it is
      // found wherever it sits under the root.
      id = R.id.xs_interact_message_rl_content;
      RecyclerView xsInteractMessageRlContent = ViewBindings.findChildViewById(rootView, id);
      if (xsInteractMessageRlContent == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; a different root type
      // throws here.
      return new ActivityXsInteractMessageBinding((ConstraintLayout) rootView,
          xsInteractMessageRefreshlayout, xsInteractMessageRlContent);
    }
    // id still holds whichever of the two IDs failed, and getResourceName gives its readable name
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
