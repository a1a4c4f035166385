/*
 * Holds four views of layout_xs_item_friend_user, using the same ids as the follow row but a
 * different layout, looked up once and not checked. xsItemUserRemark is the xs_item_user_nickname
 * view. The root is kept as a plain View.
 */
package com.galvinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.galvinor.R;

/** Holds the views of R.layout.layout_xs_item_friend_user. */
public final class LayoutXsItemFriendUserBinding implements ViewBinding {
  private final View root;
  public final ImageView xsItemUserHeadPortrait;
  public final TextView xsItemUserName;
  public final TextView xsItemUserRemark;
  public final TextView xsItemUserState;

  private LayoutXsItemFriendUserBinding(View root) {
    this.root = root;
    xsItemUserHeadPortrait = root.findViewById(R.id.xs_item_user_head_portrait);
    xsItemUserName = root.findViewById(R.id.xs_item_user_name);
    xsItemUserRemark = root.findViewById(R.id.xs_item_user_nickname);
    xsItemUserState = root.findViewById(R.id.xs_item_user_state);
  }

  @Override
  public View getRoot() {
    return root;
  }

  public static LayoutXsItemFriendUserBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_xs_item_friend_user, parent, false);
    // Added only when asked; attaching with a null parent throws NullPointerException.
    if (attachToParent) parent.addView(root);
    return new LayoutXsItemFriendUserBinding(root);
  }
}
