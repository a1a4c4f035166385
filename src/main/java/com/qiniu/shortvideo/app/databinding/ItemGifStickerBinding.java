/*
 * Wraps the item_gif_sticker layout, a FrameLayout with one ImageView, behind typed accessors.
 * bind fails with a NullPointerException naming gif_frame_view when that child is absent, so a
 * returned instance always holds both views.
 */
package com.qiniu.shortvideo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qiniu.shortvideo.app.R;

public final class ItemGifStickerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView gifFrameView;

  private ItemGifStickerBinding(@NonNull FrameLayout rootView, @NonNull ImageView gifFrameView) {
    this.rootView = rootView;
    this.gifFrameView = gifFrameView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGifStickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGifStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is told not to attach; the view is added to the parent afterwards only on request,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_gif_sticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGifStickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // There is only one lookup, so on the error path id is always R.id.gif_frame_view.
      id = R.id.gif_frame_view;
      ImageView gifFrameView = ViewBindings.findChildViewById(rootView, id);
      if (gifFrameView == null) {
        break missingId;
      }

      // Expects a FrameLayout root; another root type throws ClassCastException here.
      return new ItemGifStickerBinding((FrameLayout) rootView, gifFrameView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
