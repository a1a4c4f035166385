/*
 * Holds typed references to the root and four child views of the dialog_xs_upload_feedback layout,
 * so callers read fields instead of repeating id lookups. Both inflate overloads create the view
 * tree and pass its root to bind. bind looks up each child by id in a fixed order, builds the
 * instance only when all four exist, and otherwise throws naming the first id it could not find.
 * getRoot returns the ConstraintLayout that bind received.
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

public final class DialogXsUploadFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView xsDialogUploadFeedback;

  @NonNull
  public final EditText xsDialogUploadFeedbackContent;

  /**
   * Filled from the view with id xs_dialog_upload_feedback_lenth; the field name and the id
   * differ, so search by the id when tracing layout edits.
   */
  @NonNull
  public final TextView uploadFeedbackLength;

  private DialogXsUploadFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textView, @NonNull TextView xsDialogUploadFeedback,
      @NonNull EditText xsDialogUploadFeedbackContent,
      @NonNull TextView xsDialogUploadFeedbackLenth) {
    this.rootView = rootView;
    this.textView = textView;
    this.xsDialogUploadFeedback = xsDialogUploadFeedback;
    this.xsDialogUploadFeedbackContent = xsDialogUploadFeedbackContent;
    this.uploadFeedbackLength = xsDialogUploadFeedbackLenth;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogXsUploadFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no parent layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogXsUploadFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root (with true it would return
    // parent), which is what bind needs; parent only supplies layout params here.
    View root = inflater.inflate(R.layout.dialog_xs_upload_feedback, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogXsUploadFeedbackBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.textview;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.xs_dialog_upload_feedback;
      TextView uploadFeedback = ViewBindings.findChildViewById(rootView, id);
      if (uploadFeedback == null) {
        break missingId;
      }

      id = R.id.xs_dialog_upload_feedback_content;
      EditText uploadFeedbackContent = ViewBindings.findChildViewById(rootView, id);
      if (uploadFeedbackContent == null) {
        break missingId;
      }

      id = R.id.xs_dialog_upload_feedback_lenth;
      TextView uploadFeedbackLength = ViewBindings.findChildViewById(rootView, id);
      if (uploadFeedbackLength == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with a ClassCastException.
      return new DialogXsUploadFeedbackBinding((ConstraintLayout) rootView, textView,
          uploadFeedback, uploadFeedbackContent, uploadFeedbackLength);
    }
    // Reached only through a break, so id still holds the failed lookup's id; if textview is found
    // but xs_dialog_upload_feedback is not, the message names xs_dialog_upload_feedback.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
