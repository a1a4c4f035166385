/*
 * Binds the GIF sticker editor panel to its title, confirm button, sticker list and thumbnail
 * timeline. Either inflate overload inflates the layout under a LinearLayout root and passes it to
 * bind. bind resolves the four child ids in order and calls the private constructor only after
 * every one is found. The first absent id ends binding with a NullPointerException that names it.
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
 * Fields are final and set once by the private constructor, so each instance refers to exactly one
 * inflated panel.
 */
public final class EditorGifStickerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bottomViewTitle;

  @NonNull
  public final ImageButton confirmBtn;

  /**
   * The sticker list is bound as a plain RecyclerView; its adapter and layout manager must be set
   * by the caller.
   */
  @NonNull
  public final RecyclerView gifStickerListView;

  /**
   * Custom timeline view bound under thumb_line_view, the same id that the music panel uses; each
   * panel resolves it within its own root, so the two do not clash.
   */
  @NonNull
  public final ThumbLineView thumbLineView;

  private EditorGifStickerViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bottomViewTitle, @NonNull ImageButton confirmBtn,
      @NonNull RecyclerView gifStickerListView, @NonNull ThumbLineView thumbLineView) {
    this.rootView = rootView;
    this.bottomViewTitle = bottomViewTitle;
    this.confirmBtn = confirmBtn;
    this.gifStickerListView = gifStickerListView;
    this.thumbLineView = thumbLineView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditorGifStickerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditorGifStickerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout's root; a true attachToParent needs a
    // non-null parent for the addView below.
    View root = inflater.inflate(R.layout.editor_gif_sticker_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditorGifStickerViewBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    missingId: {
      // Checks run in a fixed order: with bottom_view_title and confirm_btn present but
      // gif_sticker_list_view absent, id ends as R.id.gif_sticker_list_view and thumb_line_view is
      // never looked up.
      id = R.id.bottom_view_title;
      TextView bottomViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomViewTitle == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      ImageButton confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.gif_sticker_list_view;
      RecyclerView gifStickerListView = ViewBindings.findChildViewById(rootView, id);
      if (gifStickerListView == null) {
        break missingId;
      }

      id = R.id.thumb_line_view;
      ThumbLineView thumbLineView = ViewBindings.findChildViewById(rootView, id);
      if (thumbLineView == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new EditorGifStickerViewBinding((LinearLayout) rootView, bottomViewTitle, confirmBtn,
          gifStickerListView, thumbLineView);
    }
    // The numeric id is turned into its package:type/entry name so the message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
