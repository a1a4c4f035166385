/*
 * Binds the release-active item layout to typed references for its join image and content text.
 * Callers either inflate the layout through one of the two inflate methods, which both end in
 * bind, or call bind on an existing view. Each path yields an immutable holder whose fields are
 * set once in the private constructor.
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

public final class LayoutXsItemReleaseActiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView joinImage;

  @NonNull
  public final TextView contentText;

  private LayoutXsItemReleaseActiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView joinImage, @NonNull TextView contentText) {
    this.rootView = rootView;
    this.joinImage = joinImage;
    this.contentText = contentText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutXsItemReleaseActiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutXsItemReleaseActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout parameters while
    // leaving attachment to the next step; when attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.layout_xs_item_release_active, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutXsItemReleaseActiveBinding bind(@NonNull View rootView) {
    int id;
    // The id variable always holds the id last looked up, so breaking out names the first missing
    // view; for example, a missing content text leaves id at the content id.
    missingId: {
      id = R.id.xs_item_release_active_iv_join;
      ImageView joinImage = ViewBindings.findChildViewById(rootView, id);
      if (joinImage == null) {
        break missingId;
      }

      id = R.id.xs_item_release_active_tv_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      return new LayoutXsItemReleaseActiveBinding((ConstraintLayout) rootView, joinImage,
          contentText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
