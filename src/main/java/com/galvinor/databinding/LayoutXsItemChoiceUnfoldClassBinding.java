/*
 * Inflates layout_xs_item_choice_unfold_class without attaching, adds it to the parent only when
 * asked, and keeps its tv_class view as valueText. There is no bind method and no check: if
 * tv_class is absent, findViewById returns null and valueText stays null.
 */
package com.galvinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.galvinor.R;

/** Holds the views of R.layout.layout_xs_item_choice_unfold_class. */
public final class LayoutXsItemChoiceUnfoldClassBinding implements ViewBinding {
  private final View root;
  public final TextView valueText;

  private LayoutXsItemChoiceUnfoldClassBinding(View root) {
    this.root = root;
    valueText = root.findViewById(R.id.tv_class);
  }

  @Override
  public View getRoot() {
    return root;
  }

  public static LayoutXsItemChoiceUnfoldClassBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_xs_item_choice_unfold_class, parent, false);
    // With attachToParent true and a null parent, addView throws NullPointerException.
    if (attachToParent) parent.addView(root);
    return new LayoutXsItemChoiceUnfoldClassBinding(root);
  }
}
