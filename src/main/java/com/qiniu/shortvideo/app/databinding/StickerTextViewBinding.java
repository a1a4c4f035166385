/*
 * Binds a layout whose root view is itself a StickerTextView, so no child lookup is done and
 * rootView and stickerText refer to the same object; both inflate overloads end in bind.
 */
package com.qiniu.shortvideo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qiniu.shortvideo.app.R;
import com.qiniu.shortvideo.app.view.layer.StickerTextView;

public final class StickerTextViewBinding implements ViewBinding {
  @NonNull
  private final StickerTextView rootView;

  @NonNull
  public final StickerTextView stickerText;

  private StickerTextViewBinding(@NonNull final StickerTextView rootView,
      @NonNull final StickerTextView stickerText) {
    this.rootView = rootView;
    this.stickerText = stickerText;
  }

  @Override
  @NonNull
  public StickerTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static StickerTextViewBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StickerTextViewBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.sticker_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StickerTextViewBinding bind(@NonNull final View rootView) {
    // Checks explicitly despite the annotation, so a null from a caller that ignores it fails here
    // with a message naming rootView. Without the check, the result would be a binding holding
    // null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the given view is not a StickerTextView; this path has no
    // missing-id message.
    final StickerTextView stickerText = (StickerTextView) rootView;
    return new StickerTextViewBinding((StickerTextView) rootView, stickerText);
  }
}
