/*
 * Binds the user-list layout, whose root is a FrameLayout rather than a ConstraintLayout and which
 * holds a SmartRefreshLayout and a RecyclerView. inflate produces the root and passes it to bind.
 * bind resolves both children by id in order and builds the binding only when both exist, throwing
 * a NullPointerException with the resource name otherwise.
 */
package com.galvinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.galvinor.R;

public final class ActivityXsUserListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SmartRefreshLayout xsUserListRefreshLayout;

  @NonNull
  public final RecyclerView xsUserListRlContent;

  private ActivityXsUserListBinding(@NonNull FrameLayout rootView,
      @NonNull SmartRefreshLayout xsUserListRefreshLayout,
      @NonNull RecyclerView xsUserListRlContent) {
    this.rootView = rootView;
    this.xsUserListRefreshLayout = xsUserListRefreshLayout;
    this.xsUserListRlContent = xsUserListRlContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityXsUserListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityXsUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is non-null it supplies layout params. Attaching is left to the addView below,
    // which runs only when attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_xs_user_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityXsUserListBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding that view's id.
    int id;
    missingId: {
      id = R.id.xs_user_list_refreshLayout;
      SmartRefreshLayout xsUserListRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (xsUserListRefreshLayout == null) {
        break missingId;
      }

      id = R.id.xs_user_list_rl_content;
      RecyclerView xsUserListRlContent = ViewBindings.findChildViewById(rootView, id);
      if (xsUserListRlContent == null) {
        break missingId;
      }

      // The cast to FrameLayout throws ClassCastException for any other root type, such as a root
      // inflated from a different layout.
      return new ActivityXsUserListBinding((FrameLayout) rootView, xsUserListRefreshLayout,
          xsUserListRlContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
