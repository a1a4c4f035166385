/*
 * Wraps the dialog_xs_conversation_more layout in typed references. The inflate methods build the
 * view tree from that resource and pass its root to bind, which looks up each required child by id
 * before calling the private constructor. A caller keeps the returned object and reads the public
 * fields or getRoot. Each field is final, so one binding stays tied to one inflated tree. If any
 * of the three ids is absent, bind throws a NullPointerException naming that id instead of
 * returning a partly filled binding.
 */
package com.galvinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvinor.R;

public final class DialogXsConversationMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final TextView xsDialogConversationMoreCancel;

  @NonNull
  public final TextView xsDialogConversationMoreReport;

  private DialogXsConversationMoreBinding(@NonNull ConstraintLayout rootView, @NonNull View viewLine2,
      @NonNull TextView xsDialogConversationMoreCancel, @NonNull TextView xsDialogConversationMoreReport) {
    this.rootView = rootView;
    this.viewLine2 = viewLine2;
    this.xsDialogConversationMoreCancel = xsDialogConversationMoreCancel;
    this.xsDialogConversationMoreReport = xsDialogConversationMoreReport;
  }

  /**
   * Returns the same ConstraintLayout that bind received, so the public fields point into whatever
   * tree the caller shows or attaches.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogXsConversationMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container supplies LayoutParams for the root and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogXsConversationMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so inflate returns the layout root rather than parent,
    // while a non-null parent still provides matching LayoutParams. Attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.dialog_xs_conversation_more, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, because this call dereferences
      // it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogXsConversationMoreBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    missingId: {
      // id is set before each lookup so that an early break leaves it naming the view that failed.
      // For example, if view_line2 is found but the cancel id is not, the message names the cancel
      // id.
      id = R.id.view_line2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = R.id.xs_dialog_Conversation_more_cancel;
      TextView xsDialogConversationMoreCancel = ViewBindings.findChildViewById(rootView, id);
      if (xsDialogConversationMoreCancel == null) {
        break missingId;
      }

      id = R.id.xs_dialog_Conversation_more_report;
      TextView xsDialogConversationMoreReport = ViewBindings.findChildViewById(rootView, id);
      if (xsDialogConversationMoreReport == null) {
        break missingId;
      }

      // Reached only after all three lookups return non-null. The cast requires the layout root to
      // be a ConstraintLayout, otherwise it throws ClassCastException.
      return new DialogXsConversationMoreBinding((ConstraintLayout) rootView, viewLine2,
          xsDialogConversationMoreCancel, xsDialogConversationMoreReport);
    }
    // getResourceName turns the numeric id into its full "package:type/entry" name, so the
    // exception message shows which layout id is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
