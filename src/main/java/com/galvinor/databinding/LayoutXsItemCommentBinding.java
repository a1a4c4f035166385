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
 * A comment row; field names as CommentDelegate uses them (the ids in name order): b content,
 * c avatar, d divider, e replies, f author mark, g fold, h delete, i name, j reply, k reply-to name,
 * l report, m time, n unfold.
 */
public final class LayoutXsItemCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;
  @NonNull public final XsExpandTextView b;
  @NonNull public final ImageView c;
  @NonNull public final View d;
  @NonNull public final RecyclerView e;
  @NonNull public final View f;
  @NonNull public final View g;
  @NonNull public final View h;
  @NonNull public final TextView i;
  @NonNull public final View j;
  @NonNull public final TextView k;
  @NonNull public final View l;
  @NonNull public final TextView m;
  @NonNull public final View n;

  private LayoutXsItemCommentBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.b = rootView.findViewById(R.id.xs_item_comment_etv_content);
    this.c = rootView.findViewById(R.id.xs_item_comment_iv_head_portrait);
    this.d = rootView.findViewById(R.id.xs_item_comment_line2);
    this.e = rootView.findViewById(R.id.xs_item_comment_rl_child_content);
    this.f = rootView.findViewById(R.id.xs_item_comment_tv_author_sign);
    this.g = rootView.findViewById(R.id.xs_item_comment_tv_close);
    this.h = rootView.findViewById(R.id.xs_item_comment_tv_del);
    this.i = rootView.findViewById(R.id.xs_item_comment_tv_name);
    this.j = rootView.findViewById(R.id.xs_item_comment_tv_reply);
    this.k = rootView.findViewById(R.id.xs_item_comment_tv_reply_to_name);
    this.l = rootView.findViewById(R.id.xs_item_comment_tv_report);
    this.m = rootView.findViewById(R.id.xs_item_comment_tv_time);
    this.n = rootView.findViewById(R.id.xs_item_comment_tv_unfold);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutXsItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_xs_item_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new LayoutXsItemCommentBinding((ConstraintLayout) root);
  }
}
