/*
 * Binds the activity_xs_active_details layout, whose root is a ConstraintLayout, to 27 typed
 * references to views beneath that root. Among them are three RecyclerViews, a NestedScrollView
 * and a ViewPager2. inflate builds the tree from the resource and hands its root to bind, which
 * resolves every id in a fixed order. bind calls the private constructor only when all 27 are
 * found; the first absent id stops the search and is reported by resource name in a
 * NullPointerException. Every field is final and assigned once, so callers can use any of them
 * without null checks.
 */
package com.galvinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.galvinor.R;

public final class ActivityXsActiveDetailsBinding implements ViewBinding {
  /**
   * Exposed through getRoot. It is the same view that bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * constraintlayout and constraintlayout1 differ only by id. bind fills them from
   * R.id.constraintlayout and R.id.constraintlayout1 respectively.
   */
  @NonNull
  public final ConstraintLayout constraintlayout;

  @NonNull
  public final ConstraintLayout constraintlayout1;

  @NonNull
  public final ImageView imageview;

  @NonNull
  public final ImageView imageview1;

  @NonNull
  public final ConstraintLayout xsActiveDetailsClBottom;

  @NonNull
  public final ConstraintLayout xsActiveDetailsClWorks;

  @NonNull
  public final TextView xsActiveDetailsIntroduce;

  @NonNull
  public final ImageView xsActiveDetailsIvBack;

  @NonNull
  public final ImageView xsActiveDetailsIvEmptyTopList;

  @NonNull
  public final ImageView xsActiveDetailsIvEmptyWorks;

  @NonNull
  public final ImageView xsActiveDetailsIvExpired;

  @NonNull
  public final ImageView xsActiveDetailsIvHeadPortrait;

