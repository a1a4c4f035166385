/*
 * Holds the views of one comment row after a single set of lookups. The row's root must be a
 * ConstraintLayout, because inflate casts to it. Each field comes from findViewById and is not
 * checked, so a field is null when its id is absent from the layout. Several children are typed
 * only as View (author sign, close, delete, reply, report, unfold, line), which leaves just View
 * methods such as visibility and click listeners without a cast. Replies go into the RecyclerView
 * xsItemCommentRlChildContent, and the text goes into an XsExpandTextView.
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
import com.galvinor.R;
import com.galvinor.view.XsExpandTextView;

/**
 * A comment row, as CommentDelegate uses it.
 */
public final class LayoutXsItemCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;
  @NonNull public final XsExpandTextView xsItemCommentEtvContent;
  @NonNull public final ImageView xsItemCommentIvHeadPortrait;
  @NonNull public final View xsItemCommentLine2;
  @NonNull public final RecyclerView xsItemCommentRlChildContent;
  @NonNull public final View xsItemCommentTvAuthorSign;
  @NonNull public final View xsItemCommentTvClose;
  @NonNull public final View xsItemCommentTvDel;
  @NonNull public final TextView xsItemCommentTvName;
  @NonNull public final View xsItemCommentTvReply;
  @NonNull public final TextView xsItemCommentTvReplyToName;
  @NonNull public final View xsItemCommentTvReport;
  @NonNull public final TextView xsItemCommentTvTime;
  @NonNull public final View xsItemCommentTvUnfold;

  /**
   * All lookups search inside this root, so the ids must belong to layout_xs_item_comment.
   */
  private LayoutXsItemCommentBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.xsItemCommentEtvContent = rootView.findViewById(R.id.xs_item_comment_etv_content);
    this.xsItemCommentIvHeadPortrait = rootView.findViewById(R.id.xs_item_comment_iv_head_portrait);
    this.xsItemCommentLine2 = rootView.findViewById(R.id.xs_item_comment_line2);
    this.xsItemCommentRlChildContent = rootView.findViewById(R.id.xs_item_comment_rl_child_content);
    this.xsItemCommentTvAuthorSign = rootView.findViewById(R.id.xs_item_comment_tv_author_sign);
    this.xsItemCommentTvClose = rootView.findViewById(R.id.xs_item_comment_tv_close);
    this.xsItemCommentTvDel = rootView.findViewById(R.id.xs_item_comment_tv_del);
    this.xsItemCommentTvName = rootView.findViewById(R.id.xs_item_comment_tv_name);
    this.xsItemCommentTvReply = rootView.findViewById(R.id.xs_item_comment_tv_reply);
    this.xsItemCommentTvReplyToName = rootView.findViewById(R.id.xs_item_comment_tv_reply_to_name);
    this.xsItemCommentTvReport = rootView.findViewById(R.id.xs_item_comment_tv_report);
    this.xsItemCommentTvTime = rootView.findViewById(R.id.xs_item_comment_tv_time);
    this.xsItemCommentTvUnfold = rootView.findViewById(R.id.xs_item_comment_tv_unfold);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflation never attaches by itself; the view is added afterwards only when asked. A true
   * attachToParent with a null parent makes addView throw NullPointerException.
   */
  @NonNull
  public static LayoutXsItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_xs_item_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Throws ClassCastException if the layout's root is not a ConstraintLayout.
    return new LayoutXsItemCommentBinding((ConstraintLayout) root);
  }
}
