/*
 * Binds the views of the dialog_xs_unbind layout: a phone text, a get-code text, an ok text and a
 * VerificationCodeView from the com.jyn.vcview library. inflate builds the tree and sends the root
 * to bind. bind finds five children by id and creates the object only when all are present. A
 * missing id stops bind with a NullPointerException that names it, so a returned binding never
 * holds a null field.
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

import com.jyn.vcview.VerificationCodeView;
import com.galvinor.R;

/**
 * ViewBinding class for layout/dialog_xs_unbind.xml.
 */
public final class DialogXsUnbindBinding implements ViewBinding {

  /**
   * Layout root returned by getRoot; it is the view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView textView;

  /**
   * getCodeText, phoneText and okText are bound from R.id.xs_dialog_unbind_get_code, _phone and
   * _tv_ok.
   */
  @NonNull
  public final TextView getCodeText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView okText;

  /**
   * Bound from R.id.xs_dialog_unbind_verify_code; the view found there must be a
   * VerificationCodeView or bind throws ClassCastException.
   */
  @NonNull
  public final VerificationCodeView verifyCodeView;

  private DialogXsUnbindBinding(@NonNull ConstraintLayout root, @NonNull TextView textView,
      @NonNull TextView getCodeText, @NonNull TextView phoneText, @NonNull TextView okText,
      @NonNull VerificationCodeView verifyCodeView) {
    this.root = root;
    this.textView = textView;
    this.getCodeText = getCodeText;
    this.phoneText = phoneText;
    this.okText = okText;
    this.verifyCodeView = verifyCodeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogXsUnbindBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must attach getRoot wherever it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogXsUnbindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflating, so the inflater always returns the layout root.
    // When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_xs_unbind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogXsUnbindBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    // Checks run in a fixed order and break at the first null. If only the verify code view is
    // absent, id ends as R.id.xs_dialog_unbind_verify_code.
    missingId: {
      id = R.id.textview;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.xs_dialog_unbind_get_code;
      TextView getCodeText = ViewBindings.findChildViewById(rootView, id);
      if (getCodeText == null) {
        break missingId;
      }

      id = R.id.xs_dialog_unbind_phone;
      TextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.xs_dialog_unbind_tv_ok;
      TextView okText = ViewBindings.findChildViewById(rootView, id);
      if (okText == null) {
        break missingId;
      }

      id = R.id.xs_dialog_unbind_verify_code;
      VerificationCodeView verifyCodeView = ViewBindings.findChildViewById(rootView, id);
      if (verifyCodeView == null) {
        break missingId;
      }

      // All five lookups succeeded; the root must itself be a ConstraintLayout for this cast.
      return new DialogXsUnbindBinding((ConstraintLayout) rootView, textView, getCodeText,
          phoneText, okText, verifyCodeView);
    }
    // The failing id is turned into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
