/*
 * Binds a video-list item layout and exposes its ConstraintLayout root and twelve child views as
 * typed final fields. inflate creates the tree and attaches it by hand, and bind runs eleven ID
 * lookups in a fixed order. It returns the binding only when all of them succeed and otherwise
 * throws with the first missing ID. One field is never looked up at all: it is the root itself, so
 * that field and getRoot return the same object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvinor.R;

public final class LayoutXsItem3rowVideoListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as AppCompatImageView rather than ImageView, so the view under this ID must be an
   * AppCompatImageView or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView xsHomepageIvHeadPortraitFrame;

  @NonNull
  public final ImageView xsVideolistBg;

  /**
   * The like and user groups are nested ConstraintLayouts found by ID, unlike
   * xsVideolistConstraintlayout below.
   */
  @NonNull
  public final ConstraintLayout xsVideolistClLike;

  @NonNull
  public final ConstraintLayout xsVideolistClUser;

  /**
   * Same object as rootView; bind casts the root instead of searching for it.
   */
  @NonNull
  public final ConstraintLayout xsVideolistConstraintlayout;

  @NonNull
  public final ImageView xsVideolistIvHeadPortrait;

  @NonNull
  public final ImageView xsVideolistIvLikeIcon;

  @NonNull
  public final ImageView xsVideolistIvTrophy;

  @NonNull
  public final TextView xsVideolistTvDrafts;

  @NonNull
  public final TextView xsVideolistTvLikeNum;

  @NonNull
  public final TextView xsVideolistTvName;

  @NonNull
  public final TextView xsVideolistTvTime;

  private LayoutXsItem3rowVideoListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView xsHomepageIvHeadPortraitFrame,
      @NonNull ImageView xsVideolistBg, @NonNull ConstraintLayout xsVideolistClLike,
      @NonNull ConstraintLayout xsVideolistClUser,
      @NonNull ConstraintLayout xsVideolistConstraintlayout,
      @NonNull ImageView xsVideolistIvHeadPortrait, @NonNull ImageView xsVideolistIvLikeIcon,
      @NonNull ImageView xsVideolistIvTrophy, @NonNull TextView xsVideolistTvDrafts,
      @NonNull TextView xsVideolistTvLikeNum, @NonNull TextView xsVideolistTvName,
      @NonNull TextView xsVideolistTvTime) {
    this.rootView = rootView;
    this.xsHomepageIvHeadPortraitFrame = xsHomepageIvHeadPortraitFrame;
    this.xsVideolistBg = xsVideolistBg;
    this.xsVideolistClLike = xsVideolistClLike;
    this.xsVideolistClUser = xsVideolistClUser;
    this.xsVideolistConstraintlayout = xsVideolistConstraintlayout;
    this.xsVideolistIvHeadPortrait = xsVideolistIvHeadPortrait;
    this.xsVideolistIvLikeIcon = xsVideolistIvLikeIcon;
    this.xsVideolistIvTrophy = xsVideolistIvTrophy;
    this.xsVideolistTvDrafts = xsVideolistTvDrafts;
    this.xsVideolistTvLikeNum = xsVideolistTvLikeNum;
    this.xsVideolistTvName = xsVideolistTvName;
    this.xsVideolistTvTime = xsVideolistTvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutXsItem3rowVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root's layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutXsItem3rowVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed through, so inflate returns the item root and not parent;
    // parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.layout_xs_item_3row_video_list, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutXsItem3rowVideoListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.xs_homepage_iv_head_portrait_frame;
      // findChildViewById is generic, so its result is cast to the variable's type at this
      // assignment; a view of another type under this ID throws ClassCastException instead of
      // returning null.
      AppCompatImageView xsHomepageIvHeadPortraitFrame = ViewBindings.findChildViewById(rootView, id);
      if (xsHomepageIvHeadPortraitFrame == null) {
        break missingId;
      }

      id = R.id.xs_videolist_bg;
      ImageView xsVideolistBg = ViewBindings.findChildViewById(rootView, id);
      if (xsVideolistBg == null) {
        break missingId;
      }

      id = R.id.xs_videolist_cl_like;
      ConstraintLayout xsVideolistClLike = ViewBindings.findChildViewById(rootView, id);
      if (xsVideolistClLike == null) {
        break missingId;
      }

      id = R.id.xs_videolist_cl_user;
      ConstraintLayout xsVideolistClUser = ViewBindings.findChildViewById(rootView, id);
      if (xsVideolistClUser == null) {
        break missingId;
      }

      // Placed between two lookups with no null check, so it cannot trigger the break; a root that
      // is not a ConstraintLayout throws ClassCastException here instead of the missing-view
      // exception.
      ConstraintLayout xsVideolistConstraintlayout = (ConstraintLayout) rootView;

      id = R.id.xs_videolist_iv_head_portrait;
      ImageView xsVideolistIvHeadPortrait = ViewBindings.findChildViewById(rootView, id);
      if (xsVideolistIvHeadPortrait == null) {
        break missingId;
      }

      id = R.id.xs_videolist_iv_like_icon;
      ImageView xsVideolistIvLikeIcon = ViewBindings.findChildViewById(rootView, id);
      if (xsVideolistIvLikeIcon == null) {
        break missingId;
      }

      id = R.id.xs_videolist_iv_trophy;
      ImageView xsVideolistIvTrophy = ViewBindings.findChildViewById(rootView, id);
      if (xsVideolistIvTrophy == null) {
        break missingId;
      }

      // Example: if the trophy view is present but xs_videolist_tv_drafts is absent, id holds the
      // drafts ID when the break fires, and the three views after it are never looked up.
      id = R.id.xs_videolist_tv_drafts;
      TextView xsVideolistTvDrafts = ViewBindings.findChildViewById(rootView, id);
      if (xsVideolistTvDrafts == null) {
        break missingId;
      }

      id = R.id.xs_videolist_tv_like_num;
      TextView xsVideolistTvLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (xsVideolistTvLikeNum == null) {
        break missingId;
      }

      id = R.id.xs_videolist_tv_name;
      TextView xsVideolistTvName = ViewBindings.findChildViewById(rootView, id);
      if (xsVideolistTvName == null) {
        break missingId;
      }

      id = R.id.xs_videolist_tv_time;
      TextView xsVideolistTvTime = ViewBindings.findChildViewById(rootView, id);
      if (xsVideolistTvTime == null) {
        break missingId;
      }

      // xsVideolistConstraintlayout and the cast root are passed as separate arguments but are the
      // same object.
      return new LayoutXsItem3rowVideoListBinding((ConstraintLayout) rootView,
          xsHomepageIvHeadPortraitFrame, xsVideolistBg, xsVideolistClLike, xsVideolistClUser,
          xsVideolistConstraintlayout, xsVideolistIvHeadPortrait, xsVideolistIvLikeIcon,
          xsVideolistIvTrophy, xsVideolistTvDrafts, xsVideolistTvLikeNum, xsVideolistTvName,
          xsVideolistTvTime);
    }
    // getResourceName returns package:type/entry, so a missing trophy view is reported as
    // com.galvinor:id/xs_videolist_iv_trophy.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means bind never hands back a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
