/*
 * Binds the activity_xs_my_wallet layout to typed references for its root and 25 child views. Both
 * inflate overloads inflate the layout and then call bind. bind looks up each child in a fixed
 * order, and only when every lookup succeeds does it pass them all to the private constructor. The
 * resulting object holds final references that never change, and callers read views through its
 * public fields and getRoot. A missing view ends binding with a NullPointerException naming that
 * view's id, so a half-filled binding is never returned.
 */
package com.galvinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvinor.R;

/**
 * Instances come only from bind, so every public field below was checked as non-null when the
 * object was built.
 */
public final class ActivityXsMyWalletBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and reached through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names follow the layout ids, with underscores turned into camel case, such as
   * xs_wallet_cl_faq becoming xsWalletClFaq, and constraintlayout1 staying as it is.
   */
  @NonNull
  public final ConstraintLayout constraintlayout, constraintlayout1;

    @NonNull
  public final ImageView imageview, imageview1, imageview2, imageview3, imageview4, imageview5, imageview6, imageview7;

    @NonNull
  public final TextView textview;

    @NonNull
  public final ConstraintLayout xsWalletClBindingWx, xsWalletClBindingZfb, xsWalletClFaq,	xsWalletClIncome,	xsWalletClServicePhone, xsWalletClVerify;

    @NonNull
  public final RelativeLayout xsWalletRlTransactionDetail;

    @NonNull
  public final TextView xsWalletTvPay, xsWalletTvVerifyState, xsWalletTvWxAccounts, xsWalletTvWxUnbind, xsWalletTvXscostnum, xsWalletTvZfbAccounts, xsWalletTvZfbUnbind;

  /**
   * Only bind calls this constructor, after all lookups have succeeded; the argument order must
   * match the call at the end of bind, because several parameters share a type and a swap would
   * still compile.
   */
  private ActivityXsMyWalletBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout constraintlayout, @NonNull ConstraintLayout constraintlayout1, @NonNull ImageView imageview, @NonNull ImageView imageview1, @NonNull ImageView imageview2, @NonNull ImageView imageview3, @NonNull ImageView imageview4, @NonNull ImageView imageview5, @NonNull ImageView imageview6, @NonNull ImageView imageview7, @NonNull TextView textview, @NonNull ConstraintLayout xsWalletClBindingWx, @NonNull ConstraintLayout xsWalletClBindingZfb, @NonNull ConstraintLayout xsWalletClFaq, @NonNull ConstraintLayout xsWalletClIncome, @NonNull ConstraintLayout xsWalletClServicePhone, @NonNull ConstraintLayout xsWalletClVerify, @NonNull RelativeLayout xsWalletRlTransactionDetail, @NonNull TextView xsWalletTvPay, @NonNull TextView xsWalletTvVerifyState, @NonNull TextView xsWalletTvWxAccounts, @NonNull TextView xsWalletTvWxUnbind, @NonNull TextView xsWalletTvXscostnum, @NonNull TextView xsWalletTvZfbAccounts, @NonNull TextView xsWalletTvZfbUnbind) {
    this.rootView = rootView;
    this.constraintlayout = constraintlayout;
    this.constraintlayout1 = constraintlayout1;
    this.imageview = imageview;
    this.imageview1 = imageview1;
    this.imageview2 = imageview2;
    this.imageview3 = imageview3;
    this.imageview4 = imageview4;
    this.imageview5 = imageview5;
    this.imageview6 = imageview6;
    this.imageview7 = imageview7;
    this.textview = textview;
    this.xsWalletClBindingWx = xsWalletClBindingWx;
    this.xsWalletClBindingZfb = xsWalletClBindingZfb;
    this.xsWalletClFaq = xsWalletClFaq;
    this.xsWalletClIncome = xsWalletClIncome;
    this.xsWalletClServicePhone = xsWalletClServicePhone;
    this.xsWalletClVerify = xsWalletClVerify;
    this.xsWalletRlTransactionDetail = xsWalletRlTransactionDetail;
    this.xsWalletTvPay = xsWalletTvPay;
    this.xsWalletTvVerifyState = xsWalletTvVerifyState;
    this.xsWalletTvWxAccounts = xsWalletTvWxAccounts;
    this.xsWalletTvWxUnbind = xsWalletTvWxUnbind;
    this.xsWalletTvXscostnum = xsWalletTvXscostnum;
    this.xsWalletTvZfbAccounts = xsWalletTvZfbAccounts;
    this.xsWalletTvZfbUnbind = xsWalletTvZfbUnbind;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was inflated or handed to bind, so adding it to a parent shows
    // exactly the views the fields point to.
    return rootView;
  }

  @NonNull
  public static ActivityXsMyWalletBinding inflate(@NonNull LayoutInflater layoutInflater) {
    // Inflates with no parent and does not attach, so the caller must add getRoot() to a container
    // itself.
    return inflate(layoutInflater, null, false);
  }

  @NonNull
  public static ActivityXsMyWalletBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent; viewGroup is used only for the root's layout params, and attaching is done
    // separately below.
    View root = layoutInflater.inflate(R.layout.activity_xs_my_wallet, viewGroup, false);
    // If attachToParent is true then viewGroup must be non-null, or the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      viewGroup.addView(root);
    }
    // bind does the lookups, so inflating and binding an already-inflated view share one code
    // path.
    return bind(root);
  }

  @NonNull
  public static ActivityXsMyWalletBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the error path after it can read which id was being
    // looked up when a lookup failed.
    int id;
    // Any failed lookup breaks out of this block to the error path, and the return inside it is
    // reached only when all 25 views are found.
    missingId: {
      id = R.id.constraintlayout;
      // findChildViewById returns null when no view with this id exists under rootView. For
      // example, if imageview3 is absent, id is left as R.id.imageview3 and none of the later
      // lookups run.
      ConstraintLayout constraintlayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintlayout == null) {
        break missingId;
      }

      id = R.id.constraintlayout1;
      ConstraintLayout constraintlayout1 = ViewBindings.findChildViewById(rootView, id);
      if (constraintlayout1 == null) {
        break missingId;
      }

      id = R.id.imageview;
      ImageView imageview = ViewBindings.findChildViewById(rootView, id);
      if (imageview == null) {
        break missingId;
      }

      id = R.id.imageview1;
      ImageView imageview1 = ViewBindings.findChildViewById(rootView, id);
      if (imageview1 == null) {
        break missingId;
      }

      id = R.id.imageview2;
      ImageView imageview2 = ViewBindings.findChildViewById(rootView, id);
      if (imageview2 == null) {
        break missingId;
      }

      id = R.id.imageview3;
      ImageView imageview3 = ViewBindings.findChildViewById(rootView, id);
      if (imageview3 == null) {
        break missingId;
      }

      id = R.id.imageview4;
      ImageView imageview4 = ViewBindings.findChildViewById(rootView, id);
      if (imageview4 == null) {
        break missingId;
      }

      id = R.id.imageview5;
      ImageView imageview5 = ViewBindings.findChildViewById(rootView, id);
      if (imageview5 == null) {
        break missingId;
      }

      id = R.id.imageview6;
      ImageView imageview6 = ViewBindings.findChildViewById(rootView, id);
      if (imageview6 == null) {
        break missingId;
      }

      id = R.id.imageview7;
      ImageView imageview7 = ViewBindings.findChildViewById(rootView, id);
      if (imageview7 == null) {
        break missingId;
      }

      id = R.id.textview;
      TextView textview = ViewBindings.findChildViewById(rootView, id);
      if (textview == null) {
        break missingId;
      }

      id = R.id.xs_wallet_cl_binding_wx;
      ConstraintLayout xsWalletClBindingWx = ViewBindings.findChildViewById(rootView, id);
      if (xsWalletClBindingWx == null) {
        break missingId;
      }

      id = R.id.xs_wallet_cl_binding_zfb;
      ConstraintLayout xsWalletClBindingZfb = ViewBindings.findChildViewById(rootView, id);
      if (xsWalletClBindingZfb == null) {
        break missingId;
      }

      id = R.id.xs_wallet_cl_faq;
      ConstraintLayout xsWalletClFaq = ViewBindings.findChildViewById(rootView, id);
      if (xsWalletClFaq == null) {
        break missingId;
      }

      id = R.id.xs_wallet_cl_income;
      ConstraintLayout xsWalletClIncome = ViewBindings.findChildViewById(rootView, id);
      if (xsWalletClIncome == null) {
        break missingId;
      }

      id = R.id.xs_wallet_cl_service_phone;
      ConstraintLayout xsWalletClServicePhone = ViewBindings.findChildViewById(rootView, id);
      if (xsWalletClServicePhone == null) {
        break missingId;
      }

      id = R.id.xs_wallet_cl_verify;
      ConstraintLayout xsWalletClVerify = ViewBindings.findChildViewById(rootView, id);
      if (xsWalletClVerify == null) {
        break missingId;
      }

		// The transaction detail entry is the only RelativeLayout here; if the layout changes its
		// type, this declared type must change with it.
		id = R.id.xs_wallet_rl_transaction_detail;
		RelativeLayout xsWalletRlTransactionDetail = ViewBindings.findChildViewById(rootView, id);
		if (xsWalletRlTransactionDetail == null) {
		  break missingId;
		}

      id = R.id.xs_wallet_tv_pay;
      TextView xsWalletTvPay = ViewBindings.findChildViewById(rootView, id);
      if (xsWalletTvPay == null) {
        break missingId;
      }

      id = R.id.xs_wallet_tv_verify_state;
      TextView xsWalletTvVerifyState = ViewBindings.findChildViewById(rootView, id);
      if (xsWalletTvVerifyState == null) {
        break missingId;
      }

      id = R.id.xs_wallet_tv_wx_accounts;
      TextView xsWalletTvWxAccounts = ViewBindings.findChildViewById(rootView, id);
      if (xsWalletTvWxAccounts == null) {
        break missingId;
      }

      id = R.id.xs_wallet_tv_wx_unbind;
      TextView xsWalletTvWxUnbind = ViewBindings.findChildViewById(rootView, id);
      if (xsWalletTvWxUnbind == null) {
        break missingId;
      }

      id = R.id.xs_wallet_tv_xscostnum;
      TextView xsWalletTvXscostnum = ViewBindings.findChildViewById(rootView, id);
      if (xsWalletTvXscostnum == null) {
        break missingId;
      }

      id = R.id.xs_wallet_tv_zfb_accounts;
      TextView xsWalletTvZfbAccounts = ViewBindings.findChildViewById(rootView, id);
      if (xsWalletTvZfbAccounts == null) {
        break missingId;
      }

      id = R.id.xs_wallet_tv_zfb_unbind;
      TextView xsWalletTvZfbUnbind = ViewBindings.findChildViewById(rootView, id);
      if (xsWalletTvZfbUnbind == null) {
        break missingId;
      }

      // The cast assumes the layout's top-level view is a ConstraintLayout, and any other root
      // type throws a ClassCastException here.
      return new ActivityXsMyWalletBinding((ConstraintLayout) rootView, constraintlayout, constraintlayout1, imageview, imageview1, imageview2, imageview3, imageview4, imageview5, imageview6, imageview7, textview, xsWalletClBindingWx, xsWalletClBindingZfb, xsWalletClFaq, xsWalletClIncome, xsWalletClServicePhone, xsWalletClVerify, xsWalletRlTransactionDetail, xsWalletTvPay, xsWalletTvVerifyState, xsWalletTvWxAccounts, xsWalletTvWxUnbind, xsWalletTvXscostnum, xsWalletTvZfbAccounts, xsWalletTvZfbUnbind);
    }
    // Turns the numeric id into its resource name, so the message names the first missing view in
    // lookup order rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception instead of returning null lets callers use every field without
    // null checks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
