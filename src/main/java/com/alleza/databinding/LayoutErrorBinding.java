/*
 * Binds the layout_error layout: a ConstraintLayout root with two required ImageViews, btn_reload
 * kept as reloadImageView and imageview kept as imageView. The inflate overloads build the tree
 * and hand its root to bind, which looks both up and throws naming the first one missing.
 */
package com.alleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alleza.R;

public final class LayoutErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The btn_reload id is looked up as an ImageView, so that view must be an ImageView or a
   * subclass or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView reloadImageView;

  @NonNull
  public final ImageView imageView;

  private LayoutErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView reloadImageView, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.reloadImageView = reloadImageView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutErrorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // btn_reload is checked before imageview, so when both are absent the message names
      // btn_reload.
      id = R.id.btn_reload;
      ImageView reloadImageView = ViewBindings.findChildViewById(rootView, id);
      if (reloadImageView == null) {
        break missingId;
      }

      id = R.id.imageview;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Built only after both lookups succeed; the root must be a ConstraintLayout.
      return new LayoutErrorBinding((ConstraintLayout) rootView, reloadImageView, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
