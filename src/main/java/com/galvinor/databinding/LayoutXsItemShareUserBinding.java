/*
 * Binds the share-user item layout, exposing the user's photo image, name text and share text from
 * a ConstraintLayout root. The inflate overloads build the view tree and hand it to bind. Bind
 * resolves the three children in order and fails fast with the first absent id, so a returned
 * holder always has all three references.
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

public final class LayoutXsItemShareUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView xsItemShareUserShare;

  private LayoutXsItemShareUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPhoto, @NonNull TextView tvName,
      @NonNull TextView xsItemShareUserShare) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
    this.tvName = tvName;
    this.xsItemShareUserShare = xsItemShareUserShare;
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
    // The root is inflated with parent only for layout parameters; it is added to parent
    // separately so the same bind step serves both the attached and detached cases, and parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_xs_item_share_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutXsItemShareUserBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block replaces nested ifs: each null result breaks out with id still set to the
    // id just searched, so a missing name text reports xs_item_share_user_name.
    missingId: {
      id = R.id.xs_item_share_user_head_portrait;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.xs_item_share_user_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.xs_item_share_user_share;
      TextView xsItemShareUserShare = ViewBindings.findChildViewById(rootView, id);
      if (xsItemShareUserShare == null) {
        break missingId;
      }

      return new LayoutXsItemShareUserBinding((ConstraintLayout) rootView, ivPhoto,
          tvName, xsItemShareUserShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
