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

/**
 * Binds the share user item: one head portrait image and two text views, all required.
 */
public final class LayoutXsItemShareUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView headPortraitImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView shareText;

  private LayoutXsItemShareUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView headPortraitImage, @NonNull TextView nameText,
      @NonNull TextView shareText) {
    this.rootView = rootView;
    this.headPortraitImage = headPortraitImage;
    this.nameText = nameText;
    this.shareText = shareText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutXsItemShareUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutXsItemShareUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then calling addView keeps the returned root the inflated view, while
    // parent can still build its layout params.
    View root = inflater.inflate(R.layout.layout_xs_item_share_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutXsItemShareUserBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.xs_item_share_user_head_portrait;
      ImageView headPortraitImage = ViewBindings.findChildViewById(rootView, id);
      if (headPortraitImage == null) {
        break missingId;
      }

      id = R.id.xs_item_share_user_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.xs_item_share_user_share;
      TextView shareText = ViewBindings.findChildViewById(rootView, id);
      if (shareText == null) {
        break missingId;
      }

      // Each view is stored as found. A view of another class under any of these ids fails with
      // ClassCastException at its assignment above.
      return new LayoutXsItemShareUserBinding((ConstraintLayout) rootView, headPortraitImage,
          nameText, shareText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers need no try block. The message carries the full
    // resource name, in the form package:id/xs_item_share_user_name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
