/*
 * Binds the dialog_xs_edit_self_introduction layout, which has the most children in this set: a
 * View, an EditText, three TextViews and the ConstraintLayout root. Both inflate overloads end in
 * bind, which looks up the five ids in declaration order. A binding is constructed only when every
 * lookup returns a view, so callers never see a null field. The first missing id stops the search
 * and is reported through a NullPointerException with its resource name.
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

public final class DialogXsEditSelfIntroductionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final TextView xsDialogEditSelfIntroductionCancel;

  @NonNull
  public final EditText xsDialogEditSelfIntroductionContent;

  /**
   * Field name kept as spelled; it matches the generated id xs_dialog_edit_self_introduction_lenth
   * used in bind.
   */
  @NonNull
  public final TextView xsDialogEditSelfIntroductionLenth;

  @NonNull
  public final TextView xsDialogEditSelfIntroductionOk;

  private DialogXsEditSelfIntroductionBinding(@NonNull ConstraintLayout rootView,
      @NonNull View line, @NonNull TextView xsDialogEditSelfIntroductionCancel,
      @NonNull EditText xsDialogEditSelfIntroductionContent,
      @NonNull TextView xsDialogEditSelfIntroductionLenth,
      @NonNull TextView xsDialogEditSelfIntroductionOk) {
    this.rootView = rootView;
    this.line = line;
    this.xsDialogEditSelfIntroductionCancel = xsDialogEditSelfIntroductionCancel;
    this.xsDialogEditSelfIntroductionContent = xsDialogEditSelfIntroductionContent;
    this.xsDialogEditSelfIntroductionLenth = xsDialogEditSelfIntroductionLenth;
    this.xsDialogEditSelfIntroductionOk = xsDialogEditSelfIntroductionOk;
  }

  /**
   * Returns the ConstraintLayout given to bind, which is the same tree that all five fields belong
   * to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogXsEditSelfIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root comes back unattached and without container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogXsEditSelfIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the returned view is the layout root bind expects.
    // A supplied parent still sets LayoutParams.
    View root = inflater.inflate(R.layout.dialog_xs_edit_self_introduction, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because the view is added here by
      // hand.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogXsEditSelfIntroductionBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    missingId: {
      // Each assignment to id comes before its lookup. With five checks, a tree missing both the
      // length view and the ok view reports only the length id, because that check runs first.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.xs_dialog_edit_self_introduction_cancel;
      TextView xsDialogEditSelfIntroductionCancel = ViewBindings.findChildViewById(rootView, id);
      if (xsDialogEditSelfIntroductionCancel == null) {
        break missingId;
      }

      id = R.id.xs_dialog_edit_self_introduction_content;
      // The generic return is cast to EditText. A view of another class under this id raises
      // ClassCastException instead of a break.
      EditText xsDialogEditSelfIntroductionContent = ViewBindings.findChildViewById(rootView, id);
      if (xsDialogEditSelfIntroductionContent == null) {
        break missingId;
      }

      id = R.id.xs_dialog_edit_self_introduction_lenth;
      TextView xsDialogEditSelfIntroductionLenth = ViewBindings.findChildViewById(rootView, id);
      if (xsDialogEditSelfIntroductionLenth == null) {
        break missingId;
      }

      id = R.id.xs_dialog_edit_self_introduction_ok;
      TextView xsDialogEditSelfIntroductionOk = ViewBindings.findChildViewById(rootView, id);
      if (xsDialogEditSelfIntroductionOk == null) {
        break missingId;
      }

      // Every one of the five lookups succeeded. The root cast requires the layout's top view to
      // be a ConstraintLayout.
      return new DialogXsEditSelfIntroductionBinding((ConstraintLayout) rootView, line,
          xsDialogEditSelfIntroductionCancel, xsDialogEditSelfIntroductionContent,
          xsDialogEditSelfIntroductionLenth, xsDialogEditSelfIntroductionOk);
    }
    // id still names the child whose lookup returned null, and its resource name becomes part of
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
