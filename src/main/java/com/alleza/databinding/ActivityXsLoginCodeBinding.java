/*
 * Binds the activity_xs_login_code layout to typed fields. The inflate overloads create the view
 * tree and hand its root to bind, which looks up eleven child views by id beneath a
 * ConstraintLayout root. Lookups run in a fixed order inside a labeled block; the first null
 * result breaks out and the method throws with that id's resource name, so any returned binding
 * has every field set.
 */
package com.alleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alleza.R;

public final class ActivityXsLoginCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final EditText authCodeEditText;

  @NonNull
  public final EditText phoneEditText;

  @NonNull
  public final ImageView agreementCheckbox;

  @NonNull
  public final TextView phoneTextView;

  @NonNull
  public final TextView getAuthCodeTextView;

  @NonNull
  public final TextView loginTextView;

  @NonNull
  public final TextView privacyAgreementTextView;

  private ActivityXsLoginCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout relativeLayout, @NonNull ImageView imageView,
      @NonNull ImageView imageView1, @NonNull LinearLayout linearLayout,
      @NonNull EditText authCodeEditText, @NonNull EditText phoneEditText,
      @NonNull ImageView agreementCheckbox, @NonNull TextView phoneTextView,
      @NonNull TextView getAuthCodeTextView, @NonNull TextView loginTextView,
      @NonNull TextView privacyAgreementTextView) {
    this.rootView = rootView;
    this.relativeLayout = relativeLayout;
    this.imageView = imageView;
    this.imageView1 = imageView1;
    this.linearLayout = linearLayout;
    this.authCodeEditText = authCodeEditText;
    this.phoneEditText = phoneEditText;
    this.agreementCheckbox = agreementCheckbox;
    this.phoneTextView = phoneTextView;
    this.getAuthCodeTextView = getAuthCodeTextView;
    this.loginTextView = loginTextView;
    this.privacyAgreementTextView = privacyAgreementTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityXsLoginCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the result is a detached view tree the caller must add
    // somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityXsLoginCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the view is attached by hand below so that
    // root is always the layout's own top view, which bind expects.
    View root = inflater.inflate(R.layout.activity_xs_login_code, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityXsLoginCodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still holds the id that was not
      // found.
      id = R.id.RelativeLayout;
      // Returns null when no view with this id exists under rootView, which sends control to the
      // throw after the block.
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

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

      id = R.id.linearlayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.xs_login_et_auth_code;
      EditText authCodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (authCodeEditText == null) {
        break missingId;
      }

      id = R.id.xs_login_et_phone;
      EditText phoneEditText = ViewBindings.findChildViewById(rootView, id);
      if (phoneEditText == null) {
        break missingId;
      }

      id = R.id.xs_login_iv_agreement_checkbox;
      ImageView agreementCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (agreementCheckbox == null) {
        break missingId;
      }

      id = R.id.xs_login_phone;
      TextView phoneTextView = ViewBindings.findChildViewById(rootView, id);
      if (phoneTextView == null) {
        break missingId;
      }

      id = R.id.xs_login_tv_get_auth_code;
      TextView getAuthCodeTextView = ViewBindings.findChildViewById(rootView, id);
      if (getAuthCodeTextView == null) {
        break missingId;
      }

      id = R.id.xs_login_tv_login;
      TextView loginTextView = ViewBindings.findChildViewById(rootView, id);
      if (loginTextView == null) {
        break missingId;
      }

      id = R.id.xs_login_tv_privacy_agreement;
      TextView privacyAgreementTextView = ViewBindings.findChildViewById(rootView, id);
      if (privacyAgreementTextView == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; the cast needs the root to be a
      // ConstraintLayout, or it throws ClassCastException.
      return new ActivityXsLoginCodeBinding((ConstraintLayout) rootView, relativeLayout, imageView,
          imageView1, linearLayout, authCodeEditText, phoneEditText, agreementCheckbox,
          phoneTextView, getAuthCodeTextView, loginTextView, privacyAgreementTextView);
    }
    // The local shares the label's name, which Java allows because labels have their own
    // namespace. getResourceName turns the numeric id into a package:type/entry string, e.g. one
    // ending in id/xs_login_tv_login when the login text view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
