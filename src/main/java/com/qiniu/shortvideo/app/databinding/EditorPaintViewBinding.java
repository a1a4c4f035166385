/*
 * Wraps the editor_paint_view layout, whose root is a LinearLayout, and hands out its close
 * ImageButton, clear and undo TextViews, size ImageView, size SeekBar and color RecyclerView as
 * final fields. Both inflate overloads end in bind, which resolves every child by id and builds an
 * instance only when all six exist, so a caller never sees a null field.
 */
package com.qiniu.shortvideo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qiniu.shortvideo.app.R;

public final class EditorPaintViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton closeBtn;

  @NonNull
  public final TextView paintClearText;

  @NonNull
  public final ImageView paintSizeImage;

  @NonNull
  public final SeekBar paintSizeSeek;

  @NonNull
  public final TextView paintUndoText;

  @NonNull
  public final RecyclerView recyclerPaintColor;

  private EditorPaintViewBinding(@NonNull LinearLayout rootView, @NonNull ImageButton closeBtn,
      @NonNull TextView paintClearText, @NonNull ImageView paintSizeImage,
      @NonNull SeekBar paintSizeSeek, @NonNull TextView paintUndoText,
      @NonNull RecyclerView recyclerPaintColor) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.paintClearText = paintClearText;
    this.paintSizeImage = paintSizeImage;
    this.paintSizeSeek = paintSizeSeek;
    this.paintUndoText = paintUndoText;
    this.recyclerPaintColor = recyclerPaintColor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditorPaintViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no layout params from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditorPaintViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout params;
    // attaching happens by hand below, which requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.editor_paint_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditorPaintViewBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves id naming the first absent view; for
    // example, a layout lacking paint_size_seek breaks at the fourth lookup with id set to
    // R.id.paint_size_seek.
    missingId: {
      id = R.id.close_btn;
      ImageButton closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.paint_clear_text;
      TextView paintClearText = ViewBindings.findChildViewById(rootView, id);
      if (paintClearText == null) {
        break missingId;
      }

      id = R.id.paint_size_image;
      ImageView paintSizeImage = ViewBindings.findChildViewById(rootView, id);
      if (paintSizeImage == null) {
        break missingId;
      }

      id = R.id.paint_size_seek;
      SeekBar paintSizeSeek = ViewBindings.findChildViewById(rootView, id);
      if (paintSizeSeek == null) {
        break missingId;
      }

      id = R.id.paint_undo_text;
      TextView paintUndoText = ViewBindings.findChildViewById(rootView, id);
      if (paintUndoText == null) {
        break missingId;
      }

      id = R.id.recycler_paint_color;
      RecyclerView recyclerPaintColor = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPaintColor == null) {
        break missingId;
      }

      // The cast expects a LinearLayout root; any other root type throws ClassCastException here
      // instead of the missing-view error.
      return new EditorPaintViewBinding((LinearLayout) rootView, closeBtn, paintClearText,
          paintSizeImage, paintSizeSeek, paintUndoText, recyclerPaintColor);
    }
    // Reached only by a break; the numeric id is turned into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
