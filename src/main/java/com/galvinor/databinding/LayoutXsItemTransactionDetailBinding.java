/*
 * Binds the transaction-detail item layout, exposing order id, time, title, type and amount texts
 * from a ConstraintLayout root. Both inflate overloads inflate the layout and route the root
 * through bind. Bind finds the five text views in order and builds the holder only when all exist;
 * otherwise it throws a NullPointerException naming the first missing id.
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

import com.galvinor.R;

/**
 * xs明细item
 */
public final class LayoutXsItemTransactionDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView orderIdText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView typeText;

  /**
   * Holds the amount text view; bind fills it last, so it is searched only after the other four
   * texts are found.
   */
  @NonNull
  public final TextView xsAmountText;

  private LayoutXsItemTransactionDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView orderIdText, @NonNull TextView timeText, @NonNull TextView titleText,
      @NonNull TextView typeText, @NonNull TextView xsAmountText) {
    this.rootView = rootView;
    this.orderIdText = orderIdText;
    this.timeText = timeText;
    this.titleText = titleText;
    this.typeText = typeText;
    this.xsAmountText = xsAmountText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutXsItemTransactionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutXsItemTransactionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps parent's layout parameters on the root without
    // adding it; addView below attaches it when requested and needs parent to be non-null in that
    // case.
    View root = inflater.inflate(R.layout.layout_xs_item_transaction_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutXsItemTransactionDetailBinding bind(@NonNull View rootView) {
    int id;
    // Worked case: if the type text is absent, the first three lookups succeed, id is left at
    // xs_item_detail_tv_type, the amount lookup is skipped, and control jumps to the throw below.
    missingId: {
      id = R.id.xs_item_detail_tv_orderid;
      TextView orderIdText = ViewBindings.findChildViewById(rootView, id);
      if (orderIdText == null) {
        break missingId;
      }

      id = R.id.xs_item_detail_tv_time;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.xs_item_detail_tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.xs_item_detail_tv_type;
      TextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      id = R.id.xs_item_detail_tv_xsamount;
      TextView xsAmountText = ViewBindings.findChildViewById(rootView, id);
      if (xsAmountText == null) {
        break missingId;
      }

      // The cast succeeds only when the root view is a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new LayoutXsItemTransactionDetailBinding((ConstraintLayout) rootView, orderIdText,
          timeText, titleText, typeText, xsAmountText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
