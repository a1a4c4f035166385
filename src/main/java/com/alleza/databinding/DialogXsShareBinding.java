/*
 * Binds the dialog_xs_share layout, whose ConstraintLayout root holds fifteen required child
 * views: one plain View, eleven TextViews and three ImageViews. The inflate overloads create the
 * tree and hand its root to bind, which looks up each id in turn and throws as soon as one is
 * missing. A returned binding therefore has all fifteen fields non-null.
 */
package com.alleza.databinding;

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

import com.alleza.R;

public final class DialogXsShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up as a plain View, so the layout may use any view class for the line id.
   */
  @NonNull
  public final View lineView;

  /**
   * textView through textView3 come from the ids textview, textview1, textview2 and textview3;
   * their field names carry no more meaning than those ids.
   */
  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final ImageView downloadImageView;

  @NonNull
  public final ImageView feedbackImageView;

  /**
   * The report id exists twice, once as this ImageView (xs_dialog_share_iv_report) and once as
   * reportTextView (xs_dialog_share_tv_report); they are separate views and separate fields.
   */
  @NonNull
  public final ImageView reportImageView;

  @NonNull
  public final TextView instationTextView;

  @NonNull
  public final TextView qqTextView;

  @NonNull
  public final TextView reportTextView;

  @NonNull
  public final TextView saveImgTextView;

  @NonNull
  public final TextView weiboTextView;

  @NonNull
  public final TextView wxTextView;

  @NonNull
  public final TextView wxMomentsTextView;

  /**
   * A new view needs a field, a parameter here and a lookup in bind; the call in bind passes
   * arguments positionally, so its order must match this list.
   */
  private DialogXsShareBinding(@NonNull ConstraintLayout rootView, @NonNull View lineView,
      @NonNull TextView textView, @NonNull TextView textView1, @NonNull TextView textView2,
      @NonNull TextView textView3, @NonNull ImageView downloadImageView,
      @NonNull ImageView feedbackImageView, @NonNull ImageView reportImageView,
      @NonNull TextView instationTextView, @NonNull TextView qqTextView,
      @NonNull TextView reportTextView, @NonNull TextView saveImgTextView,
      @NonNull TextView weiboTextView, @NonNull TextView wxTextView,
      @NonNull TextView wxMomentsTextView) {
    this.rootView = rootView;
    this.lineView = lineView;
    this.textView = textView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.downloadImageView = downloadImageView;
    this.feedbackImageView = feedbackImageView;
    this.reportImageView = reportImageView;
    this.instationTextView = instationTextView;
    this.qqTextView = qqTextView;
    this.reportTextView = reportTextView;
    this.saveImgTextView = saveImgTextView;
    this.weiboTextView = weiboTextView;
    this.wxTextView = wxTextView;
    this.wxMomentsTextView = wxMomentsTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogXsShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller owns attaching the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogXsShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; attaching afterwards keeps root pointing at the layout's top view,
    // which bind casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.dialog_xs_share, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogXsShareBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups are ordered as the fields are; when several views are missing only the first in
      // this order is reported, e.g. a layout lacking both line and textview reports line.
      id = R.id.line;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.textview;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textview1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textview2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textview3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // The three ImageView lookups return the type named on the left, so a view of another class
      // under these ids fails with ClassCastException at the assignment.
      id = R.id.xs_dialog_share_iv_download;
      ImageView downloadImageView = ViewBindings.findChildViewById(rootView, id);
      if (downloadImageView == null) {
        break missingId;
      }

      id = R.id.xs_dialog_share_iv_feedback;
      ImageView feedbackImageView = ViewBindings.findChildViewById(rootView, id);
      if (feedbackImageView == null) {
        break missingId;
      }

      id = R.id.xs_dialog_share_iv_report;
      ImageView reportImageView = ViewBindings.findChildViewById(rootView, id);
      if (reportImageView == null) {
        break missingId;
      }

      id = R.id.xs_dialog_share_tv_instation;
      TextView instationTextView = ViewBindings.findChildViewById(rootView, id);
      if (instationTextView == null) {
        break missingId;
      }

      id = R.id.xs_dialog_share_tv_qq;
      TextView qqTextView = ViewBindings.findChildViewById(rootView, id);
      if (qqTextView == null) {
        break missingId;
      }

      id = R.id.xs_dialog_share_tv_report;
      TextView reportTextView = ViewBindings.findChildViewById(rootView, id);
      if (reportTextView == null) {
        break missingId;
      }

      id = R.id.xs_dialog_share_tv_save_img;
      TextView saveImgTextView = ViewBindings.findChildViewById(rootView, id);
      if (saveImgTextView == null) {
        break missingId;
      }

      id = R.id.xs_dialog_share_tv_weibo;
      TextView weiboTextView = ViewBindings.findChildViewById(rootView, id);
      if (weiboTextView == null) {
        break missingId;
      }

      id = R.id.xs_dialog_share_tv_wx;
      TextView wxTextView = ViewBindings.findChildViewById(rootView, id);
      if (wxTextView == null) {
        break missingId;
      }

      id = R.id.xs_dialog_share_tv_wx_moments;
      TextView wxMomentsTextView = ViewBindings.findChildViewById(rootView, id);
      if (wxMomentsTextView == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the constructor arguments are positional,
      // matching the parameter list above.
      return new DialogXsShareBinding((ConstraintLayout) rootView, lineView, textView, textView1,
          textView2, textView3, downloadImageView, feedbackImageView, reportImageView,
          instationTextView, qqTextView, reportTextView, saveImgTextView, weiboTextView,
          wxTextView, wxMomentsTextView);
    }
    // Turns the numeric id into its resource name so the exception names the layout entry, e.g.
    // one ending in id/xs_dialog_share_tv_wx.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
