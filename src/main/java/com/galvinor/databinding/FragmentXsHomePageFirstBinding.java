/*
 * Inflates or wraps the fragment_xs_home_page_first layout and exposes its divider view, a
 * DslTabLayout, two text views and a ViewPager2. Control runs from inflate through bind to the
 * private constructor, and bind throws before construction if any of the five child ids is absent,
 * so every public field is set once it is returned. Callers that already own an inflated tree can
 * skip inflate and call bind directly, as long as its root is a ConstraintLayout.
 */
package com.galvinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;
import com.galvinor.R;

public final class FragmentXsHomePageFirstBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a plain View, so any view type at view_line satisfies bind, and callers get only View
   * methods.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final DslTabLayout xsHomepageTabSecond;

  /**
   * Held as a TextView, like xsHomepageVp2SecondVideoPlaylet; of the three xsHomepageVp2 fields
   * only xsHomepageVp2SecondVideoList is a ViewPager2.
   */
  @NonNull
  public final TextView xsHomepageVp2SecondVideoDrafts;

  @NonNull
  public final ViewPager2 xsHomepageVp2SecondVideoList;

  @NonNull
  public final TextView xsHomepageVp2SecondVideoPlaylet;

  /**
   * The two TextView parameters are split by the ViewPager2, so swapping one of them with the
   * pager fails to compile, but swapping the drafts and playlet TextViews with each other would
   * not.
   */
  private FragmentXsHomePageFirstBinding(@NonNull ConstraintLayout rootView,
      @NonNull View viewLine, @NonNull DslTabLayout xsHomepageTabSecond,
      @NonNull TextView xsHomepageVp2SecondVideoDrafts,
      @NonNull ViewPager2 xsHomepageVp2SecondVideoList,
      @NonNull TextView xsHomepageVp2SecondVideoPlaylet) {
    this.rootView = rootView;
    this.viewLine = viewLine;
    this.xsHomepageTabSecond = xsHomepageTabSecond;
    this.xsHomepageVp2SecondVideoDrafts = xsHomepageVp2SecondVideoDrafts;
    this.xsHomepageVp2SecondVideoList = xsHomepageVp2SecondVideoList;
    this.xsHomepageVp2SecondVideoPlaylet = xsHomepageVp2SecondVideoPlaylet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentXsHomePageFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentXsHomePageFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching keeps its layout params and returns the inflated root
    // itself; with attachToParent true, the next step adds that root to the parent.
    View root = inflater.inflate(R.layout.fragment_xs_home_page_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentXsHomePageFirstBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The divider is checked first, so a tree lacking it fails here even when the tab layout and
      // pager are present.
      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.xs_homepage_tab_second;
      DslTabLayout xsHomepageTabSecond = ViewBindings.findChildViewById(rootView, id);
      if (xsHomepageTabSecond == null) {
        break missingId;
      }

      id = R.id.xs_homepage_vp2_second_video_drafts;
      TextView xsHomepageVp2SecondVideoDrafts = ViewBindings.findChildViewById(rootView, id);
      if (xsHomepageVp2SecondVideoDrafts == null) {
        break missingId;
      }

      id = R.id.xs_homepage_vp2_second_video_list;
      ViewPager2 xsHomepageVp2SecondVideoList = ViewBindings.findChildViewById(rootView, id);
      if (xsHomepageVp2SecondVideoList == null) {
        break missingId;
      }

      id = R.id.xs_homepage_vp2_second_video_playlet;
      TextView xsHomepageVp2SecondVideoPlaylet = ViewBindings.findChildViewById(rootView, id);
      if (xsHomepageVp2SecondVideoPlaylet == null) {
        break missingId;
      }

      // All five lookups succeeded; the root cast throws ClassCastException if the tree's top view
      // is not a ConstraintLayout.
      return new FragmentXsHomePageFirstBinding((ConstraintLayout) rootView, viewLine,
          xsHomepageTabSecond, xsHomepageVp2SecondVideoDrafts, xsHomepageVp2SecondVideoList,
          xsHomepageVp2SecondVideoPlaylet);
    }
    // The id still holds the failed lookup; if, say, only the playlet text view is missing, the
    // message ends in id/xs_homepage_vp2_second_video_playlet.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
