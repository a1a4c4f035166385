/*
 * Binds a small layout whose ConstraintLayout root holds one required ImageView. inflate builds
 * the view tree and passes it to bind, which either returns the binding or throws an exception
 * naming the missing ID.
 */
package com.galvinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvinor.R;

public final class LayoutXsImActiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView xsImActive;

  private LayoutXsImActiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView xsImActive) {
    this.rootView = rootView;
    this.xsImActive = xsImActive;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutXsImActiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with a null parent, so no parent-based layout params are applied to the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutXsImActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the return value the new root; attaching afterwards
    // lets bind see that root rather than parent.
    View root = inflater.inflate(R.layout.layout_xs_im_active, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutXsImActiveBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.xs_im_active;
      ImageView xsImActive = ViewBindings.findChildViewById(rootView, id);
      if (xsImActive == null) {
        break missingId;
      }

      // Casts the root without a check, so a layout whose root is not a ConstraintLayout fails
      // here with ClassCastException.
      return new LayoutXsImActiveBinding((ConstraintLayout) rootView, xsImActive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
