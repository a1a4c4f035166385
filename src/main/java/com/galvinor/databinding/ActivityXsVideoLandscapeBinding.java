/*
 * Binds the twelve views of the activity_xs_video_landscape layout to typed final fields. The
 * views are a ConstraintLayout, five ImageViews, an AppCompatSeekBar, four TextViews and a
 * TXCloudVideoView. Both inflate overloads produce the root view and pass it to bind. bind looks
 * up every view in the same order as the constructor parameters and throws at the first one it
 * cannot find. getRoot returns the root ConstraintLayout, and the fields stay fixed once bind has
 * built the instance.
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

public final class ActivityXsVideoLandscapeBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which is typed as ConstraintLayout rather than plain
   * View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout xsVideoLandscapeClVideoInfo;

  @NonNull
  public final ImageView xsVideoLandscapeCover;

  @NonNull
  public final ImageView xsVideoLandscapeIvBack;

  @NonNull
  public final ImageView xsVideoLandscapeIvCollect;

  @NonNull
  public final ImageView xsVideoLandscapeIvLike;

  @NonNull
  public final ImageView xsVideoLandscapeIvPlayerState;

  /**
   * Typed as the AppCompat seek bar, so the layout must declare a view of that class or a subclass
   * under this id.
   */
  @NonNull
  public final AppCompatSeekBar xsVideoLandscapeSbPlaySeekbar;

  @NonNull
  public final TextView xsVideoLandscapeTvCollect;

  @NonNull
  public final TextView xsVideoLandscapeTvLike;

  @NonNull
  public final TextView xsVideoLandscapeTvTime;

  @NonNull
  public final TextView xsVideoLandscapeTvTitle;

  /**
   * A view type from the imported com.tencent.rtmp.ui package; bind resolves it by id like the
   * other views, so a layout without it fails to bind.
   */
  @NonNull
  public final TXCloudVideoView xsVideoLandscapeView;

  private ActivityXsVideoLandscapeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout xsVideoLandscapeClVideoInfo, @NonNull ImageView xsVideoLandscapeCover,
      @NonNull ImageView xsVideoLandscapeIvBack, @NonNull ImageView xsVideoLandscapeIvCollect,
      @NonNull ImageView xsVideoLandscapeIvLike, @NonNull ImageView xsVideoLandscapeIvPlayerState,
      @NonNull AppCompatSeekBar xsVideoLandscapeSbPlaySeekbar,
      @NonNull TextView xsVideoLandscapeTvCollect, @NonNull TextView xsVideoLandscapeTvLike,
      @NonNull TextView xsVideoLandscapeTvTime, @NonNull TextView xsVideoLandscapeTvTitle,
      @NonNull TXCloudVideoView xsVideoLandscapeView) {
    // Assigns references only; bind guarantees none of them is null before this constructor runs.
    this.rootView = rootView;
    this.xsVideoLandscapeClVideoInfo = xsVideoLandscapeClVideoInfo;
    this.xsVideoLandscapeCover = xsVideoLandscapeCover;
    this.xsVideoLandscapeIvBack = xsVideoLandscapeIvBack;
    this.xsVideoLandscapeIvCollect = xsVideoLandscapeIvCollect;
    this.xsVideoLandscapeIvLike = xsVideoLandscapeIvLike;
    this.xsVideoLandscapeIvPlayerState = xsVideoLandscapeIvPlayerState;
    this.xsVideoLandscapeSbPlaySeekbar = xsVideoLandscapeSbPlaySeekbar;
    this.xsVideoLandscapeTvCollect = xsVideoLandscapeTvCollect;
    this.xsVideoLandscapeTvLike = xsVideoLandscapeTvLike;
    this.xsVideoLandscapeTvTime = xsVideoLandscapeTvTime;
    this.xsVideoLandscapeTvTitle = xsVideoLandscapeTvTitle;
    this.xsVideoLandscapeView = xsVideoLandscapeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityXsVideoLandscapeBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached view: the root's LayoutParams are not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityXsVideoLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the return value as the layout root, which bind requires;
    // attaching, if asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.activity_xs_video_landscape, parent, false);
    // Callers that pass true must also pass a parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityXsVideoLandscapeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any break inside this block jumps past the return to the code below it, where id names the
    // view that was not found.
    missingId: {
      id = R.id.xs_video_landscape_cl_video_info;
      ConstraintLayout xsVideoLandscapeClVideoInfo = ViewBindings.findChildViewById(rootView, id);
      if (xsVideoLandscapeClVideoInfo == null) {
        break missingId;
      }

      id = R.id.xs_video_landscape_cover;
      ImageView xsVideoLandscapeCover = ViewBindings.findChildViewById(rootView, id);
      if (xsVideoLandscapeCover == null) {
        break missingId;
      }

      id = R.id.xs_video_landscape_iv_back;
      ImageView xsVideoLandscapeIvBack = ViewBindings.findChildViewById(rootView, id);
      if (xsVideoLandscapeIvBack == null) {
        break missingId;
      }

      id = R.id.xs_video_landscape_iv_collect;
      ImageView xsVideoLandscapeIvCollect = ViewBindings.findChildViewById(rootView, id);
      if (xsVideoLandscapeIvCollect == null) {
        break missingId;
      }

      id = R.id.xs_video_landscape_iv_like;
      ImageView xsVideoLandscapeIvLike = ViewBindings.findChildViewById(rootView, id);
      if (xsVideoLandscapeIvLike == null) {
        break missingId;
      }

      id = R.id.xs_video_landscape_iv_player_state;
      ImageView xsVideoLandscapeIvPlayerState = ViewBindings.findChildViewById(rootView, id);
      if (xsVideoLandscapeIvPlayerState == null) {
        break missingId;
      }

      id = R.id.xs_video_landscape_sb_play_seekbar;
      AppCompatSeekBar xsVideoLandscapeSbPlaySeekbar = ViewBindings.findChildViewById(rootView, id);
      if (xsVideoLandscapeSbPlaySeekbar == null) {
        break missingId;
      }

      id = R.id.xs_video_landscape_tv_collect;
      TextView xsVideoLandscapeTvCollect = ViewBindings.findChildViewById(rootView, id);
      if (xsVideoLandscapeTvCollect == null) {
        break missingId;
      }

      id = R.id.xs_video_landscape_tv_like;
      TextView xsVideoLandscapeTvLike = ViewBindings.findChildViewById(rootView, id);
      if (xsVideoLandscapeTvLike == null) {
        break missingId;
      }

      id = R.id.xs_video_landscape_tv_time;
      TextView xsVideoLandscapeTvTime = ViewBindings.findChildViewById(rootView, id);
      if (xsVideoLandscapeTvTime == null) {
        break missingId;
      }

      id = R.id.xs_video_landscape_tv_title;
      TextView xsVideoLandscapeTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (xsVideoLandscapeTvTitle == null) {
        break missingId;
      }

      // The last lookup, so a missing video view is reported only after all eleven earlier lookups
      // succeed.
      id = R.id.xs_video_landscape_view;
      TXCloudVideoView xsVideoLandscapeView = ViewBindings.findChildViewById(rootView, id);
      if (xsVideoLandscapeView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new ActivityXsVideoLandscapeBinding((ConstraintLayout) rootView,
          xsVideoLandscapeClVideoInfo, xsVideoLandscapeCover, xsVideoLandscapeIvBack,
          xsVideoLandscapeIvCollect, xsVideoLandscapeIvLike, xsVideoLandscapeIvPlayerState,
          xsVideoLandscapeSbPlaySeekbar, xsVideoLandscapeTvCollect, xsVideoLandscapeTvLike,
          xsVideoLandscapeTvTime, xsVideoLandscapeTvTitle, xsVideoLandscapeView);
    }
    // Example: if xs_video_landscape_tv_time is the first view absent, the message ends with its
    // package-qualified name, such as com.galvinor:id/xs_video_landscape_tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
