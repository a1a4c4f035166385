/*
 * Maps the dialog_xs_edit_name layout onto typed fields: a plain View, two TextViews, an EditText
 * and the ConstraintLayout root. inflate creates the tree and passes its root to bind, the single
 * place where lookups happen. bind searches for each child by id in a fixed order and builds the
 * binding only when none is missing. On the first missing child it throws a NullPointerException
 * naming that id.
 */
package com.galvinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvinor.R;

public final class DialogXsEditNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final TextView xsDialogEditNameCancel;

  @NonNull
  public final EditText xsDialogEditNameContent;

  @NonNull
  public final TextView xsDialogEditNameOk;

  private DialogXsEditNameBinding(@NonNull ConstraintLayout rootView, @NonNull View line,
      @NonNull TextView xsDialogEditNameCancel, @NonNull EditText xsDialogEditNameContent,
      @NonNull TextView xsDialogEditNameOk) {
    this.rootView = rootView;
    this.line = line;
    this.xsDialogEditNameCancel = xsDialogEditNameCancel;
    this.xsDialogEditNameContent = xsDialogEditNameContent;
    this.xsDialogEditNameOk = xsDialogEditNameOk;
  }

  /**
   * Returns the root given to bind. Showing this view shows the widgets held in the fields.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogXsEditNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root is unattached and carries no parent-derived
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogXsEditNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the call yields the layout root for bind. When a parent
    // is given, it still determines the generated LayoutParams.
    View root = inflater.inflate(R.layout.dialog_xs_edit_name, parent, false);
    if (attachToParent) {
      // Manual attach step, which needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogXsEditNameBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    missingId: {
      // Assigning id before each search is what lets the break report the right view. For example,
      // if line and the cancel view exist but the content view does not, the message names
      // xs_dialog_edit_name_content.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.xs_dialog_edit_name_cancel;
      TextView xsDialogEditNameCancel = ViewBindings.findChildViewById(rootView, id);
      if (xsDialogEditNameCancel == null) {
        break missingId;
      }

      id = R.id.xs_dialog_edit_name_content;
      // The lookup is generic, so the EditText type here is enforced by a cast. A differently
      // typed view at this id throws ClassCastException.
      EditText xsDialogEditNameContent = ViewBindings.findChildViewById(rootView, id);
      if (xsDialogEditNameContent == null) {
        break missingId;
      }

      id = R.id.xs_dialog_edit_name_ok;
      TextView xsDialogEditNameOk = ViewBindings.findChildViewById(rootView, id);
      if (xsDialogEditNameOk == null) {
        break missingId;
      }

      // All four children were found. The root must be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new DialogXsEditNameBinding((ConstraintLayout) rootView, line, xsDialogEditNameCancel,
          xsDialogEditNameContent, xsDialogEditNameOk);
    }
    // Converts the failing numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
