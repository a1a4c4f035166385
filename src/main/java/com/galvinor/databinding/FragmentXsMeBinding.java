/*
 * Holds typed references to the views of the fragment_xs_me layout so callers reach them without
 * their own ID lookups. Both inflate overloads inflate that layout and pass its root to bind. bind
 * looks up each required child by ID, stops at the first one that is absent, and reports that
 * view's resource name in a NullPointerException. When every lookup succeeds, bind passes all
 * views to the private constructor, which stores them in final fields. The root, a
 * CoordinatorLayout, is exposed through getRoot.
 */
package com.galvinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.galvinor.R;
import com.youth.banner.Banner;

/**
 * Instances come only from bind, since the constructor is private, so every public field is
 * non-null once an instance exists.
 */
public final class FragmentXsMeBinding implements ViewBinding {
  /**
   * Top of the inflated tree, kept private and reachable only through getRoot, whose return type
   * narrows the interface's View to CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Bound from R.id.xs_homepage_appbar; every field except imageview, line1 to line3 and toolbar
   * drops that xs_homepage_ prefix, so search the layout by the full ID rather than the field
   * name.
   */
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ConstraintLayout clBgBottomLayout;

  @NonNull
  public final ConstraintLayout clChat;

  @NonNull
  public final ConstraintLayout clTop;

