/*
 * Binds the video-trim screen layout to typed fields for its back and confirm buttons, its start,
 * end and duration labels, the player preview and the frame strip. Both inflate overloads inflate
 * the layout without attaching it through the inflater and pass the root to bind. bind looks up
 * the nine child ids in order and calls the private constructor only after all of them resolve.
 * The first absent id ends binding with a NullPointerException that names it.
 */
package com.qiniu.shortvideo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qiniu.qmedia.ui.QSurfacePlayerView;
import com.qiniu.shortvideo.app.R;
import com.qiniu.shortvideo.app.view.VideoFrameListView;

/**
 * All fields are final and assigned once, so each instance stays tied to the view tree passed to
 * bind.
 */
public final class ActivityVideoTrimBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView confirmBtn;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView endTimeText;

  /**
   * Player surface view from the qmedia UI library, found under the preview id; the record screen
   * binds a GLSurfaceView under an id of the same name, so each layout supplies its own type.
   */
  @NonNull
  public final QSurfacePlayerView preview;

  @NonNull
  public final RelativeLayout previewLayout;

  @NonNull
  public final TextView startTimeText;

  @NonNull
  public final RelativeLayout timeRangeLayout;

  @NonNull
  public final VideoFrameListView videoFramesView;

  /**
   * Holds the cast root itself, the same object as rootView, rather than a child found by id.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Private, so only bind creates instances, once every lookup has returned non-null.
   */
  private ActivityVideoTrimBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backBtn, @NonNull TextView confirmBtn, @NonNull TextView durationText,
      @NonNull TextView endTimeText, @NonNull QSurfacePlayerView preview,
      @NonNull RelativeLayout previewLayout, @NonNull TextView startTimeText,
      @NonNull RelativeLayout timeRangeLayout, @NonNull VideoFrameListView videoFramesView,
      @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.confirmBtn = confirmBtn;
    this.durationText = durationText;
    this.endTimeText = endTimeText;
    this.preview = preview;
    this.previewLayout = previewLayout;
    this.startTimeText = startTimeText;
    this.timeRangeLayout = timeRangeLayout;
    this.videoFramesView = videoFramesView;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoTrimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only to build layout params; attachToRoot stays false so
   * the returned view is the layout's own root and not parent.
   */
  @NonNull
  public static ActivityVideoTrimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_video_trim, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, since the root is cast both for getRoot and for
   * rootLayout.
   */
  @NonNull
  public static ActivityVideoTrimBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    missingId: {
      // Lookups run in a fixed order: with back_btn and confirm_btn present but duration_text
      // absent, the block exits with id equal to R.id.duration_text and no later id is checked.
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      TextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.duration_text;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.end_time_text;
      TextView endTimeText = ViewBindings.findChildViewById(rootView, id);
      if (endTimeText == null) {
        break missingId;
      }

      id = R.id.preview;
      QSurfacePlayerView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.preview_layout;
      RelativeLayout previewLayout = ViewBindings.findChildViewById(rootView, id);
      if (previewLayout == null) {
        break missingId;
      }

      id = R.id.start_time_text;
      TextView startTimeText = ViewBindings.findChildViewById(rootView, id);
      if (startTimeText == null) {
        break missingId;
      }

      id = R.id.time_range_layout;
      RelativeLayout timeRangeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeRangeLayout == null) {
        break missingId;
      }

      id = R.id.video_frames_view;
      VideoFrameListView videoFramesView = ViewBindings.findChildViewById(rootView, id);
      if (videoFramesView == null) {
        break missingId;
      }

      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new ActivityVideoTrimBinding((ConstraintLayout) rootView, backBtn, confirmBtn,
          durationText, endTimeText, preview, previewLayout, startTimeText, timeRangeLayout,
          videoFramesView, rootLayout);
    }
    // The numeric id is turned into its package:type/entry name so the exception message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
