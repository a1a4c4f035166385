/*
 * Holds typed references to the views of the activity_video_edit layout under a RelativeLayout
 * root, which is also exposed as container. It covers back and next buttons, a title bar, a
 * GLSurfaceView preview and its FrameLayout, a StickerViewGroup, a play control image, a bottom
 * LinearLayout, and filter, music, paint, text and volume text views. inflate builds the tree and
 * passes it to bind. bind resolves the thirteen child views by id in a fixed order and either
 * returns a complete binding or throws a NullPointerException naming the first id not found.
 */
package com.qiniu.shortvideo.app.databinding;

import android.opengl.GLSurfaceView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qiniu.shortvideo.app.R;
import com.qiniu.shortvideo.app.view.layer.StickerViewGroup;

/**
 * All fields are final and set once in the private constructor, so a binding can only be obtained
 * through inflate or bind.
 */
public final class ActivityVideoEditBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final LinearLayout editBottomView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView filterBtn;

  @NonNull
  public final TextView musicBtn;

  @NonNull
  public final TextView nextBtn;

  @NonNull
  public final TextView paintBtn;

  @NonNull
  public final ImageView playControlIv;

  @NonNull
  public final GLSurfaceView preview;

  @NonNull
  public final FrameLayout previewLayout;

  /**
   * Typed as StickerViewGroup, so the view with id sticker_container_view must be that class or a
   * subclass. Otherwise the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final StickerViewGroup stickerContainerView;

  @NonNull
  public final TextView textBtn;

  @NonNull
  public final FrameLayout titleBar;

  @NonNull
  public final TextView volumeBtn;

  private ActivityVideoEditBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backBtn,
      @NonNull LinearLayout editBottomView, @NonNull RelativeLayout container,
      @NonNull TextView filterBtn, @NonNull TextView musicBtn, @NonNull TextView nextBtn,
      @NonNull TextView paintBtn, @NonNull ImageView playControlIv, @NonNull GLSurfaceView preview,
      @NonNull FrameLayout previewLayout, @NonNull StickerViewGroup stickerContainerView,
      @NonNull TextView textBtn, @NonNull FrameLayout titleBar, @NonNull TextView volumeBtn) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.editBottomView = editBottomView;
    this.container = container;
    this.filterBtn = filterBtn;
    this.musicBtn = musicBtn;
    this.nextBtn = nextBtn;
    this.paintBtn = paintBtn;
    this.playControlIv = playControlIv;
    this.preview = preview;
    this.previewLayout = previewLayout;
    this.stickerContainerView = stickerContainerView;
    this.textBtn = textBtn;
    this.titleBar = titleBar;
    this.volumeBtn = volumeBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_video_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoEditBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup, so a break exits with the failing id. For example,
    // if paint_btn is missing, the five earlier lookups succeed, the block exits at paint_btn, and
    // the exception names that id rather than any later one.
    missingId: {
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.edit_bottom_view;
      LinearLayout editBottomView = ViewBindings.findChildViewById(rootView, id);
      if (editBottomView == null) {
        break missingId;
      }

      // container is the root itself. A root that is not a RelativeLayout fails this cast before
      // filter_btn is looked up.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.filter_btn;
      TextView filterBtn = ViewBindings.findChildViewById(rootView, id);
      if (filterBtn == null) {
        break missingId;
      }

      id = R.id.music_btn;
      TextView musicBtn = ViewBindings.findChildViewById(rootView, id);
      if (musicBtn == null) {
        break missingId;
      }

      id = R.id.next_btn;
      TextView nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.paint_btn;
      TextView paintBtn = ViewBindings.findChildViewById(rootView, id);
      if (paintBtn == null) {
        break missingId;
      }

      id = R.id.play_control_iv;
      ImageView playControlIv = ViewBindings.findChildViewById(rootView, id);
      if (playControlIv == null) {
        break missingId;
      }

      id = R.id.preview;
      GLSurfaceView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.preview_layout;
      FrameLayout previewLayout = ViewBindings.findChildViewById(rootView, id);
      if (previewLayout == null) {
        break missingId;
      }

      id = R.id.sticker_container_view;
      StickerViewGroup stickerContainerView = ViewBindings.findChildViewById(rootView, id);
      if (stickerContainerView == null) {
        break missingId;
      }

      id = R.id.text_btn;
      TextView textBtn = ViewBindings.findChildViewById(rootView, id);
      if (textBtn == null) {
        break missingId;
      }

      id = R.id.title_bar;
      FrameLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.volume_btn;
      TextView volumeBtn = ViewBindings.findChildViewById(rootView, id);
      if (volumeBtn == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned views, so the binding never holds a null
      // field.
      return new ActivityVideoEditBinding((RelativeLayout) rootView, backBtn, editBottomView,
          container, filterBtn, musicBtn, nextBtn, paintBtn, playControlIv, preview, previewLayout,
          stickerContainerView, textBtn, titleBar, volumeBtn);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message, and
    // throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
