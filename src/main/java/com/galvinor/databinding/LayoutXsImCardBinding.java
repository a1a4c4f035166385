/*
 * Binds a card layout with a ConstraintLayout root, one required ImageView and one required
 * TextView, and exposes them as typed final fields. The inflate overloads create the tree and
 * always pass its root to bind; bind can also be called on a view inflated elsewhere, as long as
 * it contains the same IDs.
 */
package com.galvinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvinor.R;

public final class LayoutXsImCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView xsImUserHeadPortrait;

  @NonNull
  public final TextView xsImUserName;

  private LayoutXsImCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView xsImUserHeadPortrait, @NonNull TextView xsImUserName) {
    this.rootView = rootView;
    this.xsImUserHeadPortrait = xsImUserHeadPortrait;
    this.xsImUserName = xsImUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutXsImCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutXsImCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to inflate, so the returned view is always the layout
    // root, which is what bind needs.
    View root = inflater.inflate(R.layout.layout_xs_im_card, parent, false);
    if (attachToParent) {
      // parent must be non-null here, or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutXsImCardBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.xs_im_user_head_portrait;
      ImageView xsImUserHeadPortrait = ViewBindings.findChildViewById(rootView, id);
      if (xsImUserHeadPortrait == null) {
        break missingId;
      }

      // Reached only when the image lookup succeeded; if both views are missing, the exception
      // names xs_im_user_head_portrait because that ID is checked first.
      id = R.id.xs_im_user_name;
      TextView xsImUserName = ViewBindings.findChildViewById(rootView, id);
      if (xsImUserName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new LayoutXsImCardBinding((ConstraintLayout) rootView, xsImUserHeadPortrait,
          xsImUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
