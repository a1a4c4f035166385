/*
 * Inflates or wraps the fragment_xs_home_page_second layout and keeps its refresh container, its
 * video list and a loading-state view as final fields. inflate creates the tree and hands it to
 * bind; bind checks the three child ids in order and only builds the binding when all are found.
 * The root must be a FrameLayout, and each instance belongs to exactly one view tree.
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

public final class FragmentXsHomePageSecondBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SmartRefreshLayout xsHomepageRefreshLayout;

  @NonNull
  public final RecyclerView xsHomepageRvVideoList;

  /**
   * Held as a plain View, so the layout may use any View type for the loading state and callers
   * need a cast for anything more specific.
   */
  @NonNull
  public final View xsHomepageVLoadingState;

  private FragmentXsHomePageSecondBinding(@NonNull FrameLayout rootView,
      @NonNull SmartRefreshLayout xsHomepageRefreshLayout,
      @NonNull RecyclerView xsHomepageRvVideoList, @NonNull View xsHomepageVLoadingState) {
    this.rootView = rootView;
    this.xsHomepageRefreshLayout = xsHomepageRefreshLayout;
    this.xsHomepageRvVideoList = xsHomepageRvVideoList;
    this.xsHomepageVLoadingState = xsHomepageVLoadingState;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentXsHomePageSecondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentXsHomePageSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root receive the parent's layout
    // params while the returned binding still wraps the inflated layout itself.
    View root = inflater.inflate(R.layout.fragment_xs_home_page_second, parent, false);
    // The parent must be non-null here, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentXsHomePageSecondBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.xs_homepage_refreshLayout;
      SmartRefreshLayout xsHomepageRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (xsHomepageRefreshLayout == null) {
        break missingId;
      }

      id = R.id.xs_homepage_rv_video_list;
      RecyclerView xsHomepageRvVideoList = ViewBindings.findChildViewById(rootView, id);
      if (xsHomepageRvVideoList == null) {
        break missingId;
      }

      // If the layout has the refresh layout and the list but no loading-state view, this third
      // check breaks out with id set to xs_homepage_v_loading_state, and that name ends up in the
      // exception message.
      id = R.id.xs_homepage_v_loading_state;
      View xsHomepageVLoadingState = ViewBindings.findChildViewById(rootView, id);
      if (xsHomepageVLoadingState == null) {
        break missingId;
      }

      // The three views are passed in the same order the constructor declares; the root cast fails
      // if the tree's top view is not a FrameLayout.
      return new FragmentXsHomePageSecondBinding((FrameLayout) rootView, xsHomepageRefreshLayout,
          xsHomepageRvVideoList, xsHomepageVLoadingState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
