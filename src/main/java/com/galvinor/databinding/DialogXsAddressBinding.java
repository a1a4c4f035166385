/*
 * Inflates dialog_xs_address and binds its root ConstraintLayout to a plain View, three TextViews,
 * an ImageView and a LinkageWheelLayout from the wheelpicker library. Either inflate overload
 * inflates the tree and passes its root to bind. bind resolves six ids in a fixed order and throws
 * a NullPointerException naming the first one not found. When all six are present it returns a
 * holder whose public fields are all non-null.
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

import com.github.gzuliyujiang.wheelpicker.widget.LinkageWheelLayout;
import com.galvinor.R;

public final class DialogXsAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as plain View, so the view under id line may be of any class.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView okText;

  @NonNull
  public final ImageView xsDialogAddressPrivate;

  @NonNull
  public final LinkageWheelLayout wheelLayout;

  private DialogXsAddressBinding(@NonNull ConstraintLayout rootView, @NonNull View lineView,
      @NonNull TextView textView, @NonNull TextView cancelText, @NonNull TextView okText,
      @NonNull ImageView xsDialogAddressPrivate, @NonNull LinkageWheelLayout wheelLayout) {
    this.rootView = rootView;
    this.lineView = lineView;
    this.textView = textView;
    this.cancelText = cancelText;
    this.okText = okText;
    this.xsDialogAddressPrivate = xsDialogAddressPrivate;
    this.wheelLayout = wheelLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogXsAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogXsAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that root is the layout's top view rather than the parent.
    // attachToParent true requires a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.dialog_xs_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogXsAddressBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // Order matters only for the error: with both xs_dialog_address_ok and
    // xs_dialog_address_wheel_layout absent, the message names the ok id, because lookups stop at
    // the first null.
    missingId: {
      id = R.id.line;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.textview;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.xs_dialog_address_cancel;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.xs_dialog_address_ok;
      TextView okText = ViewBindings.findChildViewById(rootView, id);
      if (okText == null) {
        break missingId;
      }

      id = R.id.xs_dialog_address_private;
      // xsDialogAddressPrivate must be an ImageView; another view class under this id throws
      // ClassCastException.
      ImageView xsDialogAddressPrivate = ViewBindings.findChildViewById(rootView, id);
      if (xsDialogAddressPrivate == null) {
        break missingId;
      }

      id = R.id.xs_dialog_address_wheel_layout;
      // Assigning to LinkageWheelLayout casts the found view, so this id must belong to that
      // widget class or a subclass.
      LinkageWheelLayout wheelLayout = ViewBindings.findChildViewById(rootView, id);
      if (wheelLayout == null) {
        break missingId;
      }

      // The top element of the layout must be a ConstraintLayout for this cast.
      return new DialogXsAddressBinding((ConstraintLayout) rootView, lineView, textView, cancelText,
          okText, xsDialogAddressPrivate, wheelLayout);
    }
    // id is the lookup that returned null, reported in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
