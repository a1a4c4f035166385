/*
 * Holds typed references to the child views of layout_xs_item_naming so callers need no lookups of
 * their own. Both inflate overloads lead to bind, and bind to the private constructor, which looks
 * up every child once and fails at once if any is absent. getRoot exposes the root as a
 * ConstraintLayout.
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

/** View binding of layout_xs_item_naming.xml. */
public final class LayoutXsItemNamingBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;
  @NonNull public final View xsItemNamingVBg;
  @NonNull public final ImageView xsItemNamingIcon;
  @NonNull public final ImageView xsItemNamingIconFrame;
  @NonNull public final TextView xsItemNamingTitle;
  @NonNull public final ImageView xsItemNamingArrows;

  private LayoutXsItemNamingBinding(@NonNull View root) {
    // The cast throws ClassCastException if the view given to bind is not a ConstraintLayout, so
    // the layout's root must stay one.
    rootView = (ConstraintLayout) root;
    xsItemNamingVBg = ViewBindings.findChildViewById(root, R.id.xs_item_naming_v_bg);
    xsItemNamingIcon = ViewBindings.findChildViewById(root, R.id.xs_item_naming_icon);
    xsItemNamingIconFrame = ViewBindings.findChildViewById(root, R.id.xs_item_naming_icon_frame);
    xsItemNamingTitle = ViewBindings.findChildViewById(root, R.id.xs_item_naming_title);
    xsItemNamingArrows = ViewBindings.findChildViewById(root, R.id.xs_item_naming_arrows);
    // One missing id aborts binding with a single message that names the layout but not which view
    // was absent.
    if (xsItemNamingVBg == null || xsItemNamingIcon == null || xsItemNamingIconFrame == null || xsItemNamingTitle == null || xsItemNamingArrows == null) throw new NullPointerException("Missing required view in layout_xs_item_naming");
  }

  @Override @NonNull public ConstraintLayout getRoot() { return rootView; }

  @NonNull public static LayoutXsItemNamingBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }

  @NonNull public static LayoutXsItemNamingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false lets the root's layout_ attributes resolve
    // against parent; the root is then added by hand only when asked, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_xs_item_naming, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull public static LayoutXsItemNamingBinding bind(@NonNull View rootView) { return new LayoutXsItemNamingBinding(rootView); }
}
