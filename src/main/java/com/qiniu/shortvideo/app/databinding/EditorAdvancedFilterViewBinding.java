/*
 * Binds the advanced-filter editor panel, a LinearLayout root that holds a filter list and a
 * confirm button. inflate inflates the layout and hands it to bind. bind finds the two children in
 * order and builds the binding only once both are present; a missing one throws a
 * NullPointerException naming its id.
 */
package com.qiniu.shortvideo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qiniu.shortvideo.app.R;

/**
 * The root here is a LinearLayout, unlike the ConstraintLayout roots of the screen bindings, and
 * bind casts to that type to match.
 */
public final class EditorAdvancedFilterViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the RecyclerView reference is stored; nothing here gives it an adapter or layout manager,
   * so the caller must supply both.
   */
  @NonNull
  public final RecyclerView advancedFilterListView;

  @NonNull
  public final ImageButton confirmBtn;

  private EditorAdvancedFilterViewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView advancedFilterListView, @NonNull ImageButton confirmBtn) {
    this.rootView = rootView;
    this.advancedFilterListView = advancedFilterListView;
    this.confirmBtn = confirmBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditorAdvancedFilterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditorAdvancedFilterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's root; a true attachToParent
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.editor_advanced_filter_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditorAdvancedFilterViewBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    missingId: {
      // The list is checked first: if both children are missing, the exception names
      // advanced_filter_list_view, not confirm_btn.
      id = R.id.advanced_filter_list_view;
      RecyclerView advancedFilterListView = ViewBindings.findChildViewById(rootView, id);
      if (advancedFilterListView == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      ImageButton confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException after both lookups
      // have succeeded.
      return new EditorAdvancedFilterViewBinding((LinearLayout) rootView, advancedFilterListView,
          confirmBtn);
    }
    // The numeric id is turned into its package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
