/*
 * Inflates dialog_xs_comment and binds its root ConstraintLayout to eight child views, including a
 * nested ConstraintLayout, an ImageView, a SmartRefreshLayout, a RecyclerView, three TextViews and
 * a plain View. The inflate overloads build the tree and hand its root to bind. bind resolves the
 * eight ids in a fixed order, each cast to its field's type, and throws a NullPointerException
 * naming the first id not found. A holder exists only when every lookup succeeded, so its fields
 * are never null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.galvinor.R;

public final class DialogXsCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout nested below the root, separate from the root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout clSendComment;

  @NonNull
  public final ImageView addFriendIcon;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView commentContentText;

  @NonNull
  public final TextView numText;

  @NonNull
  public final TextView sendText;

  /**
   * Held only as View, so any view class under xs_comment_v_loading_state is accepted.
   */
  @NonNull
  public final View loadingStateView;

  private DialogXsCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSendComment, @NonNull ImageView addFriendIcon,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvContent,
      @NonNull TextView commentContentText, @NonNull TextView numText, @NonNull TextView sendText,
      @NonNull View loadingStateView) {
    this.rootView = rootView;
    this.clSendComment = clSendComment;
    this.addFriendIcon = addFriendIcon;
    this.refreshLayout = refreshLayout;
    this.rvContent = rvContent;
    this.commentContentText = commentContentText;
    this.numText = numText;
    this.sendText = sendText;
    this.loadingStateView = loadingStateView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogXsCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogXsCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so root is the layout's own top view, which bind casts. A
    // non-null parent is required when attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_xs_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogXsCommentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // The eight checks run in the order below and stop at the first null. For example, if both
    // xs_comment_tv_num and xs_comment_tv_send are absent, only xs_comment_tv_num is named.
    missingId: {
      id = R.id.xs_comment_cl_send_comment;
      ConstraintLayout clSendComment = ViewBindings.findChildViewById(rootView, id);
      if (clSendComment == null) {
        break missingId;
      }

      id = R.id.xs_comment_iv_add_friend;
      ImageView addFriendIcon = ViewBindings.findChildViewById(rootView, id);
      if (addFriendIcon == null) {
        break missingId;
      }

      id = R.id.xs_comment_refreshLayout;
      // The found view is cast to SmartRefreshLayout from the scwang refresh library, so this id
      // must belong to that class or a subclass.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.xs_comment_rl_content;
      // Whatever its id spelling, the view under xs_comment_rl_content is cast to RecyclerView and
      // must be one.
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.xs_comment_tv_comment_content;
      TextView commentContentText = ViewBindings.findChildViewById(rootView, id);
      if (commentContentText == null) {
        break missingId;
      }

      id = R.id.xs_comment_tv_num;
      TextView numText = ViewBindings.findChildViewById(rootView, id);
      if (numText == null) {
        break missingId;
      }

      id = R.id.xs_comment_tv_send;
      TextView sendText = ViewBindings.findChildViewById(rootView, id);
      if (sendText == null) {
        break missingId;
      }

      id = R.id.xs_comment_v_loading_state;
      View loadingStateView = ViewBindings.findChildViewById(rootView, id);
      if (loadingStateView == null) {
        break missingId;
      }

      // Requires the layout's top element to be a ConstraintLayout; otherwise the cast throws
      // ClassCastException.
      return new DialogXsCommentBinding((ConstraintLayout) rootView, clSendComment, addFriendIcon,
          refreshLayout, rvContent, commentContentText, numText, sendText, loadingStateView);
    }
    // Reached only by a break, with id holding the failed lookup; the message gives its
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
