/*
 * Holds typed references to the root and nine child views of the dialog_xs_write_comment layout,
 * among them an EditText, a RecyclerView and a nested ConstraintLayout. inflate creates the view
 * tree and gives its root to bind. bind resolves the nine ids one by one in the constructor's
 * parameter order and builds the instance only if every lookup succeeds. On the first missing view
 * it stops and throws a NullPointerException with that id's resource name.
 */
package com.galvinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvinor.R;

public final class DialogXsWriteCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from xs_write_comment_cl_content; this is a child ConstraintLayout, separate from
   * rootView, which getRoot returns.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final EditText xsWriteCommentEtCommentContent;

  @NonNull
  public final ImageView xsWriteCommentIvAddFriend;

  /**
   * The fields headPortrait, friendList, content and name come from ids with the xs_write_comment_
   * prefix and a type infix (iv, rl, tv), so the field names do not match the ids.
   */
  @NonNull
  public final ImageView headPortrait;

  @NonNull
  public final RecyclerView friendList;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView xsWriteCommentTvSend;

  /**
   * Held as a plain View, so any view class under xs_write_comment_v_top_empty satisfies the
   * lookup.
   */
  @NonNull
  public final View xsWriteCommentVTopEmpty;

  /**
   * Parameter names follow the ids while several fields use shorter names; the assignments below
   * map each parameter to its field.
   */
  private DialogXsWriteCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout xsWriteCommentClContent,
      @NonNull EditText xsWriteCommentEtCommentContent,
      @NonNull ImageView xsWriteCommentIvAddFriend,
      @NonNull ImageView xsWriteCommentIvHeadPortrait,
      @NonNull RecyclerView xsWriteCommentRlFriendList,
      @NonNull TextView xsWriteCommentTvContent, @NonNull TextView xsWriteCommentTvName,
      @NonNull TextView xsWriteCommentTvSend, @NonNull View xsWriteCommentVTopEmpty) {
    this.rootView = rootView;
    this.contentLayout = xsWriteCommentClContent;
    this.xsWriteCommentEtCommentContent = xsWriteCommentEtCommentContent;
    this.xsWriteCommentIvAddFriend = xsWriteCommentIvAddFriend;
    this.headPortrait = xsWriteCommentIvHeadPortrait;
    this.friendList = xsWriteCommentRlFriendList;
    this.content = xsWriteCommentTvContent;
    this.name = xsWriteCommentTvName;
    this.xsWriteCommentTvSend = xsWriteCommentTvSend;
    this.xsWriteCommentVTopEmpty = xsWriteCommentVTopEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogXsWriteCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflate with no parent, leaving attachment to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogXsWriteCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind needs; parent
    // here only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_xs_write_comment, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogXsWriteCommentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.xs_write_comment_cl_content;
      // The lookup's generic result is cast at this assignment; a view of another class under this
      // id throws a ClassCastException instead of breaking out.
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.xs_write_comment_et_comment_content;
      EditText commentContent = ViewBindings.findChildViewById(rootView, id);
      if (commentContent == null) {
        break missingId;
      }

      id = R.id.xs_write_comment_iv_add_friend;
      ImageView addFriendIcon = ViewBindings.findChildViewById(rootView, id);
      if (addFriendIcon == null) {
        break missingId;
      }

      id = R.id.xs_write_comment_iv_head_portrait;
      ImageView headPortrait = ViewBindings.findChildViewById(rootView, id);
      if (headPortrait == null) {
        break missingId;
      }

      id = R.id.xs_write_comment_rl_friend_list;
      // Requires a RecyclerView under this id; the binding finds the view but does not give it a
      // layout manager or adapter.
      RecyclerView friendList = ViewBindings.findChildViewById(rootView, id);
      if (friendList == null) {
        break missingId;
      }

      id = R.id.xs_write_comment_tv_content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.xs_write_comment_tv_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.xs_write_comment_tv_send;
      TextView send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      id = R.id.xs_write_comment_v_top_empty;
      View topEmpty = ViewBindings.findChildViewById(rootView, id);
      if (topEmpty == null) {
        break missingId;
      }

      // Arguments follow the constructor's order; since six parameters are ImageView or TextView,
      // a swap between two of the same type would still compile and silently mix up the fields.
      return new DialogXsWriteCommentBinding((ConstraintLayout) rootView, contentLayout,
          commentContent, addFriendIcon, headPortrait, friendList, content, name, send, topEmpty);
    }
    // id holds the failed step's id, e.g. xs_write_comment_tv_name if every earlier lookup
    // succeeded, and getResourceName turns it into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
