/*
 * Gives typed, non-null references to the views of the activity_xs_active_search layout, whose
 * root must be a ConstraintLayout. Both inflate overloads end in bind. bind looks up eleven child
 * ids in a fixed order and passes them all to the private constructor, so a binding exists only
 * when every view was found. The first absent id stops the lookup and is reported by its resource
 * name in a NullPointerException. Every field is final and set once, so each reference stays tied
 * to the one tree it was bound from.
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

import com.galvinor.R;

public final class ActivityXsActiveSearchBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows ViewBinding's View return type to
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
  public final ConstraintLayout xsSearchClToolbar;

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

  /**
   * Private, so bind is the only way in; by the time this runs, each argument has already been
   * checked for null.
   */
  private ActivityXsActiveSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintlayout, @NonNull ImageView imageview,
      @NonNull TextView textview, @NonNull ConstraintLayout xsSearchClToolbar,
      @NonNull AppCompatEditText xsSearchEtContent, @NonNull ImageView xsSearchIvBack,
      @NonNull ImageView xsSearchIvContentClear, @NonNull NestedScrollView xsSearchNslRecord,
      @NonNull RecyclerView xsSearchRlRecord, @NonNull TextView xsSearchTvClearRecord,
      @NonNull TextView xsSearchTvSearch) {
    this.rootView = rootView;
    this.constraintlayout = constraintlayout;
    this.imageview = imageview;
    this.textview = textview;
    this.xsSearchClToolbar = xsSearchClToolbar;
    this.xsSearchEtContent = xsSearchEtContent;
    this.xsSearchIvBack = xsSearchIvBack;
    this.xsSearchIvContentClear = xsSearchIvContentClear;
    this.xsSearchNslRecord = xsSearchNslRecord;
    this.xsSearchRlRecord = xsSearchRlRecord;
    this.xsSearchTvClearRecord = xsSearchTvClearRecord;
    this.xsSearchTvSearch = xsSearchTvSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the top of the inflated tree, not one of the field views; this is the view a caller
    // adds to a hierarchy.
    return rootView;
  }

  @NonNull
  public static ActivityXsActiveSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the layout_ attributes on the XML root are not resolved against any
    // parent and nothing is attached, so the caller must place getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityXsActiveSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed so the inflater returns the layout's own root rather than the parent;
    // parent, when given, still supplies the LayoutParams for that root.
    View root = inflater.inflate(R.layout.activity_xs_active_search, parent, false);
    // Attaching here, after inflation, adds the root as the parent's last child while bind still
    // receives the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityXsActiveSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The successful path returns from inside this block, so the code after it runs only when a
    // lookup failed, with id still holding the failing id.
    missingId: {
      id = R.id.constraintlayout;
      // findChildViewById searches rootView's descendants, not rootView itself; the generic result
      // is cast on assignment, so a view with this id but another class throws ClassCastException
      // instead of returning null.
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

      id = R.id.xs_search_cl_toolbar;
      ConstraintLayout xsSearchClToolbar = ViewBindings.findChildViewById(rootView, id);
      if (xsSearchClToolbar == null) {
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

      // The cast throws ClassCastException if bind is handed a root that is not a
      // ConstraintLayout.
      return new ActivityXsActiveSearchBinding((ConstraintLayout) rootView, constraintlayout,
          imageview, textview, xsSearchClToolbar, xsSearchEtContent, xsSearchIvBack,
          xsSearchIvContentClear, xsSearchNslRecord, xsSearchRlRecord, xsSearchTvClearRecord,
          xsSearchTvSearch);
    }
    // getResourceName gives the package:type/entry form, e.g. com.galvinor:id/xs_search_tv_search
    // when the last lookup was the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no caller can ever hold a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
