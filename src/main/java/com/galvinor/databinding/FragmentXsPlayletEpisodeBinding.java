/*
 * Binds the views of the fragment_xs_playlet_episode layout to typed fields, so callers reach them
 * without repeated ID lookups. An instance comes from one of the inflate methods, which inflate
 * the layout and pass the root to bind, or from calling bind on a root the caller already has.
 * bind looks up each view by ID in a fixed order and throws on the first required view that is
 * absent. Five views may be absent, and their fields are then null. Every field is final, so the
 * instance keeps the views found at bind time, even if the tree changes later.
 */
package com.galvinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.rtmp.ui.TXCloudVideoView;
import com.galvinor.R;
import com.galvinor.view.XsExpandTextView;

/**
 * Holds one reference per bound view; the layout root is reachable only through getRoot.
 */
public final class FragmentXsPlayletEpisodeBinding implements ViewBinding {

  /**
   * bind casts the root it is given to this type, so the layout's top element must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout xsPlayletEpisodeClVideoInfo;

  @NonNull
  public final ImageView xsPlayletEpisodeCover;

  @NonNull
  public final ImageView xsPlayletEpisodeIvAddFollow;

  @NonNull
  public final ImageView xsPlayletEpisodeIvCollect;

  @NonNull
  public final ImageView xsPlayletEpisodeIvHeadPortrait;

  @NonNull
  public final ImageView xsPlayletEpisodeIvHeadPortraitFrame;

  @NonNull
  public final ImageView xsPlayletEpisodeIvLiveState;

  @NonNull
  public final ImageView xsPlayletEpisodeIvPlayPlayer;

  /**
   * bind stores this lookup without a null check, so the field is null when the tree has no view
   * with this ID; the same holds for xsPlayletEpisodeTvName, xsPlayletEpisodeTvTime,
   * xsPlayletIvBack and xsPlayletTvEpisode, so callers must test them before use.
   */
  @Nullable
  public final ImageView xsPlayletEpisodeIvPlayerState;

  @NonNull
  public final ImageView xsPlayletEpisodeIvShare;

  @NonNull
  public final TextView xsPlayletEpisodeLandscape;

  @NonNull
  public final AppCompatSeekBar xsPlayletEpisodeSbPlaySeekbar;

  @NonNull
  public final TextView xsPlayletEpisodeTvCollect;

  @NonNull
  public final XsExpandTextView xsPlayletEpisodeTvContentDes;

  @Nullable
  public final TextView xsPlayletEpisodeTvName;

  @NonNull
  public final TextView xsPlayletEpisodeTvSelete;

  @NonNull
  public final TextView xsPlayletEpisodeTvShare;

  @Nullable
  public final TextView xsPlayletEpisodeTvTime;

  @NonNull
  public final TextView xsPlayletEpisodeTvTitle;

  /**
   * Video view type from the Tencent RTMP library; bind requires it, so the field is never null.
   */
  @NonNull
  public final TXCloudVideoView xsPlayletEpisodeView;

  @Nullable
  public final ImageView xsPlayletIvBack;

  @Nullable
  public final TextView xsPlayletTvEpisode;

