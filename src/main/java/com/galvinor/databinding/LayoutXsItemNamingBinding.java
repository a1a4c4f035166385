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
  @NonNull public final View b;
  @NonNull public final ImageView c;
  @NonNull public final ImageView d;
  @NonNull public final TextView e;
  @NonNull public final ImageView f;

  private LayoutXsItemNamingBinding(@NonNull View root) {
    rootView = (ConstraintLayout) root;
    b = ViewBindings.findChildViewById(root, R.id.xs_item_naming_v_bg);
    c = ViewBindings.findChildViewById(root, R.id.xs_item_naming_icon);
    d = ViewBindings.findChildViewById(root, R.id.xs_item_naming_icon_frame);
    e = ViewBindings.findChildViewById(root, R.id.xs_item_naming_title);
    f = ViewBindings.findChildViewById(root, R.id.xs_item_naming_arrows);
    if (b == null || c == null || d == null || e == null || f == null) throw new NullPointerException("Missing required view in layout_xs_item_naming");
  }

  @Override @NonNull public ConstraintLayout getRoot() { return rootView; }

  @NonNull public static LayoutXsItemNamingBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }

  @NonNull public static LayoutXsItemNamingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_xs_item_naming, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull public static LayoutXsItemNamingBinding bind(@NonNull View rootView) { return new LayoutXsItemNamingBinding(rootView); }
}
