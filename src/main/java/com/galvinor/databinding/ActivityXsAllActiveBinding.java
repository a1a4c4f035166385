/*
 * Binds the activity_xs_all_active layout: a ConstraintLayout root with a Banner, two ImageViews,
 * a DslTabLayout, a TextView, a plain View and a ViewPager2. Both inflate overloads funnel into
 * bind, which resolves the seven ids in a fixed order. It builds the binding only when every one
 * is found. When one is missing it stops at the first absent id and throws a NullPointerException
 * naming that id, so callers never see a binding with a null field.
 */
package com.galvinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;
import com.galvinor.R;
import com.youth.banner.Banner;

public final class ActivityXsAllActiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner xsAllActiveBanner;

  @NonNull
  public final ImageView xsAllActiveFinish;

  @NonNull
  public final ImageView xsAllActiveSearch;

  @NonNull
  public final DslTabLayout xsAllActiveTabClass;

  @NonNull
  public final TextView xsAllActiveTitle;

  /**
   * Typed as plain View, so any view class under xs_all_active_top_bg matches; the other fields
   * require their exact class or a subclass.
   */
  @NonNull
  public final View xsAllActiveTopBg;

  @NonNull
  public final ViewPager2 xsAllActiveVp2ActiveList;

  private ActivityXsAllActiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull Banner xsAllActiveBanner, @NonNull ImageView xsAllActiveFinish,
      @NonNull ImageView xsAllActiveSearch, @NonNull DslTabLayout xsAllActiveTabClass,
      @NonNull TextView xsAllActiveTitle, @NonNull View xsAllActiveTopBg,
      @NonNull ViewPager2 xsAllActiveVp2ActiveList) {
    this.rootView = rootView;
    this.xsAllActiveBanner = xsAllActiveBanner;
    this.xsAllActiveFinish = xsAllActiveFinish;
    this.xsAllActiveSearch = xsAllActiveSearch;
    this.xsAllActiveTabClass = xsAllActiveTabClass;
    this.xsAllActiveTitle = xsAllActiveTitle;
    this.xsAllActiveTopBg = xsAllActiveTopBg;
    this.xsAllActiveVp2ActiveList = xsAllActiveVp2ActiveList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityXsAllActiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityXsAllActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the root's layout_ attributes resolve against it; the false flag
    // leaves attaching to the step below.
    View root = inflater.inflate(R.layout.activity_xs_all_active, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityXsAllActiveBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup sets id before searching, so on a break id names exactly the view that was
    // absent and not any earlier one.
    missingId: {
      id = R.id.xs_all_active_banner;
      Banner xsAllActiveBanner = ViewBindings.findChildViewById(rootView, id);
      if (xsAllActiveBanner == null) {
        break missingId;
      }

      id = R.id.xs_all_active_finish;
      ImageView xsAllActiveFinish = ViewBindings.findChildViewById(rootView, id);
      if (xsAllActiveFinish == null) {
        break missingId;
      }

      id = R.id.xs_all_active_search;
      ImageView xsAllActiveSearch = ViewBindings.findChildViewById(rootView, id);
      if (xsAllActiveSearch == null) {
        break missingId;
      }

      id = R.id.xs_all_active_tab_class;
      DslTabLayout xsAllActiveTabClass = ViewBindings.findChildViewById(rootView, id);
      if (xsAllActiveTabClass == null) {
        break missingId;
      }

      id = R.id.xs_all_active_title;
      TextView xsAllActiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (xsAllActiveTitle == null) {
        break missingId;
      }

      id = R.id.xs_all_active_top_bg;
      // Because the expected type is View, this lookup can fail only by absence, never by a
      // ClassCastException.
      View xsAllActiveTopBg = ViewBindings.findChildViewById(rootView, id);
      if (xsAllActiveTopBg == null) {
        break missingId;
      }

      id = R.id.xs_all_active_vp2_active_list;
      ViewPager2 xsAllActiveVp2ActiveList = ViewBindings.findChildViewById(rootView, id);
      if (xsAllActiveVp2ActiveList == null) {
        break missingId;
      }

      // Views are passed in the same order they were looked up, matching the constructor's
      // parameter list; the root cast requires a ConstraintLayout.
      return new ActivityXsAllActiveBinding((ConstraintLayout) rootView, xsAllActiveBanner,
          xsAllActiveFinish, xsAllActiveSearch, xsAllActiveTabClass, xsAllActiveTitle,
          xsAllActiveTopBg, xsAllActiveVp2ActiveList);
    }
    // E.g. a layout lacking only the ViewPager2 yields a message ending in
    // id/xs_all_active_vp2_active_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
