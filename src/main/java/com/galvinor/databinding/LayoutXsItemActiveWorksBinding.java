/*
 * Finds the eight child views of layout_xs_item_active_works once and keeps them in final fields.
 * Both inflate overloads end in bind, which runs the constructor. The constructor casts the root
 * to ConstraintLayout and throws NullPointerException if any child is absent, so a finished
 * binding never holds a null view. Several names differ from their ids: tvViewCount is
 * xs_active_works_tv_hot_value, tvBonus is xs_active_works_tv_expect_ranking, tvTagOriginator is
 * xs_active_works_tv_user_type, and tvActiveTag is xs_active_works_tv_label.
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

/** View binding of layout_xs_item_active_works.xml. */
public final class LayoutXsItemActiveWorksBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;
  @NonNull public final ImageView ivCover;
  @NonNull public final ImageView xsActiveWorksIvHeadPortrait;
  @NonNull public final TextView xsActiveWorksTvName;
  @NonNull public final TextView tvTagOriginator;
  @NonNull public final TextView tvActiveTag;
  @NonNull public final TextView tvViewCount;
  @NonNull public final TextView tvBonus;
  @NonNull public final TextView tvTime;

  private LayoutXsItemActiveWorksBinding(@NonNull View root) {
    // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
    rootView = (ConstraintLayout) root;
    ivCover = ViewBindings.findChildViewById(root, R.id.xs_active_works_iv_cover);
    xsActiveWorksIvHeadPortrait = ViewBindings.findChildViewById(root, R.id.xs_active_works_iv_head_portrait);
    xsActiveWorksTvName = ViewBindings.findChildViewById(root, R.id.xs_active_works_tv_name);
    tvTagOriginator = ViewBindings.findChildViewById(root, R.id.xs_active_works_tv_user_type);
    tvActiveTag = ViewBindings.findChildViewById(root, R.id.xs_active_works_tv_label);
    tvViewCount = ViewBindings.findChildViewById(root, R.id.xs_active_works_tv_hot_value);
    tvBonus = ViewBindings.findChildViewById(root, R.id.xs_active_works_tv_expect_ranking);
    tvTime = ViewBindings.findChildViewById(root, R.id.xs_active_works_tv_time);
    // Checked once after every lookup, so the message names the layout, not the absent child.
    if (ivCover == null || xsActiveWorksIvHeadPortrait == null || xsActiveWorksTvName == null || tvTagOriginator == null || tvActiveTag == null || tvViewCount == null || tvBonus == null || tvTime == null) throw new NullPointerException("Missing required view in layout_xs_item_active_works");
  }

  @Override @NonNull public ConstraintLayout getRoot() { return rootView; }

  /**
   * Inflates with no parent and never attaches.
   */
  @NonNull public static LayoutXsItemActiveWorksBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }

  @NonNull public static LayoutXsItemActiveWorksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the view is added afterwards only when asked. A true
    // attachToParent with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.layout_xs_item_active_works, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  /**
   * Binds an already inflated view with the same checks that inflate applies.
   */
  @NonNull public static LayoutXsItemActiveWorksBinding bind(@NonNull View rootView) { return new LayoutXsItemActiveWorksBinding(rootView); }
}
