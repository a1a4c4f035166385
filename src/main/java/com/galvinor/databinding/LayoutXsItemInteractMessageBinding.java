/*
 * Binds the seven children of layout_xs_item_interact_message through bind. bind looks up each id
 * in turn and stops at the first one absent, throwing NullPointerException with that id's resource
 * name. It then casts the found views by index into the constructor's parameters. The ids array
 * and the constructor's parameter order must therefore stay aligned. For example, views[4] comes
 * from xs_item_interact_etv_content and is cast to XsExpandTextView; if two entries were swapped,
 * a cast would throw ClassCastException or a view would land in the wrong field.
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
import com.galvinor.view.XsExpandTextView;

/**
 * Holds the views of layout_xs_item_interact_message. Every child is required.
 */
public final class LayoutXsItemInteractMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;
  @NonNull
  public final View xsItemInteractDivider;
  @NonNull
  public final ImageView xsItemInteractHeadPortrait;
  @NonNull
  public final TextView xsItemInteractUserName;
  @NonNull
  public final ImageView xsItemInteractTypeIcon;
  @NonNull
  public final XsExpandTextView xsItemInteractContent;
  @NonNull
  public final TextView xsItemInteractTime;
  @NonNull
  public final ImageView xsItemInteractVideoCover;

  /**
   * Takes views already found and typed by bind; this constructor does no lookup of its own.
   */
  private LayoutXsItemInteractMessageBinding(ConstraintLayout rootView, View divider, ImageView headPortrait,
      TextView userName, ImageView typeIcon, XsExpandTextView content, TextView time, ImageView videoCover) {
    this.rootView = rootView;
    this.xsItemInteractDivider = divider;
    this.xsItemInteractHeadPortrait = headPortrait;
    this.xsItemInteractUserName = userName;
    this.xsItemInteractTypeIcon = typeIcon;
    this.xsItemInteractContent = content;
    this.xsItemInteractTime = time;
    this.xsItemInteractVideoCover = videoCover;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutXsItemInteractMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view only when asked; attaching with a null parent
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_xs_item_interact_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutXsItemInteractMessageBinding bind(@NonNull View rootView) {
    // Index order matches the constructor: 0 divider, 1 head portrait, 2 name, 3 type icon, 4
    // content, 5 time, 6 video cover.
    int[] ids = {R.id.xs_item_interact_v_line, R.id.xs_item_interact_head_portrait, R.id.xs_item_interact_name,
        R.id.xs_item_interact_iv_type, R.id.xs_item_interact_etv_content, R.id.xs_item_interact_tv_time,
        R.id.xs_item_interact_video_cover};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      // Fails on the first absent view, so later ids are not looked up and the message names
      // exactly one id.
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: "
            .concat(rootView.getResources().getResourceName(ids[i])));
      }
    }
    // Each cast relies on its index in ids; a root that is not a ConstraintLayout throws
    // ClassCastException.
    return new LayoutXsItemInteractMessageBinding((ConstraintLayout) rootView, views[0], (ImageView) views[1],
        (TextView) views[2], (ImageView) views[3], (XsExpandTextView) views[4], (TextView) views[5],
        (ImageView) views[6]);
  }
}
