/*
 * Holds typed references to the root and eight child views of the fragment_xs_active layout,
 * including a DslTabLayout from the com.angcyo.tablayout library and a ViewPager2. inflate builds
 * the view tree and passes its root to bind. bind looks up the eight ids in the constructor's
 * parameter order. It creates the instance only when all eight are found, and otherwise throws a
 * NullPointerException naming the first missing id.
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
import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;
import com.galvinor.R;

public final class FragmentXsActiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A child ConstraintLayout with id constraintlayout, separate from rootView, which getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView1;

  /**
   * Bound from id xs_active_iv__select_time, with two underscores in the id; the field name does
   * not follow the id.
   */
  @NonNull
  public final ImageView selectTimeIcon;

  @NonNull
  public final TextView searchContent;

  @NonNull
  public final ImageView searchClearIcon;

  /**
   * The DslTabLayout type comes from an external library, so that library must be on the classpath
   * for this class to load.
   */
  @NonNull
  public final DslTabLayout tabClass;

  @NonNull
  public final ViewPager2 itemListPager;

  private FragmentXsActiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView,
      @NonNull ImageView imageView1, @NonNull ImageView xsActiveIvSelectTime,
      @NonNull TextView xsActiveSearchContent, @NonNull ImageView xsActiveSearchIvClear,
      @NonNull DslTabLayout xsActiveTabClass, @NonNull ViewPager2 xsActiveVp2ItemList) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.imageView = imageView;
    this.imageView1 = imageView1;
    this.selectTimeIcon = xsActiveIvSelectTime;
    this.searchContent = xsActiveSearchContent;
    this.searchClearIcon = xsActiveSearchIvClear;
    this.tabClass = xsActiveTabClass;
    this.itemListPager = xsActiveVp2ItemList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentXsActiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment; the caller places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentXsActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root, not parent; the attachment below,
    // when requested, needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_xs_active, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentXsActiveBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.constraintlayout;
      // Assigning the generic lookup result casts it to ConstraintLayout; a different view class
      // under this id throws a ClassCastException rather than breaking out.
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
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

      id = R.id.xs_active_iv__select_time;
      ImageView selectTimeIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectTimeIcon == null) {
        break missingId;
      }

      id = R.id.xs_active_search_content;
      TextView searchContent = ViewBindings.findChildViewById(rootView, id);
      if (searchContent == null) {
        break missingId;
      }

      id = R.id.xs_active_search_iv_clear;
      ImageView searchClearIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchClearIcon == null) {
        break missingId;
      }

      id = R.id.xs_active_tab_class;
      DslTabLayout tabClass = ViewBindings.findChildViewById(rootView, id);
      if (tabClass == null) {
        break missingId;
      }

      id = R.id.xs_active_vp2_item_list;
      // Requires a ViewPager2 under this id; the binding finds the view but does not set an
      // adapter.
      ViewPager2 itemListPager = ViewBindings.findChildViewById(rootView, id);
      if (itemListPager == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; argument order must match
      // the constructor, since three parameters are ImageView.
      return new FragmentXsActiveBinding((ConstraintLayout) rootView, constraintLayout, imageView,
          imageView1, selectTimeIcon, searchContent, searchClearIcon, tabClass, itemListPager);
    }
    // Uses the id left by the failed step, so the message names only the first absent view, never
    // later ones.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
