/*
 * Exposes the four child views of the dialog_xs_teem_mode layout: an image, a text and two action
 * texts. inflate builds the tree and passes the root to bind. bind looks up each id in turn and
 * calls the private constructor only when all four are found. A NullPointerException naming the
 * first absent id is thrown otherwise.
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

/**
 * ViewBinding class for layout/dialog_xs_teem_mode.xml.
 */
public final class DialogXsTeemModeBinding implements ViewBinding {

  /**
   * Root of the layout, handed out by getRoot; bind gets it by casting its argument.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  /**
   * openText and rogerText are bound from R.id.xs_teen_mode_tv_open and
   * R.id.xs_teen_mode_tv_roger.
   */
  @NonNull
  public final TextView openText;

  @NonNull
  public final TextView rogerText;

  private DialogXsTeemModeBinding(@NonNull ConstraintLayout root, @NonNull ImageView imageView,
      @NonNull TextView textView, @NonNull TextView openText, @NonNull TextView rogerText) {
    this.root = root;
    this.imageView = imageView;
    this.textView = textView;
    this.openText = openText;
    this.rogerText = rogerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogXsTeemModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogXsTeemModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches through the inflater. When attachToParent is true, parent must be non-null
    // for the addView below.
    View root = inflater.inflate(R.layout.dialog_xs_teem_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogXsTeemModeBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    // Lookups stop at the first null. If imageview is found but textview is not, id is left as
    // R.id.textview and that name is reported.
    missingId: {
      id = R.id.imageview;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textview;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.xs_teen_mode_tv_open;
      TextView openText = ViewBindings.findChildViewById(rootView, id);
      if (openText == null) {
        break missingId;
      }

      id = R.id.xs_teen_mode_tv_roger;
      TextView rogerText = ViewBindings.findChildViewById(rootView, id);
      if (rogerText == null) {
        break missingId;
      }

      // Runs only after all four lookups succeed; throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new DialogXsTeemModeBinding((ConstraintLayout) rootView, imageView, textView, openText,
          rogerText);
    }
    // Only a break reaches here; the id is resolved to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
