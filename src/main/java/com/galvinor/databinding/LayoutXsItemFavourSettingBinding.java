/*
 * Holds two ImageViews of layout_xs_item_favour_setting, looked up once and not checked.
 * xsItemFavourSettingIvIcon is the xs_item_favour_setting_iv_bg view. The root is kept as a plain
 * View.
 */
package com.galvinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.galvinor.R;

/** Holds the views of R.layout.layout_xs_item_favour_setting. */
public final class LayoutXsItemFavourSettingBinding implements ViewBinding {
  private final View root;
  public final ImageView xsItemFavourSettingIvIcon;
  public final ImageView xsItemFavourSettingIvCheck;

  private LayoutXsItemFavourSettingBinding(View root) {
    this.root = root;
    xsItemFavourSettingIvIcon = root.findViewById(R.id.xs_item_favour_setting_iv_bg);
    xsItemFavourSettingIvCheck = root.findViewById(R.id.xs_item_favour_setting_iv_check);
  }

  @Override
  public View getRoot() {
    return root;
  }

  public static LayoutXsItemFavourSettingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_xs_item_favour_setting, parent, false);
    // Added only when asked; attaching with a null parent throws NullPointerException.
    if (attachToParent) parent.addView(root);
    return new LayoutXsItemFavourSettingBinding(root);
  }
}
