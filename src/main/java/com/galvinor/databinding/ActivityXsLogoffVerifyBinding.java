/*
 * Binds the logoff verification layout. inflate creates the tree, and bind collects six required
 * views: two unnamed text views, confirm, get-code and phone text views, and a
 * VerificationCodeView. They are stored in public final fields beside the ConstraintLayout root. A
 * binding is returned only when all six are found; the first ID that cannot be found is named in
 * the exception.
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

@SuppressWarnings("all")
public final class ActivityXsLogoffVerifyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textview;

  @NonNull
  public final TextView textview1;

  @NonNull
  public final TextView xsLogoffTvConfirm;

  @NonNull
  public final TextView xsLogoffVerifyGetCode;

  @NonNull
  public final TextView xsLogoffVerifyPhone;

  @NonNull
  public final VerificationCodeView xslogoffVerifyCode;

  /**
   * The constructor is private and called only by bind once every lookup has succeeded, so no
   * field of a returned binding is null.
   */
  private ActivityXsLogoffVerifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textview,
      @NonNull TextView textview1,
      @NonNull TextView xsLogoffTvConfirm,
      @NonNull TextView xsLogoffVerifyGetCode,
      @NonNull TextView xsLogoffVerifyPhone,
      @NonNull VerificationCodeView xslogoffVerifyCode) {
    this.rootView = rootView;
    this.textview = textview;
    this.textview1 = textview1;
    this.xsLogoffTvConfirm = xsLogoffTvConfirm;
    this.xsLogoffVerifyGetCode = xsLogoffVerifyGetCode;
    this.xsLogoffVerifyPhone = xsLogoffVerifyPhone;
    this.xslogoffVerifyCode = xslogoffVerifyCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityXsLogoffVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment. The caller receives a detached root whose
    // layout_ attributes from the XML are not yet applied to any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityXsLogoffVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because false is always passed to the inflater, attaching depends only on the addView branch
    // below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_xs_logoff_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityXsLogoffVerifyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup and left unchanged by a failed one. So if
    // xs_logoff_verify_get_code is missing, the later phone and code lookups are skipped and id
    // names xs_logoff_verify_get_code at the throw.
    missingId: {
      id = R.id.textview;
      TextView textview = ViewBindings.findChildViewById(rootView, id);
      if (textview == null) {
        break missingId;
      }

      id = R.id.textview1;
      TextView textview1 = ViewBindings.findChildViewById(rootView, id);
      if (textview1 == null) {
        break missingId;
      }

      id = R.id.xs_logoff_tv_confirm;
      TextView xsLogoffTvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (xsLogoffTvConfirm == null) {
        break missingId;
      }

      id = R.id.xs_logoff_verify_get_code;
      TextView xsLogoffVerifyGetCode = ViewBindings.findChildViewById(rootView, id);
      if (xsLogoffVerifyGetCode == null) {
        break missingId;
      }

      id = R.id.xs_logoff_verify_phone;
      TextView xsLogoffVerifyPhone = ViewBindings.findChildViewById(rootView, id);
      if (xsLogoffVerifyPhone == null) {
        break missingId;
      }

      // This ID has no underscore between xs and logoff, unlike the IDs above, and the field name
      // follows that spelling; searching for xs_logoff will not find it.
      id = R.id.xslogoff_verify_code;
      VerificationCodeView xslogoffVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (xslogoffVerifyCode == null) {
        break missingId;
      }

      // The cast assumes the passed view is this layout's ConstraintLayout root; any other view
      // type throws ClassCastException here.
      return new ActivityXsLogoffVerifyBinding((ConstraintLayout) rootView, textview, textview1,
          xsLogoffTvConfirm, xsLogoffVerifyGetCode, xsLogoffVerifyPhone, xslogoffVerifyCode);
    }
    // getResourceName converts the failing ID into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
