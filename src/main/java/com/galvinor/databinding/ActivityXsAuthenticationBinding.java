/*
 * Binds the activity_xs_authentication layout: a ConstraintLayout root with nine required
 * children, namely two EditTexts, two ImageViews and five TextViews. inflate produces the tree and
 * passes it to bind. bind resolves each id in declaration order and hands all nine to the private
 * constructor. A missing id ends the lookup at that id and raises a NullPointerException with its
 * resource name, so a binding exists only for a complete layout.
 */
package com.galvinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvinor.R;

public final class ActivityXsAuthenticationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * textview and textview1 mirror their layout ids unchanged, so renaming either id in the XML
   * renames the field.
   */
  @NonNull
  public final TextView textview;

  @NonNull
  public final TextView textview1;

  /**
   * Declared as EditText, so an AppCompatEditText in the layout also matches, since it extends
   * EditText.
   */
  @NonNull
  public final EditText xsVerifyEtIdcard;

  @NonNull
  public final EditText xsVerifyEtName;

  @NonNull
  public final ImageView xsVerifyIvAgreement;

  @NonNull
  public final ImageView xsVerifyIvBack;

  @NonNull
  public final TextView xsVerifyTvAgreement;

  @NonNull
  public final TextView xsVerifyTvOk;

  @NonNull
  public final TextView xsVerifyTvTitle;

  private ActivityXsAuthenticationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textview, @NonNull TextView textview1, @NonNull EditText xsVerifyEtIdcard,
      @NonNull EditText xsVerifyEtName, @NonNull ImageView xsVerifyIvAgreement,
      @NonNull ImageView xsVerifyIvBack, @NonNull TextView xsVerifyTvAgreement,
      @NonNull TextView xsVerifyTvOk, @NonNull TextView xsVerifyTvTitle) {
    this.rootView = rootView;
    this.textview = textview;
    this.textview1 = textview1;
    this.xsVerifyEtIdcard = xsVerifyEtIdcard;
    this.xsVerifyEtName = xsVerifyEtName;
    this.xsVerifyIvAgreement = xsVerifyIvAgreement;
    this.xsVerifyIvBack = xsVerifyIvBack;
    this.xsVerifyTvAgreement = xsVerifyTvAgreement;
    this.xsVerifyTvOk = xsVerifyTvOk;
    this.xsVerifyTvTitle = xsVerifyTvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityXsAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityXsAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true the root is added afterwards so the
    // view handed to bind is the layout root.
    View root = inflater.inflate(R.layout.activity_xs_authentication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityXsAuthenticationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labelled block lets each failed lookup jump straight to the error code below, with id
    // holding the id that failed.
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

      // A view with this id that is not an EditText throws ClassCastException on assignment
      // instead of being reported as missing.
      id = R.id.xs_verify_et_idcard;
      EditText xsVerifyEtIdcard = ViewBindings.findChildViewById(rootView, id);
      if (xsVerifyEtIdcard == null) {
        break missingId;
      }

      id = R.id.xs_verify_et_name;
      EditText xsVerifyEtName = ViewBindings.findChildViewById(rootView, id);
      if (xsVerifyEtName == null) {
        break missingId;
      }

      id = R.id.xs_verify_iv_agreement;
      ImageView xsVerifyIvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (xsVerifyIvAgreement == null) {
        break missingId;
      }

      id = R.id.xs_verify_iv_back;
      ImageView xsVerifyIvBack = ViewBindings.findChildViewById(rootView, id);
      if (xsVerifyIvBack == null) {
        break missingId;
      }

      id = R.id.xs_verify_tv_agreement;
      TextView xsVerifyTvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (xsVerifyTvAgreement == null) {
        break missingId;
      }

      id = R.id.xs_verify_tv_ok;
      TextView xsVerifyTvOk = ViewBindings.findChildViewById(rootView, id);
      if (xsVerifyTvOk == null) {
        break missingId;
      }

      id = R.id.xs_verify_tv_title;
      TextView xsVerifyTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (xsVerifyTvTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null; a root that is not a
      // ConstraintLayout fails at this cast.
      return new ActivityXsAuthenticationBinding((ConstraintLayout) rootView, textview, textview1,
          xsVerifyEtIdcard, xsVerifyEtName, xsVerifyIvAgreement, xsVerifyIvBack, xsVerifyTvAgreement,
          xsVerifyTvOk, xsVerifyTvTitle);
    }
    // E.g. if both xs_verify_tv_ok and xs_verify_tv_title are absent, only xs_verify_tv_ok is
    // named, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
