/*
 * Binds the dialog_xs_permission_explain layout to typed fields: three TextViews, one of them an
 * AppCompatTextView, plus the ConstraintLayout root. inflate builds the tree from the layout
 * resource and forwards the root to bind. bind searches for textview, the agree view, the content
 * view and the disagree view in that order. The private constructor runs only when all four are
 * found. Otherwise the first missing id is reported in a NullPointerException, so a returned
 * binding is complete.
 */
package com.galvinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvinor.R;

public final class DialogXsPermissionExplainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textview;

  @NonNull
  public final TextView xsPermissionExplainTvAgree;

  @NonNull
  public final AppCompatTextView xsPermissionExplainTvContent;

  @NonNull
  public final TextView xsPermissionExplainTvDisagree;

  private DialogXsPermissionExplainBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textview, @NonNull TextView xsPermissionExplainTvAgree,
      @NonNull AppCompatTextView xsPermissionExplainTvContent,
      @NonNull TextView xsPermissionExplainTvDisagree) {
    this.rootView = rootView;
    this.textview = textview;
    this.xsPermissionExplainTvAgree = xsPermissionExplainTvAgree;
    this.xsPermissionExplainTvContent = xsPermissionExplainTvContent;
    this.xsPermissionExplainTvDisagree = xsPermissionExplainTvDisagree;
  }

  /**
   * Returns the ConstraintLayout stored by bind, which is the tree the caller displays.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogXsPermissionExplainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, leaving the root unattached and without container-derived
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogXsPermissionExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root that bind needs. A given parent
    // still contributes LayoutParams.
    View root = inflater.inflate(R.layout.dialog_xs_permission_explain, parent, false);
    if (attachToParent) {
      // Manual attach, which requires parent to be non-null if attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogXsPermissionExplainBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    missingId: {
      // id is updated before each search so that a break reports the right child. If textview and
      // the agree view are found but the content view is not, the message names
      // xs_permission_explain_tv_content.
      id = R.id.textview;
      TextView textview = ViewBindings.findChildViewById(rootView, id);
      if (textview == null) {
        break missingId;
      }

      id = R.id.xs_permission_explain_tv_agree;
      TextView xsPermissionExplainTvAgree = ViewBindings.findChildViewById(rootView, id);
      if (xsPermissionExplainTvAgree == null) {
        break missingId;
      }

      id = R.id.xs_permission_explain_tv_content;
      // The declared AppCompatTextView type is enforced by the generic cast. A plain view of
      // another class at this id throws ClassCastException rather than breaking out.
      AppCompatTextView xsPermissionExplainTvContent = ViewBindings.findChildViewById(rootView, id);
      if (xsPermissionExplainTvContent == null) {
        break missingId;
      }

      id = R.id.xs_permission_explain_tv_disagree;
      TextView xsPermissionExplainTvDisagree = ViewBindings.findChildViewById(rootView, id);
      if (xsPermissionExplainTvDisagree == null) {
        break missingId;
      }

      // All four lookups returned views. The root must be a ConstraintLayout or the cast throws
      // ClassCastException.
      return new DialogXsPermissionExplainBinding((ConstraintLayout) rootView, textview,
          xsPermissionExplainTvAgree, xsPermissionExplainTvContent, xsPermissionExplainTvDisagree);
    }
    // Runs only after a break, and converts the failing id into a readable resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
