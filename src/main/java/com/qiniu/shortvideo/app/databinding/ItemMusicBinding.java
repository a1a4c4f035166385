/*
 * Wraps the item_music layout, a ConstraintLayout row with name and singer texts, a play
 * ImageView, a confirm Button and a selection area made of a FrameLayout, RangeSlider,
 * MusicWaveView, start and end time texts and a Group. The inflate overloads end in bind, which
 * checks ten children in a fixed order and throws on the first one absent. The layout field is the
 * root itself, so it and getRoot() are the same object.
 */
package com.qiniu.shortvideo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qiniu.shortvideo.app.R;
import com.qiniu.shortvideo.app.view.MusicWaveView;
import com.qiniu.shortvideo.app.view.RangeSlider;

public final class ItemMusicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button confirmBtn;

  @NonNull
  public final TextView musicEndTime;

  /**
   * This is not a separate child: bind fills it with the cast root.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView musicNameText;

  @NonNull
  public final FrameLayout musicSelectLayout;

  @NonNull
  public final RangeSlider musicSelectRangeBar;

  /**
   * A ConstraintLayout Group is itself a child view with an id, so it is found by the same lookup
   * as the visible views.
   */
  @NonNull
  public final Group musicSelectViews;

  @NonNull
  public final TextView musicSingerText;

  @NonNull
  public final TextView musicStartTime;

  @NonNull
  public final MusicWaveView musicWaveView;

  @NonNull
  public final ImageView playBtn;

  private ItemMusicBinding(@NonNull ConstraintLayout rootView, @NonNull Button confirmBtn,
      @NonNull TextView musicEndTime, @NonNull ConstraintLayout layout,
      @NonNull TextView musicNameText, @NonNull FrameLayout musicSelectLayout,
      @NonNull RangeSlider musicSelectRangeBar, @NonNull Group musicSelectViews,
      @NonNull TextView musicSingerText, @NonNull TextView musicStartTime,
      @NonNull MusicWaveView musicWaveView, @NonNull ImageView playBtn) {
    this.rootView = rootView;
    this.confirmBtn = confirmBtn;
    this.musicEndTime = musicEndTime;
    this.layout = layout;
    this.musicNameText = musicNameText;
    this.musicSelectLayout = musicSelectLayout;
    this.musicSelectRangeBar = musicSelectRangeBar;
    this.musicSelectViews = musicSelectViews;
    this.musicSingerText = musicSingerText;
    this.musicStartTime = musicStartTime;
    this.musicWaveView = musicWaveView;
    this.playBtn = playBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params; attaching is done by hand
    // below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMusicBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first, so a break leaves the missing view's id; if music_wave_view is
    // absent, the earlier eight lookups succeed and the message names music_wave_view.
    missingId: {
      id = R.id.confirm_btn;
      Button confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.music_end_time;
      TextView musicEndTime = ViewBindings.findChildViewById(rootView, id);
      if (musicEndTime == null) {
        break missingId;
      }

      // The cast sits after the first two lookups: a missing confirm_btn or music_end_time is
      // reported before a wrong root type, while a root that is not a ConstraintLayout throws
      // ClassCastException here before the remaining ids are checked.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.music_name_text;
      TextView musicNameText = ViewBindings.findChildViewById(rootView, id);
      if (musicNameText == null) {
        break missingId;
      }

      id = R.id.music_select_layout;
      FrameLayout musicSelectLayout = ViewBindings.findChildViewById(rootView, id);
      if (musicSelectLayout == null) {
        break missingId;
      }

      id = R.id.music_select_range_bar;
      RangeSlider musicSelectRangeBar = ViewBindings.findChildViewById(rootView, id);
      if (musicSelectRangeBar == null) {
        break missingId;
      }

      id = R.id.music_select_views;
      Group musicSelectViews = ViewBindings.findChildViewById(rootView, id);
      if (musicSelectViews == null) {
        break missingId;
      }

      id = R.id.music_singer_text;
      TextView musicSingerText = ViewBindings.findChildViewById(rootView, id);
      if (musicSingerText == null) {
        break missingId;
      }

      id = R.id.music_start_time;
      TextView musicStartTime = ViewBindings.findChildViewById(rootView, id);
      if (musicStartTime == null) {
        break missingId;
      }

      id = R.id.music_wave_view;
      MusicWaveView musicWaveView = ViewBindings.findChildViewById(rootView, id);
      if (musicWaveView == null) {
        break missingId;
      }

      id = R.id.play_btn;
      ImageView playBtn = ViewBindings.findChildViewById(rootView, id);
      if (playBtn == null) {
        break missingId;
      }

      return new ItemMusicBinding((ConstraintLayout) rootView, confirmBtn, musicEndTime, layout,
          musicNameText, musicSelectLayout, musicSelectRangeBar, musicSelectViews, musicSingerText,
          musicStartTime, musicWaveView, playBtn);
    }
    // Reached only by a break; the resource name of the failing id forms the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
