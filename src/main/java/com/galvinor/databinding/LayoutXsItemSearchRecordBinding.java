/*
 * Binds the search-record item layout: an icon, a divider line view, a delete image and the
 * content text, all under a ConstraintLayout root. Both inflate methods inflate the layout and
 * pass the root to bind. Bind looks up the four children in a fixed order and returns a holder
 * only when every one is found.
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

public final class LayoutXsItemSearchRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final View lineView;

  @NonNull
  public final ImageView deleteImage;

  @NonNull
  public final TextView contentText;

  private LayoutXsItemSearchRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconImage, @NonNull View lineView, @NonNull ImageView deleteImage,
      @NonNull TextView contentText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.lineView = lineView;
    this.deleteImage = deleteImage;
    this.contentText = contentText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutXsItemSearchRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutXsItemSearchRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout parameters come from parent without adding the view;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_xs_item_search_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutXsItemSearchRecordBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first miss. If view_line is absent, id still holds R.id.view_line when
    // the block is left, the delete and content views are never searched, and the message names
    // view_line.
    missingId: {
      id = R.id.imageview;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.view_line;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.xs_item_search_record_iv_del;
      ImageView deleteImage = ViewBindings.findChildViewById(rootView, id);
      if (deleteImage == null) {
        break missingId;
      }

      id = R.id.xs_item_search_record_tv_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      return new LayoutXsItemSearchRecordBinding((ConstraintLayout) rootView, iconImage, lineView,
          deleteImage, contentText);
    }
    // getResourceName turns the integer id into its package:type/name form for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
