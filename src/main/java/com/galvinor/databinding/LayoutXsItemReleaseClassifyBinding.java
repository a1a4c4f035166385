/*
 * Binds the classify option item layout, a ConstraintLayout root holding one content text view,
 * and gives callers a holder for that view; the inflate methods inflate the layout and then
 * delegate to bind, which checks that the view exists.
 */
package com.galvinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvinor.R;

/**
 * 分类选项
 */
public final class LayoutXsItemReleaseClassifyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView xsItemReleaseClassifyTvContent;

  private LayoutXsItemReleaseClassifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView xsItemReleaseClassifyTvContent) {
    this.rootView = rootView;
    this.xsItemReleaseClassifyTvContent = xsItemReleaseClassifyTvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutXsItemReleaseClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutXsItemReleaseClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the root gets the parent's layout parameters;
    // attachment, when asked for, happens once via addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_xs_item_release_classify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutXsItemReleaseClassifyBinding bind(@NonNull View rootView) {
    int id;
    // Only one lookup runs, so reaching the throw below always reports the content text id; a root
    // that is not a ConstraintLayout fails instead at the cast with a ClassCastException.
    missingId: {
      id = R.id.xs_item_release_classify_tv_content;
      TextView xsItemReleaseClassifyTvContent = ViewBindings.findChildViewById(rootView, id);
      if (xsItemReleaseClassifyTvContent == null) {
        break missingId;
      }

      return new LayoutXsItemReleaseClassifyBinding((ConstraintLayout) rootView, xsItemReleaseClassifyTvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
