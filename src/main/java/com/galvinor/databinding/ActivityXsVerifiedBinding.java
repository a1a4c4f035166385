/*
 * Binds the views of the activity_xs_verified layout to typed final fields, so callers reach them
 * without doing their own lookups. Both inflate overloads lead into bind. bind looks up each
 * required child by id in a fixed order, then either builds the instance through the private
 * constructor or throws an exception naming the first id it could not find. Instances come only
 * from these static methods, and no field changes after construction. getRoot returns the
 * ConstraintLayout that bind was given.
 */
package com.galvinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvinor.R;

public final class ActivityXsVerifiedBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, whose return type narrows the ViewBinding contract
   * to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final ImageView xsVerifyIvBack;

  @NonNull
  public final TextView xsVerifyTvCardType;

  @NonNull
  public final TextView xsVerifyTvIdcard;

  @NonNull
  public final TextView xsVerifyTvName;

  @NonNull
  public final TextView xsVerifyTvPhone;

  @NonNull
  public final TextView xsVerifyTvTitle;

  private ActivityXsVerifiedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull TextView textView,
      @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull ImageView xsVerifyIvBack, @NonNull TextView xsVerifyTvCardType,
      @NonNull TextView xsVerifyTvIdcard, @NonNull TextView xsVerifyTvName,
      @NonNull TextView xsVerifyTvPhone, @NonNull TextView xsVerifyTvTitle) {
    // Stores each reference as given without checking it, because bind has already rejected any
    // lookup that came back null before calling here.
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.textView = textView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.xsVerifyIvBack = xsVerifyIvBack;
    this.xsVerifyTvCardType = xsVerifyTvCardType;
    this.xsVerifyTvIdcard = xsVerifyTvIdcard;
    this.xsVerifyTvName = xsVerifyTvName;
    this.xsVerifyTvPhone = xsVerifyTvPhone;
    this.xsVerifyTvTitle = xsVerifyTvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityXsVerifiedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached, and the layout's root element gets no LayoutParams from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityXsVerifiedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root itself rather than parent, and bind needs
    // that root; parent, when present, is still used to build the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_xs_verified, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityXsVerifiedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break from any check below skips the return and lands on the throw, with id still holding
    // the id of the lookup that failed.
    missingId: {
      id = R.id.constraintlayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.textview;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textview1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textview2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textview3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.xs_verify_iv_back;
      ImageView xsVerifyIvBack = ViewBindings.findChildViewById(rootView, id);
      if (xsVerifyIvBack == null) {
        break missingId;
      }

      id = R.id.xs_verify_tv_card_type;
      TextView xsVerifyTvCardType = ViewBindings.findChildViewById(rootView, id);
      if (xsVerifyTvCardType == null) {
        break missingId;
      }

      id = R.id.xs_verify_tv_idcard;
      TextView xsVerifyTvIdcard = ViewBindings.findChildViewById(rootView, id);
      if (xsVerifyTvIdcard == null) {
        break missingId;
      }

      id = R.id.xs_verify_tv_name;
      TextView xsVerifyTvName = ViewBindings.findChildViewById(rootView, id);
      if (xsVerifyTvName == null) {
        break missingId;
      }

      id = R.id.xs_verify_tv_phone;
      TextView xsVerifyTvPhone = ViewBindings.findChildViewById(rootView, id);
      if (xsVerifyTvPhone == null) {
        break missingId;
      }

      id = R.id.xs_verify_tv_title;
      TextView xsVerifyTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (xsVerifyTvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type raises
      // ClassCastException here.
      return new ActivityXsVerifiedBinding((ConstraintLayout) rootView, constraintLayout, textView,
          textView1, textView2, textView3, xsVerifyIvBack, xsVerifyTvCardType, xsVerifyTvIdcard,
          xsVerifyTvName, xsVerifyTvPhone, xsVerifyTvTitle);
    }
    // Example: if textview2 is the first view not found, id is R.id.textview2, and getResourceName
    // yields its package-qualified form, such as com.galvinor:id/textview2, which is appended to
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
