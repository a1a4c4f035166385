/*
 * Holds the system-message layout's root together with a SmartRefreshLayout and a RecyclerView
 * found beneath it. inflate builds the layout and forwards its root to bind. bind looks up both
 * children in a fixed order and constructs the binding only once both are found, so the public
 * fields are final and non-null for the binding's lifetime.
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

public final class ActivityXsSystemMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SmartRefreshLayout xsSystemMessageRefreshLayout;

  @NonNull
  public final RecyclerView xsSystemMessageRlContent;

  private ActivityXsSystemMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull SmartRefreshLayout xsSystemMessageRefreshLayout,
      @NonNull RecyclerView xsSystemMessageRlContent) {
    this.rootView = rootView;
    this.xsSystemMessageRefreshLayout = xsSystemMessageRefreshLayout;
    this.xsSystemMessageRlContent = xsSystemMessageRlContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityXsSystemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityXsSystemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. parent, when given, only supplies layout params, and the
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_xs_system_message, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityXsSystemMessageBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding that view's id.
    int id;
    missingId: {
      // The refresh layout is checked first, so if both views are absent the exception reports its
      // id rather than the RecyclerView's.
      id = R.id.xs_system_message_refreshLayout;
      SmartRefreshLayout xsSystemMessageRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (xsSystemMessageRefreshLayout == null) {
        break missingId;
      }

      id = R.id.xs_system_message_rl_content;
      RecyclerView xsSystemMessageRlContent = ViewBindings.findChildViewById(rootView, id);
      if (xsSystemMessageRlContent == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ActivityXsSystemMessageBinding((ConstraintLayout) rootView,
          xsSystemMessageRefreshLayout, xsSystemMessageRlContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
