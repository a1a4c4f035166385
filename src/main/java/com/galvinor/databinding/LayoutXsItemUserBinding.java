/*
 * Gives typed access to the views of one inflated user-item layout: a root ConstraintLayout plus
 * four TextViews and one ImageView. Both inflate overloads build the tree from the layout resource
 * and hand it to bind. bind finds each required child by ID in a fixed order and only then calls
 * the private constructor. A binding therefore exists only when every child was found, so its
 * fields can be used without null checks.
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

public final class LayoutXsItemUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView xsItemUserFansNum;

  @NonNull
  public final ImageView xsItemUserHeadPortrait;

  @NonNull
  public final TextView xsItemUserName;

  @NonNull
  public final TextView xsItemUserState;

  @NonNull
  public final TextView xsItemUserXsid;

  private LayoutXsItemUserBinding(@NonNull ConstraintLayout rootView, @NonNull TextView fansNum,
      @NonNull ImageView headPortrait, @NonNull TextView userName, @NonNull TextView state,
      @NonNull TextView xsid) {
    this.rootView = rootView;
    this.xsItemUserFansNum = fansNum;
    this.xsItemUserHeadPortrait = headPortrait;
    this.xsItemUserName = userName;
    this.xsItemUserState = state;
    this.xsItemUserXsid = xsid;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutXsItemUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is attached to nothing and the layout params from its XML
    // are not applied; the caller must add getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutXsItemUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here leaves attaching to the explicit addView below, while the inflater can
    // still build layout params for parent; parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_xs_item_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutXsItemUserBinding bind(@NonNull View rootView) {
    // On the first missing view, `id` holds its ID for the error message.
    int id;
    // A break leaves id on the first lookup that returned null, and the views after it are never
    // checked. For example, with the fans-number view present but the head portrait absent, the
    // message names xs_item_user_head_portrait.
    missingId: {
      id = R.id.xs_item_user_fans_num;
      TextView fansNum = ViewBindings.findChildViewById(rootView, id);
      if (fansNum == null) {
        break missingId;
      }

      id = R.id.xs_item_user_head_portrait;
      ImageView headPortrait = ViewBindings.findChildViewById(rootView, id);
      if (headPortrait == null) {
        break missingId;
      }

      id = R.id.xs_item_user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.xs_item_user_state;
      TextView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.xs_item_user_xsid;
      TextView xsid = ViewBindings.findChildViewById(rootView, id);
      if (xsid == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast requires the layout's top view to be
      // a ConstraintLayout.
      return new LayoutXsItemUserBinding((ConstraintLayout) rootView, fansNum, headPortrait,
          userName, state, xsid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
