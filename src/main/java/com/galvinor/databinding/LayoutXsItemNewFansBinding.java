/*
 * Wraps one inflated layout_xs_item_new_fans view and keeps four child views found by plain
 * findViewById. The field names do not follow the ids they read, e.g. fansName comes from
 * xs_item_user_nickname. Nothing checks the lookups, so an id absent from the layout leaves its
 * field null.
 */
package com.galvinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.galvinor.R;

/** Holds the views of R.layout.layout_xs_item_new_fans. */
public final class LayoutXsItemNewFansBinding implements ViewBinding {
  private final View root;
  public final ImageView fansHead;
  public final TextView fansName;
  public final TextView fansFollow;
  public final TextView fansTime;

  private LayoutXsItemNewFansBinding(View root) {
    this.root = root;
    fansHead = root.findViewById(R.id.xs_item_user_head_portrait);
    fansName = root.findViewById(R.id.xs_item_user_nickname);
    fansFollow = root.findViewById(R.id.xs_item_user_follow_state);
    fansTime = root.findViewById(R.id.xs_item_user_follow_time);
  }

  @Override
  public View getRoot() {
    return root;
  }

  public static LayoutXsItemNewFansBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_xs_item_new_fans, parent, false);
    // A non-null parent is needed when attaching; the inflate call above only borrows parent for
    // layout params.
    if (attachToParent) parent.addView(root);
    return new LayoutXsItemNewFansBinding(root);
  }
}
