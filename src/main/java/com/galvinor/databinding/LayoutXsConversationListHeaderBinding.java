/*
 * Binds the conversation-list header layout: a ConstraintLayout root plus seven required children,
 * four text views and three image views, each held in a typed final field. Callers either inflate
 * the layout, optionally attaching it to a parent, or pass an existing root to bind. bind checks
 * the IDs in a fixed order and stops at the first one it cannot find, so the exception names only
 * that view even when later ones are missing too; a partly filled binding is never returned.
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

public final class LayoutXsConversationListHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textview1;

  @NonNull
  public final ImageView xsChatTvInteractMsg;

  @NonNull
  public final TextView xsChatTvInteractMsgUnread;

  @NonNull
  public final ImageView xsChatTvNewFans;

  @NonNull
  public final TextView xsChatTvNewFansUnread;

  @NonNull
  public final ImageView xsChatTvSystemMsg;

  @NonNull
  public final TextView xsChatTvSystemMsgUnread;

  private LayoutXsConversationListHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textview1, @NonNull ImageView xsChatTvInteractMsg,
      @NonNull TextView xsChatTvInteractMsgUnread, @NonNull ImageView xsChatTvNewFans,
      @NonNull TextView xsChatTvNewFansUnread, @NonNull ImageView xsChatTvSystemMsg,
      @NonNull TextView xsChatTvSystemMsgUnread) {
    this.rootView = rootView;
    this.textview1 = textview1;
    this.xsChatTvInteractMsg = xsChatTvInteractMsg;
    this.xsChatTvInteractMsgUnread = xsChatTvInteractMsgUnread;
    this.xsChatTvNewFans = xsChatTvNewFans;
    this.xsChatTvNewFansUnread = xsChatTvNewFansUnread;
    this.xsChatTvSystemMsg = xsChatTvSystemMsg;
    this.xsChatTvSystemMsgUnread = xsChatTvSystemMsgUnread;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutXsConversationListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutXsConversationListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is forced to false so that inflate returns the inflated root instead of
    // parent; the optional parent only contributes layout params, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.layout_xs_conversation_list_header, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutXsConversationListHeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      // Example: if textview1 is found but xs_chat_tv_interact_msg is not, id still holds that
      // second ID when the break leaves the block, and that name goes into the exception.
      id = R.id.textview1;
      TextView textview1 = ViewBindings.findChildViewById(rootView, id);
      if (textview1 == null) {
        break missingId;
      }

      id = R.id.xs_chat_tv_interact_msg;
      ImageView xsChatTvInteractMsg = ViewBindings.findChildViewById(rootView, id);
      if (xsChatTvInteractMsg == null) {
        break missingId;
      }

      id = R.id.xs_chat_tv_interact_msg_unread;
      TextView xsChatTvInteractMsgUnread = ViewBindings.findChildViewById(rootView, id);
      if (xsChatTvInteractMsgUnread == null) {
        break missingId;
      }

      id = R.id.xs_chat_tv_new_fans;
      ImageView xsChatTvNewFans = ViewBindings.findChildViewById(rootView, id);
      if (xsChatTvNewFans == null) {
        break missingId;
      }

      id = R.id.xs_chat_tv_new_fans_unread;
      TextView xsChatTvNewFansUnread = ViewBindings.findChildViewById(rootView, id);
      if (xsChatTvNewFansUnread == null) {
        break missingId;
      }

      id = R.id.xs_chat_tv_system_msg;
      ImageView xsChatTvSystemMsg = ViewBindings.findChildViewById(rootView, id);
      if (xsChatTvSystemMsg == null) {
        break missingId;
      }

      id = R.id.xs_chat_tv_system_msg_unread;
      TextView xsChatTvSystemMsgUnread = ViewBindings.findChildViewById(rootView, id);
      if (xsChatTvSystemMsgUnread == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here, after every lookup has already succeeded.
      return new LayoutXsConversationListHeaderBinding((ConstraintLayout) rootView, textview1,
          xsChatTvInteractMsg, xsChatTvInteractMsgUnread, xsChatTvNewFans, xsChatTvNewFansUnread,
          xsChatTvSystemMsg, xsChatTvSystemMsgUnread);
    }
    // getResourceName returns the package:type/entry form, so a missing textview1 is reported as
    // com.galvinor:id/textview1.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so code that catches ClassCastException for a wrong root
    // type will not catch a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
