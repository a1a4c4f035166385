/*
 * Inflates dialog_xs_birthday and binds its root ConstraintLayout, a plain View, three TextViews,
 * an ImageView and a DateWheelLayout from the wheelpicker library. Both inflate overloads create
 * the view tree and call bind with its root. bind checks six ids in sequence and either returns a
 * fully populated holder or throws a NullPointerException naming the first missing id.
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

import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;
import com.galvinor.R;

public final class DialogXsBirthdayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView okText;

  /**
   * Typed as ImageView, so bind casts whatever view carries xs_dialog_birthday_private to that
   * class.
   */
  @NonNull
  public final ImageView xsDialogBirthdayPrivate;

  @NonNull
  public final DateWheelLayout wheelLayout;

  private DialogXsBirthdayBinding(@NonNull ConstraintLayout rootView, @NonNull View lineView,
      @NonNull TextView textView, @NonNull TextView cancelText, @NonNull TextView okText,
      @NonNull ImageView xsDialogBirthdayPrivate, @NonNull DateWheelLayout wheelLayout) {
    this.rootView = rootView;
    this.lineView = lineView;
    this.textView = textView;
    this.cancelText = cancelText;
    this.okText = okText;
    this.xsDialogBirthdayPrivate = xsDialogBirthdayPrivate;
    this.wheelLayout = wheelLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogXsBirthdayBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogXsBirthdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so root is the layout's own top view for bind. A supplied parent
    // only provides layout params, and attachToParent true needs it non-null for addView.
    View root = inflater.inflate(R.layout.dialog_xs_birthday, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogXsBirthdayBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // Lookups go top to bottom and halt at the first null. For example, with cancel and private
    // both missing, the message names xs_dialog_birthday_cancel.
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

      id = R.id.xs_dialog_birthday_cancel;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.xs_dialog_birthday_ok;
      TextView okText = ViewBindings.findChildViewById(rootView, id);
      if (okText == null) {
        break missingId;
      }

      id = R.id.xs_dialog_birthday_private;
      // A view of a class other than ImageView under this id throws ClassCastException here rather
      // than being treated as missing.
      ImageView xsDialogBirthdayPrivate = ViewBindings.findChildViewById(rootView, id);
      if (xsDialogBirthdayPrivate == null) {
        break missingId;
      }

      id = R.id.xs_dialog_birthday_wheel_layout;
      // The result is cast to DateWheelLayout, so the widget under this id must be of that type.
      DateWheelLayout wheelLayout = ViewBindings.findChildViewById(rootView, id);
      if (wheelLayout == null) {
        break missingId;
      }

      // The cast requires the root of the layout to be a ConstraintLayout.
      return new DialogXsBirthdayBinding((ConstraintLayout) rootView, lineView, textView, cancelText,
          okText, xsDialogBirthdayPrivate, wheelLayout);
    }
    // Reached only by break, with id naming the failed lookup in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
