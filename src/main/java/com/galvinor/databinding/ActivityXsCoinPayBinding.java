/*
 * Wraps the coin payment screen's layout. inflate builds the view tree, then bind finds seven
 * required child views by ID and stores them in public final fields next to the ConstraintLayout
 * root. Callers pass getRoot to the screen and use the fields to reach the two images, the product
 * RecyclerView and the four text views. If any one of those views is missing, binding stops with
 * an exception instead of leaving a field null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvinor.R;

@SuppressWarnings("all")
public final class ActivityXsCoinPayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageview;

  @NonNull
  public final TextView textview;

  @NonNull
  public final ImageView xsPayIvAgreement;

  @NonNull
  public final RecyclerView xsPayRvProductList;

  @NonNull
  public final TextView xsPayTvAgreement;

  @NonNull
  public final TextView xsPayTvPay;

  @NonNull
  public final TextView xsPayTvXscostnum;

  /**
   * The constructor is private, so bind is the only way to create an instance, and bind calls it
   * only after every lookup has passed its null check; that is what makes each field non-null.
   */
  private ActivityXsCoinPayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageview,
      @NonNull TextView textview,
      @NonNull ImageView xsPayIvAgreement,
      @NonNull RecyclerView xsPayRvProductList,
      @NonNull TextView xsPayTvAgreement,
      @NonNull TextView xsPayTvPay,
      @NonNull TextView xsPayTvXscostnum) {
    this.rootView = rootView;
    this.imageview = imageview;
    this.textview = textview;
    this.xsPayIvAgreement = xsPayIvAgreement;
    this.xsPayRvProductList = xsPayRvProductList;
    this.xsPayTvAgreement = xsPayTvAgreement;
    this.xsPayTvPay = xsPayTvPay;
    this.xsPayTvXscostnum = xsPayTvXscostnum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityXsCoinPayBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build the root's layout params from, so the
    // root's layout_ attributes are dropped until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityXsCoinPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here, so the inflater uses parent only to build layout params and
    // attaching is done by hand below. Calling with attachToParent true and a null parent ends in
    // a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_xs_coin_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityXsCoinPayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores the ID in id before its lookup, so when a lookup returns null and the break
    // skips the return, id holds the first view not found. For example, if imageview and textview
    // resolve but xs_pay_iv_agreement does not, the last four lookups never run and the message
    // names xs_pay_iv_agreement.
    missingId: {
      id = R.id.imageview;
      ImageView imageview = ViewBindings.findChildViewById(rootView, id);
      if (imageview == null) {
        break missingId;
      }

      id = R.id.textview;
      TextView textview = ViewBindings.findChildViewById(rootView, id);
      if (textview == null) {
        break missingId;
      }

      id = R.id.xs_pay_iv_agreement;
      ImageView xsPayIvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (xsPayIvAgreement == null) {
        break missingId;
      }

      id = R.id.xs_pay_rv_product_list;
      RecyclerView xsPayRvProductList = ViewBindings.findChildViewById(rootView, id);
      if (xsPayRvProductList == null) {
        break missingId;
      }

      id = R.id.xs_pay_tv_agreement;
      TextView xsPayTvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (xsPayTvAgreement == null) {
        break missingId;
      }

      id = R.id.xs_pay_tv_pay;
      TextView xsPayTvPay = ViewBindings.findChildViewById(rootView, id);
      if (xsPayTvPay == null) {
        break missingId;
      }

      id = R.id.xs_pay_tv_xscostnum;
      TextView xsPayTvXscostnum = ViewBindings.findChildViewById(rootView, id);
      if (xsPayTvXscostnum == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; any other root type
      // throws ClassCastException here, after every lookup has already succeeded.
      return new ActivityXsCoinPayBinding((ConstraintLayout) rootView, imageview, textview,
          xsPayIvAgreement, xsPayRvProductList, xsPayTvAgreement, xsPayTvPay, xsPayTvXscostnum);
    }
    // getResourceName turns the numeric ID into its full resource name, ending in id/ and the
    // entry name, so the message names the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
