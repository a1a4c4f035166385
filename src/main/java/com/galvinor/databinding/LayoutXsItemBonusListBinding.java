/*
 * Finds the four child views of layout_xs_item_bonus_list once and keeps them in final fields.
 * Both inflate overloads end in bind, which runs the constructor. The constructor casts the root
 * to ConstraintLayout and throws NullPointerException if any child is absent. awardsNameText is
 * the xs_bonus_list_iv_awards_name view and bonusText is xs_bonus_list_iv_awards_total, both
 * TextViews despite their iv ids.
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

/** View binding of layout_xs_item_bonus_list.xml. */
public final class LayoutXsItemBonusListBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;
  @NonNull public final ImageView backImage;
  @NonNull public final ImageView awardsImage;
  @NonNull public final TextView awardsNameText;
  @NonNull public final TextView bonusText;

  private LayoutXsItemBonusListBinding(@NonNull View root) {
    // Throws ClassCastException if the root is not a ConstraintLayout.
    rootView = (ConstraintLayout) root;
    backImage = ViewBindings.findChildViewById(root, R.id.xs_bonus_list_iv_bg);
    awardsImage = ViewBindings.findChildViewById(root, R.id.xs_bonus_list_iv_awards_img);
    awardsNameText = ViewBindings.findChildViewById(root, R.id.xs_bonus_list_iv_awards_name);
    bonusText = ViewBindings.findChildViewById(root, R.id.xs_bonus_list_iv_awards_total);
    // One combined check, so the message does not say which view was absent.
    if (backImage == null || awardsImage == null || awardsNameText == null || bonusText == null) throw new NullPointerException("Missing required view in layout_xs_item_bonus_list");
  }

  @Override @NonNull public ConstraintLayout getRoot() { return rootView; }

  @NonNull public static LayoutXsItemBonusListBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }

  @NonNull public static LayoutXsItemBonusListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the view only when asked; attaching with a null parent
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_xs_item_bonus_list, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  /**
   * Binds an already inflated view with the same checks.
   */
  @NonNull public static LayoutXsItemBonusListBinding bind(@NonNull View rootView) { return new LayoutXsItemBonusListBinding(rootView); }
}
