/*
 * Binds the two children of the activity_xs_video_list layout, a FrameLayout and an ImageView,
 * under a root ConstraintLayout. inflate hands the inflated root to bind, which looks up both ids
 * in turn and throws at the first one missing.
 */
package com.galvinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvinor.R;

public final class ActivityXsVideoListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the view with id xs_videolist_fl_container; the field name differs from both that
   * id and the constructor parameter.
   */
  @NonNull
  public final FrameLayout containerFrame;

  @NonNull
  public final ImageView xsVideolistIvBack;

  private ActivityXsVideoListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout xsVideolistFlContainer, @NonNull ImageView xsVideolistIvBack) {
    this.rootView = rootView;
    this.containerFrame = xsVideolistFlContainer;
    this.xsVideolistIvBack = xsVideolistIvBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityXsVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityXsVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root, which bind needs; parent only supplies
    // LayoutParams.
    View root = inflater.inflate(R.layout.activity_xs_video_list, parent, false);
    // Passing true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityXsVideoListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break here skips construction and leaves id set to the id of the missing view.
    missingId: {
      id = R.id.xs_videolist_fl_container;
      FrameLayout xsVideolistFlContainer = ViewBindings.findChildViewById(rootView, id);
      if (xsVideolistFlContainer == null) {
        break missingId;
      }

      id = R.id.xs_videolist_iv_back;
      ImageView xsVideolistIvBack = ViewBindings.findChildViewById(rootView, id);
      if (xsVideolistIvBack == null) {
        break missingId;
      }

      return new ActivityXsVideoListBinding((ConstraintLayout) rootView, xsVideolistFlContainer,
          xsVideolistIvBack);
    }
    // For example, a missing back view is reported under its full name, such as
    // com.galvinor:id/xs_videolist_iv_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
