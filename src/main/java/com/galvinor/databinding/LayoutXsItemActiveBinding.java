/*
 * Finds the child views of layout_xs_item_active once and keeps them in final fields, so callers
 * reach them without searching the tree again. Both inflate overloads end in bind, and bind runs
 * the constructor. The constructor casts the root to ConstraintLayout and throws
 * NullPointerException if any of the nine children is absent, so a finished binding holds no null
 * view. Field names differ from the layout ids; for example, ivArrow is the xs_active_iv_badge
 * view and tvFansCount is xs_active_tv_usernum.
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

/** View binding of layout_xs_item_active.xml. */
public final class LayoutXsItemActiveBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;
  @NonNull public final ImageView ivCover;
  @NonNull public final TextView tvTitle;
  @NonNull public final TextView tvSubTitle;
  @NonNull public final TextView tvStatus;
  @NonNull public final ImageView ivStartTime;
  @NonNull public final TextView tvStartTime;
  @NonNull public final ImageView ivArrow;
  @NonNull public final TextView tvBonus;
  @NonNull public final TextView tvFansCount;

  /**
   * The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
   */
  private LayoutXsItemActiveBinding(@NonNull View root) {
    rootView = (ConstraintLayout) root;
    ivCover = ViewBindings.findChildViewById(root, R.id.xs_active_iv_img);
    tvTitle = ViewBindings.findChildViewById(root, R.id.xs_active_tv_name);
    tvSubTitle = ViewBindings.findChildViewById(root, R.id.xs_active_tv_des);
    tvStatus = ViewBindings.findChildViewById(root, R.id.xs_active_tv_state);
    ivStartTime = ViewBindings.findChildViewById(root, R.id.xs_active_iv_start);
    tvStartTime = ViewBindings.findChildViewById(root, R.id.xs_active_tv_start_time);
    ivArrow = ViewBindings.findChildViewById(root, R.id.xs_active_iv_badge);
    tvBonus = ViewBindings.findChildViewById(root, R.id.xs_active_tv_amount);
    tvFansCount = ViewBindings.findChildViewById(root, R.id.xs_active_tv_usernum);
    // Runs after all nine lookups, so the message names the layout but not which child was absent.
    if (ivCover == null || tvTitle == null || tvSubTitle == null || tvStatus == null || ivStartTime == null || tvStartTime == null || ivArrow == null || tvBonus == null || tvFansCount == null) throw new NullPointerException("Missing required view in layout_xs_item_active");
  }

  @Override @NonNull public ConstraintLayout getRoot() { return rootView; }

  /**
   * Inflates with no parent and never attaches.
   */
  @NonNull public static LayoutXsItemActiveBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }

  @NonNull public static LayoutXsItemActiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, then adds the view only when asked. With attachToParent
    // true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_xs_item_active, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  /**
   * Use this on a view that is already inflated, such as a recycled row; it performs the same
   * checks as inflate.
   */
  @NonNull public static LayoutXsItemActiveBinding bind(@NonNull View rootView) { return new LayoutXsItemActiveBinding(rootView); }
}
