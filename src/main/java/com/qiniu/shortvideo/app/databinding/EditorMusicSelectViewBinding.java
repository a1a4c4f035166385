/*
 * Binds the music selection editor panel to its title, its add and confirm buttons, the list of
 * selected music and a thumbnail timeline. inflate inflates the LinearLayout-rooted layout and
 * hands it to bind. bind looks up the five child ids in a fixed order and calls the private
 * constructor only when all of them are present. Otherwise it throws a NullPointerException naming
 * the first id it could not find.
 */
package com.qiniu.shortvideo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qiniu.shortvideo.app.R;
import com.qiniu.shortvideo.app.view.thumbline.ThumbLineView;

/**
 * Every field is final and assigned once, so a binding stays tied to the one view tree given to
 * bind.
 */
public final class EditorMusicSelectViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chooseMusicTitle;

  /**
   * The add and confirm buttons are both ImageButtons under separate ids, music_add_btn and
   * music_confirm_btn; this panel's confirm id differs from the confirm_btn id used by the sticker
   * and filter panels.
   */
  @NonNull
  public final ImageButton musicAddBtn;

  @NonNull
  public final ImageButton musicConfirmBtn;

  /**
   * Bound only as a RecyclerView; the caller supplies its adapter and layout manager.
   */
  @NonNull
  public final RecyclerView selectedMusicRv;

  /**
   * Same view type and id as the GIF sticker panel's timeline, found here within this panel's own
   * root.
   */
  @NonNull
  public final ThumbLineView thumbLineView;

  private EditorMusicSelectViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView chooseMusicTitle, @NonNull ImageButton musicAddBtn,
      @NonNull ImageButton musicConfirmBtn, @NonNull RecyclerView selectedMusicRv,
      @NonNull ThumbLineView thumbLineView) {
    this.rootView = rootView;
    this.chooseMusicTitle = chooseMusicTitle;
    this.musicAddBtn = musicAddBtn;
    this.musicConfirmBtn = musicConfirmBtn;
    this.selectedMusicRv = selectedMusicRv;
    this.thumbLineView = thumbLineView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditorMusicSelectViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditorMusicSelectViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; with attachToRoot false the returned view is the
    // layout root, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.editor_music_select_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditorMusicSelectViewBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    missingId: {
      // Order decides which id is reported: if choose_music_title is present but music_add_btn is
      // absent, id ends as R.id.music_add_btn even when the later three are missing too.
      id = R.id.choose_music_title;
      TextView chooseMusicTitle = ViewBindings.findChildViewById(rootView, id);
      if (chooseMusicTitle == null) {
        break missingId;
      }

      id = R.id.music_add_btn;
      ImageButton musicAddBtn = ViewBindings.findChildViewById(rootView, id);
      if (musicAddBtn == null) {
        break missingId;
      }

      id = R.id.music_confirm_btn;
      ImageButton musicConfirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (musicConfirmBtn == null) {
        break missingId;
      }

      id = R.id.selected_music_rv;
      RecyclerView selectedMusicRv = ViewBindings.findChildViewById(rootView, id);
      if (selectedMusicRv == null) {
        break missingId;
      }

      id = R.id.thumb_line_view;
      ThumbLineView thumbLineView = ViewBindings.findChildViewById(rootView, id);
      if (thumbLineView == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException after all five
      // lookups have succeeded.
      return new EditorMusicSelectViewBinding((LinearLayout) rootView, chooseMusicTitle,
          musicAddBtn, musicConfirmBtn, selectedMusicRv, thumbLineView);
    }
    // The numeric id is turned into its package:type/entry name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
