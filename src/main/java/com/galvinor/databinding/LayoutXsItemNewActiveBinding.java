/*
 * Binds the nine child views of one layout_xs_item_new_active item to public fields. An instance
 * comes from inflate, which inflates and then calls bind, or from bind on a view inflated
 * elsewhere; either way the private constructor resolves every view once. After that, callers read
 * the fields directly with no further lookups.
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

/** View binding of layout_xs_item_new_active.xml. */
public final class LayoutXsItemNewActiveBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;
  @NonNull public final TextView xsNewActiveTvTitle;
  @NonNull public final ImageView xsNewActiveIvImg;
  @NonNull public final TextView xsNewActiveTvState;
  @NonNull public final TextView xsNewActiveTvRewardName;
  @NonNull public final TextView xsNewActiveTvNamingName;
  @NonNull public final TextView xsNewActiveTvTypeName;
  @NonNull public final TextView xsNewActiveTvHotValue;
  @NonNull public final TextView xsNewActiveTvTime;
  @NonNull public final TextView xsNewActiveTvOpen;

  private LayoutXsItemNewActiveBinding(@NonNull View root) {
    // Only the root's descendants are searched for ids, through findChildViewById; the root itself
    // is never matched.
    rootView = (ConstraintLayout) root;
    xsNewActiveTvTitle = ViewBindings.findChildViewById(root, R.id.xs_new_active_tv_title);
    xsNewActiveIvImg = ViewBindings.findChildViewById(root, R.id.xs_new_active_iv_img);
    xsNewActiveTvState = ViewBindings.findChildViewById(root, R.id.xs_new_active_tv_state);
    xsNewActiveTvRewardName = ViewBindings.findChildViewById(root, R.id.xs_new_active_tv_reward_name);
    xsNewActiveTvNamingName = ViewBindings.findChildViewById(root, R.id.xs_new_active_tv_naming_name);
    xsNewActiveTvTypeName = ViewBindings.findChildViewById(root, R.id.xs_new_active_tv_type_name);
    xsNewActiveTvHotValue = ViewBindings.findChildViewById(root, R.id.xs_new_active_tv_hot_value);
    xsNewActiveTvTime = ViewBindings.findChildViewById(root, R.id.xs_new_active_tv_time);
    xsNewActiveTvOpen = ViewBindings.findChildViewById(root, R.id.xs_new_active_tv_open);
    // The fields are declared NonNull, and this check enforces it: any lookup that came back null
    // ends in a NullPointerException naming the layout instead of leaving a null field for
    // callers.
    if (xsNewActiveTvTitle == null || xsNewActiveIvImg == null || xsNewActiveTvState == null || xsNewActiveTvRewardName == null || xsNewActiveTvNamingName == null || xsNewActiveTvTypeName == null || xsNewActiveTvHotValue == null || xsNewActiveTvTime == null || xsNewActiveTvOpen == null) throw new NullPointerException("Missing required view in layout_xs_item_new_active");
  }

  @Override @NonNull public ConstraintLayout getRoot() { return rootView; }

  /**
   * With no parent, the inflater drops the root's own layout_ attributes, so the container it is
   * later added to decides its size.
   */
  @NonNull public static LayoutXsItemNewActiveBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }

  @NonNull public static LayoutXsItemNewActiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_xs_item_new_active, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull public static LayoutXsItemNewActiveBinding bind(@NonNull View rootView) { return new LayoutXsItemNewActiveBinding(rootView); }
}
