/*
 * Binds the transaction-detail layout, pairing a SmartRefreshLayout with a RecyclerView below a
 * ConstraintLayout root. Both inflate entry points end in bind, which resolves both children by id
 * before building the object. A missing child aborts with a NullPointerException naming its
 * resource, and a root of another type fails the cast. The fields are final and are set only by
 * the private constructor.
 */
package com.galvinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.galvinor.R;

public final class ActivityXsTransactionDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SmartRefreshLayout xsTransactionDetailListRefreshLayout;

  @NonNull
  public final RecyclerView xsTransactionDetailListRlContent;

  private ActivityXsTransactionDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull SmartRefreshLayout xsTransactionDetailListRefreshLayout,
      @NonNull RecyclerView xsTransactionDetailListRlContent) {
    this.rootView = rootView;
    this.xsTransactionDetailListRefreshLayout = xsTransactionDetailListRefreshLayout;
    this.xsTransactionDetailListRlContent = xsTransactionDetailListRlContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityXsTransactionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the returned root has no parent view until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityXsTransactionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView adds the view exactly once when attachToParent
    // is true; in that case parent must not be null.
    View root = inflater.inflate(R.layout.activity_xs_transaction_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityXsTransactionDetailBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding that view's id.
    int id;
    missingId: {
      // Lookup order decides which id is reported: this refresh layout is checked before the list.
      id = R.id.xs_transaction_detail_list_refreshLayout;
      SmartRefreshLayout xsTransactionDetailListRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (xsTransactionDetailListRefreshLayout == null) {
        break missingId;
      }

      id = R.id.xs_transaction_detail_list_rl_content;
      RecyclerView xsTransactionDetailListRlContent = ViewBindings.findChildViewById(rootView, id);
      if (xsTransactionDetailListRlContent == null) {
        break missingId;
      }

      return new ActivityXsTransactionDetailBinding((ConstraintLayout) rootView,
          xsTransactionDetailListRefreshLayout, xsTransactionDetailListRlContent);
    }
    // getResourceName turns the int id into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
