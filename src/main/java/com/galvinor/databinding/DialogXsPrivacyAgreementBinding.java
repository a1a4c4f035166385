/*
 * Binds the dialog_xs_privacy_agreement layout to four required views: three TextViews and an
 * AppCompatTextView. inflate builds the tree and hands its root to bind. bind looks up the
 * children in a fixed order and passes them to the private constructor only if all are found.
 * Otherwise it throws a NullPointerException with the first missing id's resource name.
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

public final class DialogXsPrivacyAgreementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvAgree;

  /**
   * Unlike the other fields, this one is typed AppCompatTextView, so the view under
   * xs_privacy_agreement_tv_content must be of that type or a subclass.
   */
  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final TextView tvDisagree;

  private DialogXsPrivacyAgreementBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textView, @NonNull TextView tvAgree, @NonNull AppCompatTextView tvContent,
      @NonNull TextView tvDisagree) {
    this.rootView = rootView;
    this.textView = textView;
    this.tvAgree = tvAgree;
    this.tvContent = tvContent;
    this.tvDisagree = tvDisagree;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogXsPrivacyAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, returning a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogXsPrivacyAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root matching layout params; the
    // single addView below attaches it. A null parent with a true flag fails there.
    View root = inflater.inflate(R.layout.dialog_xs_privacy_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogXsPrivacyAgreementBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.textview;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.xs_privacy_agreement_tv_agree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.xs_privacy_agreement_tv_content;
      // The lookup result is assigned to AppCompatTextView, so a view of another class under this
      // id fails with ClassCastException rather than a null check.
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.xs_privacy_agreement_tv_disagree;
      TextView tvDisagree = ViewBindings.findChildViewById(rootView, id);
      if (tvDisagree == null) {
        break missingId;
      }

      // All four views were found; the root is cast to ConstraintLayout.
      return new DialogXsPrivacyAgreementBinding((ConstraintLayout) rootView, textView, tvAgree,
          tvContent, tvDisagree);
    }
    // For example, a missing xs_privacy_agreement_tv_disagree leaves id at that value, and its
    // full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
