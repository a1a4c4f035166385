/*
 * Keeps the two text views of one layout_xs_item_product item, looked up once in the constructor.
 * inflate is the single entry point; it inflates against parent for layout params and adds the
 * root to parent only when attachToParent is true.
 */
package com.galvinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.galvinor.R;

/** Holds the views of R.layout.layout_xs_item_product. */
public final class LayoutXsItemProductBinding implements ViewBinding {
  private final View root;
  public final TextView xsProductItemTvXscoin;
  public final TextView xsProductItemTvRmb;

  private LayoutXsItemProductBinding(View root) {
    this.root = root;
    // Plain findViewById: an id absent from the layout yields null.
    xsProductItemTvXscoin = root.findViewById(R.id.xs_product_item_tv_xscoin);
    xsProductItemTvRmb = root.findViewById(R.id.xs_product_item_tv_rmb);
  }

  @Override
  public View getRoot() {
    return root;
  }

  public static LayoutXsItemProductBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_xs_item_product, parent, false);
    if (attachToParent) parent.addView(root);
    return new LayoutXsItemProductBinding(root);
  }
}
