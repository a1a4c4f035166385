/*
 * Binds the dialog_xs_device_info_agreement layout to four typed child fields plus the
 * ConstraintLayout root. The inflate overloads create the tree and delegate to bind. bind checks
 * textview, the agree view, the content view and the disagree view in that fixed order and stops
 * at the first one not found. Only a complete set reaches the private constructor, so a returned
 * binding has every field set. A missing child raises a NullPointerException carrying that id's
 * resource name.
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

public final class DialogXsDeviceInfoAgreementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textview;

  @NonNull
  public final TextView xsPrivacyAgreementTvAgree;

  @NonNull
  public final AppCompatTextView xsPrivacyAgreementTvContent;

  @NonNull
  public final TextView xsPrivacyAgreementTvDisagree;

  private DialogXsDeviceInfoAgreementBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textview, @NonNull TextView xsPrivacyAgreementTvAgree,
      @NonNull AppCompatTextView xsPrivacyAgreementTvContent,
      @NonNull TextView xsPrivacyAgreementTvDisagree) {
    this.rootView = rootView;
    this.textview = textview;
    this.xsPrivacyAgreementTvAgree = xsPrivacyAgreementTvAgree;
    this.xsPrivacyAgreementTvContent = xsPrivacyAgreementTvContent;
    this.xsPrivacyAgreementTvDisagree = xsPrivacyAgreementTvDisagree;
  }

  /**
   * Returns the root handed to bind, not a new view. Callers install this view so that the fields
   * refer to visible widgets.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogXsDeviceInfoAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent. The root is detached and gets no parent-derived
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogXsDeviceInfoAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the result is the layout's own root, which bind
    // needs. A non-null parent still shapes the LayoutParams.
    View root = inflater.inflate(R.layout.dialog_xs_device_info_agreement, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogXsDeviceInfoAgreementBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    missingId: {
      // Checks run in field order. When several children are missing, only the first one in this
      // sequence is reported, because the break leaves id at that value.
      id = R.id.textview;
      TextView textview = ViewBindings.findChildViewById(rootView, id);
      if (textview == null) {
        break missingId;
      }

      id = R.id.xs_privacy_agreement_tv_agree;
      TextView xsPrivacyAgreementTvAgree = ViewBindings.findChildViewById(rootView, id);
      if (xsPrivacyAgreementTvAgree == null) {
        break missingId;
      }

      id = R.id.xs_privacy_agreement_tv_content;
      // The generic lookup casts to the declared type. A view of an unrelated class at this id
      // fails with ClassCastException at this assignment rather than yielding null.
      AppCompatTextView xsPrivacyAgreementTvContent = ViewBindings.findChildViewById(rootView, id);
      if (xsPrivacyAgreementTvContent == null) {
        break missingId;
      }

      id = R.id.xs_privacy_agreement_tv_disagree;
      TextView xsPrivacyAgreementTvDisagree = ViewBindings.findChildViewById(rootView, id);
      if (xsPrivacyAgreementTvDisagree == null) {
        break missingId;
      }

      // All four children exist at this point. The root itself must be a ConstraintLayout for the
      // cast to succeed.
      return new DialogXsDeviceInfoAgreementBinding((ConstraintLayout) rootView, textview,
          xsPrivacyAgreementTvAgree, xsPrivacyAgreementTvContent, xsPrivacyAgreementTvDisagree);
    }
    // Runs only after a break, with id still naming the missing child, and converts it to a
    // readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