  /**
   * Private, so bind is the only way to build an instance, and by then every non-null argument has
   * already been checked.
   */
  private FragmentXsPlayletEpisodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clVideoInfo, @NonNull ImageView cover,
      @NonNull ImageView ivAddFollow, @NonNull ImageView ivCollect,
      @NonNull ImageView ivHeadPortrait, @NonNull ImageView ivHeadPortraitFrame,
      @NonNull ImageView ivLiveState, @NonNull ImageView ivPlayPlayer,
      @Nullable ImageView ivPlayerState, @NonNull ImageView ivShare,
      @NonNull TextView landscape, @NonNull AppCompatSeekBar sbPlaySeekbar,
      @NonNull TextView tvCollect, @NonNull XsExpandTextView tvContentDes,
      @Nullable TextView tvName, @NonNull TextView tvSelete, @NonNull TextView tvShare,
      @Nullable TextView tvTime, @NonNull TextView tvTitle, @NonNull TXCloudVideoView view,
      @Nullable ImageView xsPlayletIvBack, @Nullable TextView xsPlayletTvEpisode) {
    this.rootView = rootView;
    this.xsPlayletEpisodeClVideoInfo = clVideoInfo;
    this.xsPlayletEpisodeCover = cover;
    this.xsPlayletEpisodeIvAddFollow = ivAddFollow;
    this.xsPlayletEpisodeIvCollect = ivCollect;
    this.xsPlayletEpisodeIvHeadPortrait = ivHeadPortrait;
    this.xsPlayletEpisodeIvHeadPortraitFrame = ivHeadPortraitFrame;
    this.xsPlayletEpisodeIvLiveState = ivLiveState;
    this.xsPlayletEpisodeIvPlayPlayer = ivPlayPlayer;
    this.xsPlayletEpisodeIvPlayerState = ivPlayerState;
    this.xsPlayletEpisodeIvShare = ivShare;
    this.xsPlayletEpisodeLandscape = landscape;
    this.xsPlayletEpisodeSbPlaySeekbar = sbPlaySeekbar;
    this.xsPlayletEpisodeTvCollect = tvCollect;
    this.xsPlayletEpisodeTvContentDes = tvContentDes;
    this.xsPlayletEpisodeTvName = tvName;
    this.xsPlayletEpisodeTvSelete = tvSelete;
    this.xsPlayletEpisodeTvShare = tvShare;
    this.xsPlayletEpisodeTvTime = tvTime;
    this.xsPlayletEpisodeTvTitle = tvTitle;
    this.xsPlayletEpisodeView = view;
    this.xsPlayletIvBack = xsPlayletIvBack;
    this.xsPlayletTvEpisode = xsPlayletTvEpisode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view object that bind received, not a copy or a new lookup.
    return rootView;
  }

  @NonNull
  public static FragmentXsPlayletEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached; the
    // caller must add it to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentXsPlayletEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params that suit
    // the parent, while the attaching, if any, is done separately just below.
    View root = inflater.inflate(R.layout.fragment_xs_playlet_episode, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    // The tree is complete once it is inflated, so the lookups in bind do not depend on whether
    // the root was attached.
    return bind(root);
  }

  @NonNull
  public static FragmentXsPlayletEpisodeBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block to report its ID.
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the first missing view;
    // for example, if the seek bar is absent, id stays at R.id.xs_playlet_episode_sb_play_seekbar,
    // the constructor call is skipped, and the exception names that resource.
    missingId: {
      id = R.id.xs_playlet_episode_cl_video_info;
      ConstraintLayout clVideoInfo = ViewBindings.findChildViewById(rootView, id);
      if (clVideoInfo == null) {
        break missingId;
      }

      id = R.id.xs_playlet_episode_cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.xs_playlet_episode_iv_add_follow;
      ImageView ivAddFollow = ViewBindings.findChildViewById(rootView, id);
      if (ivAddFollow == null) {
        break missingId;
      }

      id = R.id.xs_playlet_episode_iv_collect;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.xs_playlet_episode_iv_head_portrait;
      ImageView ivHeadPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadPortrait == null) {
        break missingId;
      }

      id = R.id.xs_playlet_episode_iv_head_portrait_frame;
      ImageView ivHeadPortraitFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadPortraitFrame == null) {
        break missingId;
      }

      id = R.id.xs_playlet_episode_iv_live_state;
      ImageView ivLiveState = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveState == null) {
        break missingId;
      }

      id = R.id.xs_playlet_episode_iv_play_player;
      ImageView ivPlayPlayer = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayPlayer == null) {
        break missingId;
      }

      id = R.id.xs_playlet_episode_iv_player_state;
      // No null check here: the player-state icon is one of the optional views and may be null.
      ImageView ivPlayerState = ViewBindings.findChildViewById(rootView, id);

      id = R.id.xs_playlet_episode_iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.xs_playlet_episode_landscape;
      TextView landscape = ViewBindings.findChildViewById(rootView, id);
      if (landscape == null) {
        break missingId;
      }

      id = R.id.xs_playlet_episode_sb_play_seekbar;
      AppCompatSeekBar sbPlaySeekbar = ViewBindings.findChildViewById(rootView, id);
      if (sbPlaySeekbar == null) {
        break missingId;
      }

      id = R.id.xs_playlet_episode_tv_collect;
      TextView tvCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.xs_playlet_episode_tv_content_des;
      XsExpandTextView tvContentDes = ViewBindings.findChildViewById(rootView, id);
      if (tvContentDes == null) {
        break missingId;
      }

      id = R.id.xs_playlet_episode_tv_name;
      // Optional view, like the time text and the back and episode views further down; lookups
      // continue whether or not it is found.
      TextView tvName = ViewBindings.findChildViewById(rootView, id);

      id = R.id.xs_playlet_episode_tv_selete;
      TextView tvSelete = ViewBindings.findChildViewById(rootView, id);
      if (tvSelete == null) {
        break missingId;
      }

      id = R.id.xs_playlet_episode_tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.xs_playlet_episode_tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);

      id = R.id.xs_playlet_episode_tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.xs_playlet_episode_view;
      TXCloudVideoView view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.xs_playlet_iv_back;
      ImageView xsPlayletIvBack = ViewBindings.findChildViewById(rootView, id);

      id = R.id.xs_playlet_tv_episode;
      TextView xsPlayletTvEpisode = ViewBindings.findChildViewById(rootView, id);

      // Reached only when every required lookup found its view; the cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new FragmentXsPlayletEpisodeBinding((ConstraintLayout) rootView, clVideoInfo, cover,
          ivAddFollow, ivCollect, ivHeadPortrait, ivHeadPortraitFrame, ivLiveState, ivPlayPlayer,
          ivPlayerState, ivShare, landscape, sbPlaySeekbar, tvCollect, tvContentDes, tvName,
          tvSelete, tvShare, tvTime, tvTitle, view, xsPlayletIvBack, xsPlayletTvEpisode);
    }
    // getResourceName turns the numeric ID into its readable "package:type/name" form for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
