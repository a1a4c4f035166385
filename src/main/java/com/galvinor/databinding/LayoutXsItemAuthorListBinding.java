/*
 * Finds the four child views of layout_xs_item_author_list once and keeps them in final fields.
 * Both inflate overloads end in bind, which runs the constructor. The constructor casts the root
 * to ConstraintLayout and throws NullPointerException if any of the four is absent. rankImage is
 * the xs_author_list_iv_head_portrait_frame view, and countText is xs_author_list_tv_video_num.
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

/** View binding of layout_xs_item_author_list.xml. */
public final class LayoutXsItemAuthorListBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;
  @NonNull public final ImageView avatarImage;
  @NonNull public final ImageView rankImage;
  @NonNull public final TextView nameText;
  @NonNull public final TextView countText;

  private LayoutXsItemAuthorListBinding(@NonNull View root) {
    // Throws ClassCastException if the root is not a ConstraintLayout.
    rootView = (ConstraintLayout) root;
    avatarImage = ViewBindings.findChildViewById(root, R.id.xs_author_list_iv_head_portrait);
    rankImage = ViewBindings.findChildViewById(root, R.id.xs_author_list_iv_head_portrait_frame);
    nameText = ViewBindings.findChildViewById(root, R.id.xs_author_list_tv_name);
    countText = ViewBindings.findChildViewById(root, R.id.xs_author_list_tv_video_num);
    // One combined check, so the message does not say which view was absent.
    if (avatarImage == null || rankImage == null || nameText == null || countText == null) throw new NullPointerException("Missing required view in layout_xs_item_author_list");
  }

  @Override @NonNull public ConstraintLayout getRoot() { return rootView; }

  @NonNull public static LayoutXsItemAuthorListBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }

  @NonNull public static LayoutXsItemAuthorListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the view only when asked; attaching with a null parent
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_xs_item_author_list, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  /**
   * Binds an already inflated view with the same checks.
   */
  @NonNull public static LayoutXsItemAuthorListBinding bind(@NonNull View rootView) { return new LayoutXsItemAuthorListBinding(rootView); }
}
