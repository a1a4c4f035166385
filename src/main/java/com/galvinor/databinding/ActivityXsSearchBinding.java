/*
 * Wraps the search screen's inflated view tree in an object whose public final fields point at
 * fourteen required child views, so callers reach them without repeated id lookups. Both inflate
 * overloads funnel into bind, which is the only caller of the private constructor. bind either
 * finds every child under the root or throws, so no field of a returned instance is null. The root
 * must be a ConstraintLayout, and getRoot hands that same object back.
 */
package com.galvinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;
import com.galvinor.R;

public final class ActivityXsSearchBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintlayout;

  @NonNull
  public final ImageView imageview;

  @NonNull
  public final TextView textview;

  @NonNull
  public final ConstraintLayout xsSearchClResult;

  @NonNull
  public final ConstraintLayout xsSearchClToolbar;

  @NonNull
  public final DslTabLayout xsSearchDtlResultTab;

  @NonNull
  public final AppCompatEditText xsSearchEtContent;

  @NonNull
  public final ImageView xsSearchIvBack;

  @NonNull
  public final ImageView xsSearchIvContentClear;

  @NonNull
  public final NestedScrollView xsSearchNslRecord;

  @NonNull
  public final RecyclerView xsSearchRlRecord;

  @NonNull
  public final TextView xsSearchTvClearRecord;

  @NonNull
  public final TextView xsSearchTvSearch;

  @NonNull
  public final ViewPager2 xsSearchVp2Result;

  /**
   * Private, so instances come only from bind after every argument has been found; it only stores
   * references and performs no lookups itself.
   */
  private ActivityXsSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintlayout, @NonNull ImageView imageview,
      @NonNull TextView textview, @NonNull ConstraintLayout xsSearchClResult,
      @NonNull ConstraintLayout xsSearchClToolbar, @NonNull DslTabLayout xsSearchDtlResultTab,
      @NonNull AppCompatEditText xsSearchEtContent, @NonNull ImageView xsSearchIvBack,
      @NonNull ImageView xsSearchIvContentClear, @NonNull NestedScrollView xsSearchNslRecord,
      @NonNull RecyclerView xsSearchRlRecord, @NonNull TextView xsSearchTvClearRecord,
      @NonNull TextView xsSearchTvSearch, @NonNull ViewPager2 xsSearchVp2Result) {
    this.rootView = rootView;
    this.constraintlayout = constraintlayout;
    this.imageview = imageview;
    this.textview = textview;
    this.xsSearchClResult = xsSearchClResult;
    this.xsSearchClToolbar = xsSearchClToolbar;
    this.xsSearchDtlResultTab = xsSearchDtlResultTab;
    this.xsSearchEtContent = xsSearchEtContent;
    this.xsSearchIvBack = xsSearchIvBack;
    this.xsSearchIvContentClear = xsSearchIvContentClear;
    this.xsSearchNslRecord = xsSearchNslRecord;
    this.xsSearchRlRecord = xsSearchRlRecord;
    this.xsSearchTvClearRecord = xsSearchTvClearRecord;
    this.xsSearchTvSearch = xsSearchTvSearch;
    this.xsSearchVp2Result = xsSearchVp2Result;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so LayoutInflater drops the layout attributes on the layout's root and
   * returns a detached view.
   */
  @NonNull
  public static ActivityXsSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityXsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, because LayoutInflater returns the parent rather
    // than the inflated root when attaching, and bind needs the root; a non-null parent is still
    // used to build the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_xs_search, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly; the view is added before bind runs, so a bind failure leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityXsSearchBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // The labelled block lets each failed lookup jump straight to the throw after the block; id is
    // assigned before each lookup, so at the jump it still holds the id that was not found.
    missingId: {
      id = R.id.constraintlayout;
      // findChildViewById is generic, so a view with this id but another type fails here with
      // ClassCastException rather than producing null.
      ConstraintLayout constraintlayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintlayout == null) {
        break missingId;
      }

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

      id = R.id.xs_search_cl_result;
      ConstraintLayout xsSearchClResult = ViewBindings.findChildViewById(rootView, id);
      if (xsSearchClResult == null) {
        break missingId;
      }

      id = R.id.xs_search_cl_toolbar;
      ConstraintLayout xsSearchClToolbar = ViewBindings.findChildViewById(rootView, id);
      if (xsSearchClToolbar == null) {
        break missingId;
      }

      id = R.id.xs_search_dtl_result_tab;
      DslTabLayout xsSearchDtlResultTab = ViewBindings.findChildViewById(rootView, id);
      if (xsSearchDtlResultTab == null) {
        break missingId;
      }

      id = R.id.xs_search_et_content;
      AppCompatEditText xsSearchEtContent = ViewBindings.findChildViewById(rootView, id);
      if (xsSearchEtContent == null) {
        break missingId;
      }

      id = R.id.xs_search_iv_back;
      ImageView xsSearchIvBack = ViewBindings.findChildViewById(rootView, id);
      if (xsSearchIvBack == null) {
        break missingId;
      }

      id = R.id.xs_search_iv_content_clear;
      ImageView xsSearchIvContentClear = ViewBindings.findChildViewById(rootView, id);
      if (xsSearchIvContentClear == null) {
        break missingId;
      }

      id = R.id.xs_search_nsl_record;
      NestedScrollView xsSearchNslRecord = ViewBindings.findChildViewById(rootView, id);
      if (xsSearchNslRecord == null) {
        break missingId;
      }

      id = R.id.xs_search_rl_record;
      RecyclerView xsSearchRlRecord = ViewBindings.findChildViewById(rootView, id);
      if (xsSearchRlRecord == null) {
        break missingId;
      }

      id = R.id.xs_search_tv_clear_record;
      TextView xsSearchTvClearRecord = ViewBindings.findChildViewById(rootView, id);
      if (xsSearchTvClearRecord == null) {
        break missingId;
      }

      id = R.id.xs_search_tv_search;
      TextView xsSearchTvSearch = ViewBindings.findChildViewById(rootView, id);
      if (xsSearchTvSearch == null) {
        break missingId;
      }

      id = R.id.xs_search_vp2_result;
      ViewPager2 xsSearchVp2Result = ViewBindings.findChildViewById(rootView, id);
      if (xsSearchVp2Result == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast requires the layout root to be a
      // ConstraintLayout, otherwise ClassCastException is thrown instead of the missing-view
      // error.
      return new ActivityXsSearchBinding((ConstraintLayout) rootView, constraintlayout, imageview,
          textview, xsSearchClResult, xsSearchClToolbar, xsSearchDtlResultTab, xsSearchEtContent,
          xsSearchIvBack, xsSearchIvContentClear, xsSearchNslRecord, xsSearchRlRecord,
          xsSearchTvClearRecord, xsSearchTvSearch, xsSearchVp2Result);
    }
    // Example: if xs_search_iv_back is the first id not found, id still equals
    // R.id.xs_search_iv_back and the message ends with its full resource name of the form
    // package:id/xs_search_iv_back. Lookups run in the string order of the names, so when several
    // views are missing only the earliest in that order is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