  /**
   * Declared as LinearLayoutCompat although its name shares the cl prefix with the
   * ConstraintLayout fields; the declared type must match the layout's view class, or the
   * assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final LinearLayoutCompat clUserInfo;

  @NonNull
  public final TextView firstTabCollect;

  @NonNull
  public final TextView firstTabFollow;

  @NonNull
  public final TextView firstTabPrivacy;

  @NonNull
  public final AppCompatImageView imageview;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivBackground;

  @NonNull
  public final AppCompatImageView ivHeadPortrait;

  @NonNull
  public final AppCompatImageView ivHeadPortraitFrame;

  @NonNull
  public final AppCompatImageView ivMore;

  @NonNull
  public final AppCompatImageView ivPost;

  @NonNull
  public final AppCompatImageView ivSex;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final AppCompatImageView ivSponsorshipData;

  @NonNull
  public final AppCompatImageView ivWhiteBottomBackground;

  /**
   * Declared as plain View, so only View methods are reachable on these three without a cast.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final DslTabLayout tabFirst;

  @NonNull
  public final AppCompatTextView tvChat;

  @NonNull
  public final AppCompatTextView tvFans;

  @NonNull
  public final AppCompatTextView tvFansNum;

  @NonNull
  public final AppCompatTextView tvFollow;

  @NonNull
  public final AppCompatTextView tvFollow1;

  @NonNull
  public final AppCompatTextView tvFollowNum;

  @NonNull
  public final AppCompatTextView tvFriend;

  @NonNull
  public final AppCompatTextView tvFriendNum;

  @NonNull
  public final AppCompatTextView tvLike;

  @NonNull
  public final AppCompatTextView tvLikeNum;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvSelfIntroduction;

  @NonNull
  public final AppCompatTextView tvUserInfo;

  @NonNull
  public final AppCompatTextView tvXsid;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager2 vp2FirstVideoList;

  /**
   * Arguments are positional and many share a type, so two swapped AppCompatTextView or
   * AppCompatImageView arguments in bind would still compile but bind each field to the wrong
   * view.
   */
  private FragmentXsMeBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull Banner banner, @NonNull ConstraintLayout clBgBottomLayout,
      @NonNull ConstraintLayout clChat, @NonNull ConstraintLayout clTop,
      @NonNull LinearLayoutCompat clUserInfo, @NonNull TextView firstTabCollect,
      @NonNull TextView firstTabFollow, @NonNull TextView firstTabPrivacy,
      @NonNull AppCompatImageView imageview, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivBackground, @NonNull AppCompatImageView ivHeadPortrait,
      @NonNull AppCompatImageView ivHeadPortraitFrame, @NonNull AppCompatImageView ivMore,
      @NonNull AppCompatImageView ivPost, @NonNull AppCompatImageView ivSex,
      @NonNull AppCompatImageView ivShare, @NonNull AppCompatImageView ivSponsorshipData,
      @NonNull AppCompatImageView ivWhiteBottomBackground, @NonNull View line1, @NonNull View line2,
      @NonNull View line3, @NonNull DslTabLayout tabFirst, @NonNull AppCompatTextView tvChat,
      @NonNull AppCompatTextView tvFans, @NonNull AppCompatTextView tvFansNum,
      @NonNull AppCompatTextView tvFollow, @NonNull AppCompatTextView tvFollow1,
      @NonNull AppCompatTextView tvFollowNum, @NonNull AppCompatTextView tvFriend,
      @NonNull AppCompatTextView tvFriendNum, @NonNull AppCompatTextView tvLike,
      @NonNull AppCompatTextView tvLikeNum, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvSelfIntroduction, @NonNull AppCompatTextView tvUserInfo,
      @NonNull AppCompatTextView tvXsid, @NonNull Toolbar toolbar,
      @NonNull ViewPager2 vp2FirstVideoList) {
    // Each final field must be assigned exactly once here, so adding a view means changing the
    // field list, this parameter list, this block and the call in bind together.
    this.rootView = rootView;
    this.appbar = appbar;
    this.banner = banner;
    this.clBgBottomLayout = clBgBottomLayout;
    this.clChat = clChat;
    this.clTop = clTop;
    this.clUserInfo = clUserInfo;
    this.firstTabCollect = firstTabCollect;
    this.firstTabFollow = firstTabFollow;
    this.firstTabPrivacy = firstTabPrivacy;
    this.imageview = imageview;
    this.ivBack = ivBack;
    this.ivBackground = ivBackground;
    this.ivHeadPortrait = ivHeadPortrait;
    this.ivHeadPortraitFrame = ivHeadPortraitFrame;
    this.ivMore = ivMore;
    this.ivPost = ivPost;
    this.ivSex = ivSex;
    this.ivShare = ivShare;
    this.ivSponsorshipData = ivSponsorshipData;
    this.ivWhiteBottomBackground = ivWhiteBottomBackground;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.tabFirst = tabFirst;
    this.tvChat = tvChat;
    this.tvFans = tvFans;
    this.tvFansNum = tvFansNum;
    this.tvFollow = tvFollow;
    this.tvFollow1 = tvFollow1;
    this.tvFollowNum = tvFollowNum;
    this.tvFriend = tvFriend;
    this.tvFriendNum = tvFriendNum;
    this.tvLike = tvLike;
    this.tvLikeNum = tvLikeNum;
    this.tvName = tvName;
    this.tvSelfIntroduction = tvSelfIntroduction;
    this.tvUserInfo = tvUserInfo;
    this.tvXsid = tvXsid;
    this.toolbar = toolbar;
    this.vp2FirstVideoList = vp2FirstVideoList;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same view that bind received, on every call.
    return rootView;
  }

  @NonNull
  public static FragmentXsMeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no parent to build LayoutParams for the layout root,
    // so the root's layout_ attributes are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentXsMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build LayoutParams from it while
    // returning the layout root itself; with attach true the inflater would return parent instead,
    // which bind could not use.
    View root = inflater.inflate(R.layout.fragment_xs_me, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookup happens after the optional addView, so attaching does not change which views bind
    // finds.
    return bind(root);
  }

  @NonNull
  public static FragmentXsMeBinding bind(@NonNull View rootView) {
    // The first view that cannot be found decides the reported ID.
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the view just
    // tried; a full success returns from inside it, so the code after the block runs only on
    // failure.
    missingId: {
      // Lookups run in order of resource entry name; if both xs_homepage_banner and
      // xs_homepage_tv_name were absent, the lookups from imageview through xs_homepage_appbar
      // succeed, id is set to R.id.xs_homepage_banner, its lookup returns null, and only that ID
      // is reported.
      id = R.id.imageview;
      // findChildViewById searches the views below rootView and returns null when none has this
      // ID; the generic return is cast to the declared type at this assignment.
      AppCompatImageView imageview = ViewBindings.findChildViewById(rootView, id);
      if (imageview == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.xs_homepage_appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.xs_homepage_banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.xs_homepage_cl_bg_bottom_layout;
      ConstraintLayout clBgBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (clBgBottomLayout == null) {
        break missingId;
      }

      id = R.id.xs_homepage_cl_chat;
      ConstraintLayout clChat = ViewBindings.findChildViewById(rootView, id);
      if (clChat == null) {
        break missingId;
      }

      id = R.id.xs_homepage_cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.xs_homepage_cl_user_info;
      LinearLayoutCompat clUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (clUserInfo == null) {
        break missingId;
      }

      id = R.id.xs_homepage_first_tab_collect;
      TextView firstTabCollect = ViewBindings.findChildViewById(rootView, id);
      if (firstTabCollect == null) {
        break missingId;
      }

      id = R.id.xs_homepage_first_tab_follow;
      TextView firstTabFollow = ViewBindings.findChildViewById(rootView, id);
      if (firstTabFollow == null) {
        break missingId;
      }

      id = R.id.xs_homepage_first_tab_privacy;
      TextView firstTabPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (firstTabPrivacy == null) {
        break missingId;
      }

      id = R.id.xs_homepage_iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.xs_homepage_iv_background;
      AppCompatImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.xs_homepage_iv_head_portrait;
      AppCompatImageView ivHeadPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadPortrait == null) {
        break missingId;
      }

      id = R.id.xs_homepage_iv_head_portrait_frame;
      AppCompatImageView ivHeadPortraitFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadPortraitFrame == null) {
        break missingId;
      }

      id = R.id.xs_homepage_iv_more;
      AppCompatImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.xs_homepage_iv_post;
      AppCompatImageView ivPost = ViewBindings.findChildViewById(rootView, id);
      if (ivPost == null) {
        break missingId;
      }

      id = R.id.xs_homepage_iv_sex;
      AppCompatImageView ivSex = ViewBindings.findChildViewById(rootView, id);
      if (ivSex == null) {
        break missingId;
      }

      id = R.id.xs_homepage_iv_share;
      AppCompatImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.xs_homepage_iv_sponsorship_data;
      AppCompatImageView ivSponsorshipData = ViewBindings.findChildViewById(rootView, id);
      if (ivSponsorshipData == null) {
        break missingId;
      }

      id = R.id.xs_homepage_iv_white_bottom_background;
      AppCompatImageView ivWhiteBottomBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivWhiteBottomBackground == null) {
        break missingId;
      }

      // DslTabLayout is a library view; its class in the layout must match this declared type for
      // the assignment to succeed.
      id = R.id.xs_homepage_tab_first;
      DslTabLayout tabFirst = ViewBindings.findChildViewById(rootView, id);
      if (tabFirst == null) {
        break missingId;
      }

      id = R.id.xs_homepage_tv_chat;
      AppCompatTextView tvChat = ViewBindings.findChildViewById(rootView, id);
      if (tvChat == null) {
        break missingId;
      }

      id = R.id.xs_homepage_tv_fans;
      AppCompatTextView tvFans = ViewBindings.findChildViewById(rootView, id);
      if (tvFans == null) {
        break missingId;
      }

      id = R.id.xs_homepage_tv_fans_num;
      AppCompatTextView tvFansNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFansNum == null) {
        break missingId;
      }

      id = R.id.xs_homepage_tv_follow;
      AppCompatTextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.xs_homepage_tv_follow1;
      AppCompatTextView tvFollow1 = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow1 == null) {
        break missingId;
      }

      id = R.id.xs_homepage_tv_follow_num;
      AppCompatTextView tvFollowNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowNum == null) {
        break missingId;
      }

      id = R.id.xs_homepage_tv_friend;
      AppCompatTextView tvFriend = ViewBindings.findChildViewById(rootView, id);
      if (tvFriend == null) {
        break missingId;
      }

      id = R.id.xs_homepage_tv_friend_num;
      AppCompatTextView tvFriendNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendNum == null) {
        break missingId;
      }

      id = R.id.xs_homepage_tv_like;
      AppCompatTextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.xs_homepage_tv_like_num;
      AppCompatTextView tvLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeNum == null) {
        break missingId;
      }

      id = R.id.xs_homepage_tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.xs_homepage_tv_self_introduction;
      AppCompatTextView tvSelfIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfIntroduction == null) {
        break missingId;
      }

      id = R.id.xs_homepage_tv_user_info;
      AppCompatTextView tvUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvUserInfo == null) {
        break missingId;
      }

      id = R.id.xs_homepage_tv_xsid;
      AppCompatTextView tvXsid = ViewBindings.findChildViewById(rootView, id);
      if (tvXsid == null) {
        break missingId;
      }

      id = R.id.xs_homepage_vp2_first_video_list;
      ViewPager2 vp2FirstVideoList = ViewBindings.findChildViewById(rootView, id);
      if (vp2FirstVideoList == null) {
        // This is the last required view, so getting past this check means every lookup above
        // found its view.
        break missingId;
      }

      // The root is cast without a check, so bind throws ClassCastException if it is handed a view
      // that is not a CoordinatorLayout, even when every child ID is present.
      return new FragmentXsMeBinding((CoordinatorLayout) rootView, appbar, banner,
          clBgBottomLayout, clChat, clTop, clUserInfo, firstTabCollect, firstTabFollow,
          firstTabPrivacy, imageview, ivBack, ivBackground, ivHeadPortrait, ivHeadPortraitFrame,
          ivMore, ivPost, ivSex, ivShare, ivSponsorshipData, ivWhiteBottomBackground, line1, line2,
          line3, tabFirst, tvChat, tvFans, tvFansNum, tvFollow, tvFollow1, tvFollowNum, tvFriend,
          tvFriendNum, tvLike, tvLikeNum, tvName, tvSelfIntroduction, tvUserInfo, tvXsid, toolbar,
          vp2FirstVideoList);
    }
    // Turns the numeric ID into a readable name of the form package:id/entry, such as
    // com.galvinor:id/xs_homepage_banner, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // For a missing banner the message reads "Missing required view with ID:
    // com.galvinor:id/xs_homepage_banner"; the exception type is NullPointerException rather than
    // a resource exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
