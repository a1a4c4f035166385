/*
 * Binds the views of the fragment_xs_playlet_item layout, made up of a banner, a toolbar with
 * history and search icons, a refresh layout, a list and a plain state view, to typed fields. The
 * inflate methods inflate the layout and hand the root to bind, and bind looks up all seven views
 * by ID and throws on the first one missing. Unlike the episode binding, no view here is optional,
 * so every public field is non-null in any instance.
 */
package com.galvinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.galvinor.R;
import com.youth.banner.Banner;

public final class FragmentXsPlayletItemBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner xsPlayletBanner;

  @NonNull
  public final ConstraintLayout xsPlayletClToolbar;

  @NonNull
  public final ImageView xsPlayletIvHistory;

  @NonNull
  public final ImageView xsPlayletIvSearch;

  @NonNull
  public final SmartRefreshLayout xsPlayletRefreshLayout;

  @NonNull
  public final RecyclerView xsPlayletRvList;

  /**
   * Declared as a plain View, so callers get only the base View API unless they cast.
   */
  @NonNull
  public final View xsPlayletVState;

  /**
   * Private, so instances exist only after bind has checked every argument for null.
   */
  private FragmentXsPlayletItemBinding(@NonNull ConstraintLayout rootView, @NonNull Banner xsBanner,
      @NonNull ConstraintLayout clToolbar, @NonNull ImageView ivHistory, @NonNull ImageView ivSearch,
      @NonNull SmartRefreshLayout xsRefreshLayout, @NonNull RecyclerView xsPlayletRvList,
      @NonNull View vPlayletState) {
    this.rootView = rootView;
    this.xsPlayletBanner = xsBanner;
    this.xsPlayletClToolbar = clToolbar;
    this.xsPlayletIvHistory = ivHistory;
    this.xsPlayletIvSearch = ivSearch;
    this.xsPlayletRefreshLayout = xsRefreshLayout;
    this.xsPlayletRvList = xsPlayletRvList;
    this.xsPlayletVState = vPlayletState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentXsPlayletItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentXsPlayletItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false only so the inflater can create matching layout
    // params; attaching happens in the next step.
    View root = inflater.inflate(R.layout.fragment_xs_playlet_item, parent, false);
    if (attachToParent) {
      // attachToParent set to true needs a non-null parent, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentXsPlayletItemBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block to report its ID.
    int id;
    // id is set before each lookup, so after a break it names the first missing view; if, for
    // example, the refresh layout is absent, the exception reports R.id.xs_playlet_refreshLayout
    // and the list and state view are never looked up.
    missingId: {
      id = R.id.xs_playlet_banner;
      Banner xsBanner = ViewBindings.findChildViewById(rootView, id);
      if (xsBanner == null) {
        break missingId;
      }

      id = R.id.xs_playlet_cl_toolbar;
      ConstraintLayout clToolbar = ViewBindings.findChildViewById(rootView, id);
      if (clToolbar == null) {
        break missingId;
      }

      id = R.id.xs_playlet_iv_history;
      ImageView ivHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivHistory == null) {
        break missingId;
      }

      id = R.id.xs_playlet_iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.xs_playlet_refreshLayout;
      SmartRefreshLayout xsRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (xsRefreshLayout == null) {
        break missingId;
      }

      id = R.id.xs_playlet_rv_list;
      RecyclerView xsPlayletRvList = ViewBindings.findChildViewById(rootView, id);
      if (xsPlayletRvList == null) {
        break missingId;
      }

      id = R.id.xs_playlet_v_state;
      View vPlayletState = ViewBindings.findChildViewById(rootView, id);
      if (vPlayletState == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentXsPlayletItemBinding((ConstraintLayout) rootView, xsBanner, clToolbar,
          ivHistory, ivSearch, xsRefreshLayout, xsPlayletRvList, vPlayletState);
    }
    // The numeric ID is turned into its resource name so the exception message says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
