/*
 * Turns the fragment_xs_all_active_list layout into an object holding its pull-to-refresh
 * container and its list. Control runs from inflate through bind to the private constructor: bind
 * checks each child id in turn and throws as soon as one is absent, so a returned binding never
 * holds a null view. The one-argument inflate builds a detached tree for the caller to place
 * itself.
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

public final class FragmentXsAllActiveListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SmartRefreshLayout xsAllActiveListRefreshLayout;

  @NonNull
  public final RecyclerView xsAllActiveListRvList;

  private FragmentXsAllActiveListBinding(@NonNull FrameLayout rootView,
      @NonNull SmartRefreshLayout xsAllActiveListRefreshLayout,
      @NonNull RecyclerView xsAllActiveListRvList) {
    this.rootView = rootView;
    this.xsAllActiveListRefreshLayout = xsAllActiveListRefreshLayout;
    this.xsAllActiveListRvList = xsAllActiveListRvList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentXsAllActiveListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentXsAllActiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_xs_all_active_list, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentXsAllActiveListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.xs_all_active_list_refreshLayout;
      // findChildViewById searches the views under rootView and returns null when none has the id,
      // which sends control out of the labeled block instead of building a partial binding.
      SmartRefreshLayout xsAllActiveListRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (xsAllActiveListRefreshLayout == null) {
        break missingId;
      }

      id = R.id.xs_all_active_list_rv_list;
      RecyclerView xsAllActiveListRvList = ViewBindings.findChildViewById(rootView, id);
      if (xsAllActiveListRvList == null) {
        break missingId;
      }

      // The cast means bind accepts only a tree whose root is a FrameLayout; any other root type
      // fails with ClassCastException even after both children were found.
      return new FragmentXsAllActiveListBinding((FrameLayout) rootView,
          xsAllActiveListRefreshLayout, xsAllActiveListRvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