  /**
   * Declared as AppCompatImageView rather than ImageView, so the view at that id must be an
   * AppCompatImageView or a subclass of it. A plain ImageView there makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final AppCompatImageView xsActiveDetailsIvHeadPortraitFrame;

  @NonNull
  public final ImageView xsActiveDetailsIvShare;

  @NonNull
  public final NestedScrollView xsActiveDetailsNsv;

  @NonNull
  public final RecyclerView xsActiveDetailsRvBonus;

  @NonNull
  public final RecyclerView xsActiveDetailsRvTopList;

  @NonNull
  public final RecyclerView xsActiveDetailsRvWorks;

  @NonNull
  public final TextView xsActiveDetailsTvEmptyWorks;

  @NonNull
  public final TextView xsActiveDetailsTvGoActive;

  @NonNull
  public final TextView xsActiveDetailsTvHotNum;

  @NonNull
  public final TextView xsActiveDetailsTvMoreWorks;

  @NonNull
  public final TextView xsActiveDetailsTvRanking;

  @NonNull
  public final TextView xsActiveDetailsTvTime;

  @NonNull
  public final TextView xsActiveDetailsTvTitle;

  @NonNull
  public final ViewPager2 xsActiveDetailsVp2Video;

  @NonNull
  public final TextView xsActiveDetailsWorks;

  /**
   * The parameters layoutFirst, layoutSecond, imageViewFirst and imageViewSecond feed
   * constraintlayout, constraintlayout1, imageview and imageview1, in that order. bind passes
   * every argument by position, and many parameters share a type. Reordering them would therefore
   * swap views of the same type without a compile error.
   */
  private ActivityXsActiveDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutFirst, @NonNull ConstraintLayout layoutSecond,
      @NonNull ImageView imageViewFirst, @NonNull ImageView imageViewSecond,
      @NonNull ConstraintLayout xsActiveDetailsClBottom,
      @NonNull ConstraintLayout xsActiveDetailsClWorks, @NonNull TextView xsActiveDetailsIntroduce,
      @NonNull ImageView xsActiveDetailsIvBack, @NonNull ImageView xsActiveDetailsIvEmptyTopList,
      @NonNull ImageView xsActiveDetailsIvEmptyWorks, @NonNull ImageView xsActiveDetailsIvExpired,
      @NonNull ImageView xsActiveDetailsIvHeadPortrait,
      @NonNull AppCompatImageView xsActiveDetailsIvHeadPortraitFrame,
      @NonNull ImageView xsActiveDetailsIvShare, @NonNull NestedScrollView xsActiveDetailsNsv,
      @NonNull RecyclerView xsActiveDetailsRvBonus,
      @NonNull RecyclerView xsActiveDetailsRvTopList, @NonNull RecyclerView xsActiveDetailsRvWorks,
      @NonNull TextView xsActiveDetailsTvEmptyWorks, @NonNull TextView xsActiveDetailsTvGoActive,
      @NonNull TextView xsActiveDetailsTvHotNum, @NonNull TextView xsActiveDetailsTvMoreWorks,
      @NonNull TextView xsActiveDetailsTvRanking, @NonNull TextView xsActiveDetailsTvTime,
      @NonNull TextView xsActiveDetailsTvTitle, @NonNull ViewPager2 xsActiveDetailsVp2Video,
      @NonNull TextView xsActiveDetailsWorks) {
    this.rootView = rootView;
    this.constraintlayout = layoutFirst;
    this.constraintlayout1 = layoutSecond;
    this.imageview = imageViewFirst;
    this.imageview1 = imageViewSecond;
    this.xsActiveDetailsClBottom = xsActiveDetailsClBottom;
    this.xsActiveDetailsClWorks = xsActiveDetailsClWorks;
    this.xsActiveDetailsIntroduce = xsActiveDetailsIntroduce;
    this.xsActiveDetailsIvBack = xsActiveDetailsIvBack;
    this.xsActiveDetailsIvEmptyTopList = xsActiveDetailsIvEmptyTopList;
    this.xsActiveDetailsIvEmptyWorks = xsActiveDetailsIvEmptyWorks;
    this.xsActiveDetailsIvExpired = xsActiveDetailsIvExpired;
    this.xsActiveDetailsIvHeadPortrait = xsActiveDetailsIvHeadPortrait;
    this.xsActiveDetailsIvHeadPortraitFrame = xsActiveDetailsIvHeadPortraitFrame;
    this.xsActiveDetailsIvShare = xsActiveDetailsIvShare;
    this.xsActiveDetailsNsv = xsActiveDetailsNsv;
    this.xsActiveDetailsRvBonus = xsActiveDetailsRvBonus;
    this.xsActiveDetailsRvTopList = xsActiveDetailsRvTopList;
    this.xsActiveDetailsRvWorks = xsActiveDetailsRvWorks;
    this.xsActiveDetailsTvEmptyWorks = xsActiveDetailsTvEmptyWorks;
    this.xsActiveDetailsTvGoActive = xsActiveDetailsTvGoActive;
    this.xsActiveDetailsTvHotNum = xsActiveDetailsTvHotNum;
    this.xsActiveDetailsTvMoreWorks = xsActiveDetailsTvMoreWorks;
    this.xsActiveDetailsTvRanking = xsActiveDetailsTvRanking;
    this.xsActiveDetailsTvTime = xsActiveDetailsTvTime;
    this.xsActiveDetailsTvTitle = xsActiveDetailsTvTitle;
    this.xsActiveDetailsVp2Video = xsActiveDetailsVp2Video;
    this.xsActiveDetailsWorks = xsActiveDetailsWorks;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root that was given to bind, narrowed from View to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ActivityXsActiveDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: with a null parent the inflater has nothing from which to build layout
    // parameters for the root. The caller attaches getRoot() later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityXsActiveDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here regardless of attachToParent, so the inflater returns the
    // layout's own root, which bind requires. parent is still passed so that its layout parameters
    // apply to that root. A null parent with attachToParent true throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.activity_xs_active_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityXsActiveDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each step sets id, looks up a view and breaks on null. After an early exit, id names the
    // first missing view, and the views after it are never searched.
    missingId: {
      id = R.id.constraintlayout;
      // findChildViewById is generic, so its result is cast to the declared type on assignment. A
      // view of another class under this id throws ClassCastException here instead of being
      // reported as missing.
      ConstraintLayout constraintlayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintlayout == null) {
        break missingId;
      }

      id = R.id.constraintlayout1;
      ConstraintLayout constraintlayout1 = ViewBindings.findChildViewById(rootView, id);
      if (constraintlayout1 == null) {
        break missingId;
      }

      // Each lookup searches the whole subtree beneath rootView but not rootView itself, so
      // nesting depth does not matter. If two descendants share an id, the first child subtree
      // that contains it wins.
      id = R.id.imageview;
      ImageView imageview = ViewBindings.findChildViewById(rootView, id);
      if (imageview == null) {
        break missingId;
      }

      id = R.id.imageview1;
      ImageView imageview1 = ViewBindings.findChildViewById(rootView, id);
      if (imageview1 == null) {
        break missingId;
      }

      id = R.id.xs_active_details_cl_bottom;
      ConstraintLayout xsActiveDetailsClBottom = ViewBindings.findChildViewById(rootView, id);
      if (xsActiveDetailsClBottom == null) {
        break missingId;
      }

      id = R.id.xs_active_details_cl_works;
      ConstraintLayout xsActiveDetailsClWorks = ViewBindings.findChildViewById(rootView, id);
      if (xsActiveDetailsClWorks == null) {
        break missingId;
      }

      id = R.id.xs_active_details_introduce;
      TextView xsActiveDetailsIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (xsActiveDetailsIntroduce == null) {
        break missingId;
      }

      id = R.id.xs_active_details_iv_back;
      ImageView xsActiveDetailsIvBack = ViewBindings.findChildViewById(rootView, id);
      if (xsActiveDetailsIvBack == null) {
        break missingId;
      }

      id = R.id.xs_active_details_iv_empty_top_list;
      ImageView xsActiveDetailsIvEmptyTopList = ViewBindings.findChildViewById(rootView, id);
      if (xsActiveDetailsIvEmptyTopList == null) {
        break missingId;
      }

      id = R.id.xs_active_details_iv_empty_works;
      ImageView xsActiveDetailsIvEmptyWorks = ViewBindings.findChildViewById(rootView, id);
      if (xsActiveDetailsIvEmptyWorks == null) {
        break missingId;
      }

      id = R.id.xs_active_details_iv_expired;
      ImageView xsActiveDetailsIvExpired = ViewBindings.findChildViewById(rootView, id);
      if (xsActiveDetailsIvExpired == null) {
        break missingId;
      }

      id = R.id.xs_active_details_iv_head_portrait;
      ImageView xsActiveDetailsIvHeadPortrait = ViewBindings.findChildViewById(rootView, id);
      if (xsActiveDetailsIvHeadPortrait == null) {
        break missingId;
      }

      id = R.id.xs_active_details_iv_head_portrait_frame;
      AppCompatImageView xsActiveDetailsIvHeadPortraitFrame = ViewBindings.findChildViewById(rootView, id);
      if (xsActiveDetailsIvHeadPortraitFrame == null) {
        break missingId;
      }

      id = R.id.xs_active_details_iv_share;
      ImageView xsActiveDetailsIvShare = ViewBindings.findChildViewById(rootView, id);
      if (xsActiveDetailsIvShare == null) {
        break missingId;
      }

      id = R.id.xs_active_details_nsv;
      // Views placed inside this NestedScrollView are still found by the later lookups, because
      // the search is not limited to direct children of rootView.
      NestedScrollView xsActiveDetailsNsv = ViewBindings.findChildViewById(rootView, id);
      if (xsActiveDetailsNsv == null) {
        break missingId;
      }

      // This and the next two lookups only fetch the RecyclerViews. Nothing here sets an adapter
      // or a layout manager, so they show no items until a caller does.
      id = R.id.xs_active_details_rv_bonus;
      RecyclerView xsActiveDetailsRvBonus = ViewBindings.findChildViewById(rootView, id);
      if (xsActiveDetailsRvBonus == null) {
        break missingId;
      }

      id = R.id.xs_active_details_rv_top_list;
      RecyclerView xsActiveDetailsRvTopList = ViewBindings.findChildViewById(rootView, id);
      if (xsActiveDetailsRvTopList == null) {
        break missingId;
      }

      id = R.id.xs_active_details_rv_works;
      RecyclerView xsActiveDetailsRvWorks = ViewBindings.findChildViewById(rootView, id);
      if (xsActiveDetailsRvWorks == null) {
        break missingId;
      }

      id = R.id.xs_active_details_tv_empty_works;
      TextView xsActiveDetailsTvEmptyWorks = ViewBindings.findChildViewById(rootView, id);
      if (xsActiveDetailsTvEmptyWorks == null) {
        break missingId;
      }

      id = R.id.xs_active_details_tv_go_active;
      TextView xsActiveDetailsTvGoActive = ViewBindings.findChildViewById(rootView, id);
      if (xsActiveDetailsTvGoActive == null) {
        break missingId;
      }

      id = R.id.xs_active_details_tv_hot_num;
      TextView xsActiveDetailsTvHotNum = ViewBindings.findChildViewById(rootView, id);
      if (xsActiveDetailsTvHotNum == null) {
        break missingId;
      }

      id = R.id.xs_active_details_tv_more_works;
      TextView xsActiveDetailsTvMoreWorks = ViewBindings.findChildViewById(rootView, id);
      if (xsActiveDetailsTvMoreWorks == null) {
        break missingId;
      }

      id = R.id.xs_active_details_tv_ranking;
      TextView xsActiveDetailsTvRanking = ViewBindings.findChildViewById(rootView, id);
      if (xsActiveDetailsTvRanking == null) {
        break missingId;
      }

      id = R.id.xs_active_details_tv_time;
      TextView xsActiveDetailsTvTime = ViewBindings.findChildViewById(rootView, id);
      if (xsActiveDetailsTvTime == null) {
        break missingId;
      }

      id = R.id.xs_active_details_tv_title;
      TextView xsActiveDetailsTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (xsActiveDetailsTvTitle == null) {
        break missingId;
      }

      id = R.id.xs_active_details_vp2_video;
      // The 26th of 27 lookups, so a failure here means every earlier id was found.
      ViewPager2 xsActiveDetailsVp2Video = ViewBindings.findChildViewById(rootView, id);
      if (xsActiveDetailsVp2Video == null) {
        break missingId;
      }

      // The last lookup. If it succeeds, control falls through to the return below.
      id = R.id.xs_active_details_works;
      TextView xsActiveDetailsWorks = ViewBindings.findChildViewById(rootView, id);
      if (xsActiveDetailsWorks == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, which matches the field order. The
      // cast on rootView throws ClassCastException if bind was given a root that is not a
      // ConstraintLayout.
      return new ActivityXsActiveDetailsBinding((ConstraintLayout) rootView, constraintlayout,
          constraintlayout1, imageview, imageview1, xsActiveDetailsClBottom, xsActiveDetailsClWorks,
          xsActiveDetailsIntroduce, xsActiveDetailsIvBack, xsActiveDetailsIvEmptyTopList,
          xsActiveDetailsIvEmptyWorks, xsActiveDetailsIvExpired, xsActiveDetailsIvHeadPortrait,
          xsActiveDetailsIvHeadPortraitFrame, xsActiveDetailsIvShare, xsActiveDetailsNsv,
          xsActiveDetailsRvBonus, xsActiveDetailsRvTopList, xsActiveDetailsRvWorks,
          xsActiveDetailsTvEmptyWorks, xsActiveDetailsTvGoActive, xsActiveDetailsTvHotNum,
          xsActiveDetailsTvMoreWorks, xsActiveDetailsTvRanking, xsActiveDetailsTvTime,
          xsActiveDetailsTvTitle, xsActiveDetailsVp2Video, xsActiveDetailsWorks);
    }
    // For example, a missing xs_active_details_rv_works produces a message naming that entry in
    // package:id/entry form. getResourceName itself throws Resources.NotFoundException for an id
    // these resources lack.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
