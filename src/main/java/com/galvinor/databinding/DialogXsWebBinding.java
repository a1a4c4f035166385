/*
 * Holds typed references to the root and two children of the dialog_xs_web layout: an ImageView
 * and a FrameLayout. inflate produces the view tree and passes its root to bind. bind looks up
 * both children by id and throws, naming the first absent id, if either lookup finds nothing.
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

public final class DialogXsWebBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView webClose;

  /**
   * Typed as FrameLayout, which is a ViewGroup, so callers can add child views to it at runtime.
   */
  @NonNull
  public final FrameLayout webContainer;

  private DialogXsWebBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView xsDialogWebClose,
      @NonNull FrameLayout xsDialogWebContainer) {
    this.rootView = rootView;
    this.webClose = xsDialogWebClose;
    this.webContainer = xsDialogWebContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogXsWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither given parent layout params nor
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogXsWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps root as the layout's own root view; a true parent, when
    // requested, is attached on the next lines and requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_xs_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogXsWebBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.xs_dialog_web_close;
      ImageView webClose = ViewBindings.findChildViewById(rootView, id);
      if (webClose == null) {
        break missingId;
      }

      id = R.id.xs_dialog_web_container;
      FrameLayout webContainer = ViewBindings.findChildViewById(rootView, id);
      if (webContainer == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws a ClassCastException.
      return new DialogXsWebBinding((ConstraintLayout) rootView, webClose, webContainer);
    }
    // id still holds whichever of the two lookups returned null, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
