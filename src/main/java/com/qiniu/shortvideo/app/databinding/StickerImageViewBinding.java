/*
 * Binds a layout whose root view is itself a StickerImageView, so no child lookup is done and
 * rootView and stickerImage refer to the same object; both inflate overloads end in bind.
 */
package com.qiniu.shortvideo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qiniu.shortvideo.app.R;
import com.qiniu.shortvideo.app.view.layer.StickerImageView;

public final class StickerImageViewBinding implements ViewBinding {
  @NonNull
  private final StickerImageView rootView;

  @NonNull
  public final StickerImageView stickerImage;

  private StickerImageViewBinding(@NonNull final StickerImageView rootView,
      @NonNull final StickerImageView stickerImage) {
    this.rootView = rootView;
    this.stickerImage = stickerImage;
  }

  @Override
  @NonNull
  public StickerImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static StickerImageViewBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StickerImageViewBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.sticker_image_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StickerImageViewBinding bind(@NonNull final View rootView) {
    // Checks explicitly despite the annotation, so a null from a caller that ignores it fails here
    // with a message naming rootView. Without the check, the result would be a binding whose
    // fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the given view is not a StickerImageView; no missing-id
    // message is produced on this path.
    final StickerImageView stickerImage = (StickerImageView) rootView;
    return new StickerImageViewBinding((StickerImageView) rootView, stickerImage);
  }
}
