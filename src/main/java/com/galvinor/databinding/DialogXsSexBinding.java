/*
 * Gives typed access to the views of the dialog_xs_sex layout: three ConstraintLayout rows, cancel
 * and ok texts, and several decorative views. inflate turns the layout into a view tree and passes
 * its root to bind. bind checks ten ids one after another and, only when all are found, builds the
 * object through the private constructor. A returned binding therefore never holds a null field.
 * If any lookup fails, no binding is created and a NullPointerException names the first missing
 * id.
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
 * ViewBinding class for layout/dialog_xs_sex.xml.
 */
public final class DialogXsSexBinding implements ViewBinding {

  /**
   * Layout root, exposed through getRoot; it is the view given to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final View line;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView xsDialogSexCancel;

  /**
   * The three rows are bound from R.id.xs_dialog_sex_cl_girl, _cl_man and _cl_private in that
   * order.
   */
  @NonNull
  public final ConstraintLayout xsDialogSexClGirl;

  @NonNull
  public final ConstraintLayout xsDialogSexClMan;

  @NonNull
  public final ConstraintLayout xsDialogSexClPrivate;

  @NonNull
  public final TextView xsDialogSexOk;

  private DialogXsSexBinding(@NonNull ConstraintLayout root, @NonNull ImageView imageView,
      @NonNull ImageView imageView1, @NonNull View line, @NonNull TextView textView,
      @NonNull TextView textView1, @NonNull TextView xsDialogSexCancel,
      @NonNull ConstraintLayout xsDialogSexClGirl, @NonNull ConstraintLayout xsDialogSexClMan,
      @NonNull ConstraintLayout xsDialogSexClPrivate, @NonNull TextView xsDialogSexOk) {
    this.root = root;
    this.imageView = imageView;
    this.imageView1 = imageView1;
    this.line = line;
    this.textView = textView;
    this.textView1 = textView1;
    this.xsDialogSexCancel = xsDialogSexCancel;
    this.xsDialogSexClGirl = xsDialogSexClGirl;
    this.xsDialogSexClMan = xsDialogSexClMan;
    this.xsDialogSexClPrivate = xsDialogSexClPrivate;
    this.xsDialogSexOk = xsDialogSexOk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogXsSexBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with parent null and attachToParent false: the caller must
    // add getRoot to a container or dialog itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogXsSexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here even when attaching, so the inflater returns the layout root itself
    // rather than parent. That root is what bind needs to cast. A non-null parent is required
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_xs_sex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogXsSexBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    // Each step assigns id before searching, so breaking out leaves id equal to the id that
    // failed. The checks follow a fixed order. With textview1 and xs_dialog_sex_ok both absent,
    // only textview1 is reported, because it is checked first.
    missingId: {
      id = R.id.imageview;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageview1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.textview;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textview1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.xs_dialog_sex_cancel;
      TextView xsDialogSexCancel = ViewBindings.findChildViewById(rootView, id);
      if (xsDialogSexCancel == null) {
        break missingId;
      }

      // The row containers are located the same way as the texts. A view with this id but another
      // class would throw ClassCastException here, not the missing-view error.
      id = R.id.xs_dialog_sex_cl_girl;
      ConstraintLayout xsDialogSexClGirl = ViewBindings.findChildViewById(rootView, id);
      if (xsDialogSexClGirl == null) {
        break missingId;
      }

      id = R.id.xs_dialog_sex_cl_man;
      ConstraintLayout xsDialogSexClMan = ViewBindings.findChildViewById(rootView, id);
      if (xsDialogSexClMan == null) {
        break missingId;
      }

      id = R.id.xs_dialog_sex_cl_private;
      ConstraintLayout xsDialogSexClPrivate = ViewBindings.findChildViewById(rootView, id);
      if (xsDialogSexClPrivate == null) {
        break missingId;
      }

      id = R.id.xs_dialog_sex_ok;
      TextView xsDialogSexOk = ViewBindings.findChildViewById(rootView, id);
      if (xsDialogSexOk == null) {
        break missingId;
      }

      // Every lookup succeeded; rootView must itself be a ConstraintLayout, or this cast throws.
      return new DialogXsSexBinding((ConstraintLayout) rootView, imageView, imageView1, line,
          textView, textView1, xsDialogSexCancel, xsDialogSexClGirl, xsDialogSexClMan, xsDialogSexClPrivate, xsDialogSexOk);
    }
    // Reached only through a break. The full resource name of the failed id is built for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
