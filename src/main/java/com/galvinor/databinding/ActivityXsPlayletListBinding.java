/*
 * Binds the activity_xs_playlet_list layout to typed references for its toolbar container, a
 * FrameLayout container and a back image view. inflate builds the view tree and passes its root to
 * bind. bind finds the three children in order and builds the binding only when all exist, or
 * throws naming the first one it could not find.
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

public final class ActivityXsPlayletListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout xsPlayletClToolbar;

  @NonNull
  public final FrameLayout xsPlayletFlContainer;

  @NonNull
  public final ImageView xsPlayletIvBack;

  /**
   * Only bind calls this constructor, once all three views are found.
   */
  private ActivityXsPlayletListBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout xsPlayletClToolbar, @NonNull FrameLayout xsPlayletFlContainer, @NonNull ImageView xsPlayletIvBack) {
    this.rootView = rootView;
    this.xsPlayletClToolbar = xsPlayletClToolbar;
    this.xsPlayletFlContainer = xsPlayletFlContainer;
    this.xsPlayletIvBack = xsPlayletIvBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityXsPlayletListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityXsPlayletListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, and parent is used only for layout params; when
    // attachToParent is true, parent must be non-null for addView to work.
    View root = inflater.inflate(R.layout.activity_xs_playlet_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityXsPlayletListBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup leaves id on the failing view's id and jumps to the throw below.
    missingId: {
      id = R.id.xs_playlet_cl_toolbar;
      ConstraintLayout xsPlayletClToolbar = ViewBindings.findChildViewById(rootView, id);
      if (xsPlayletClToolbar == null) {
        break missingId;
      }

      id = R.id.xs_playlet_fl_container;
      FrameLayout xsPlayletFlContainer = ViewBindings.findChildViewById(rootView, id);
      if (xsPlayletFlContainer == null) {
        break missingId;
      }

      id = R.id.xs_playlet_iv_back;
      ImageView xsPlayletIvBack = ViewBindings.findChildViewById(rootView, id);
      if (xsPlayletIvBack == null) {
        break missingId;
      }

      // This cast requires the layout root to be a ConstraintLayout, or a ClassCastException is
      // thrown.
      return new ActivityXsPlayletListBinding((ConstraintLayout) rootView, xsPlayletClToolbar,
          xsPlayletFlContainer, xsPlayletIvBack);
    }
    // The resource name in the exception message shows which required view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
