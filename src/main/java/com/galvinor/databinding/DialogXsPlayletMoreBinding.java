/*
 * Binds the dialog_xs_playlet_more layout to seven required views: three plain TextViews, three
 * ImageViews and a cancel TextView. inflate creates the tree from that layout and passes its root
 * to bind. bind looks up each child by id in the order of the fields and fills the private
 * constructor only when every lookup succeeds. Otherwise it throws a NullPointerException naming
 * the first missing id.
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

public final class DialogXsPlayletMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final ImageView ivFeedback;

  @NonNull
  public final ImageView ivReport;

  @NonNull
  public final ImageView ivSpeed;

  @NonNull
  public final TextView tvCancel;

  /**
   * Private, so that only bind creates instances, and only with non-null views.
   */
  private DialogXsPlayletMoreBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textView1,
      @NonNull TextView textView2, @NonNull TextView textView3, @NonNull ImageView ivFeedback,
      @NonNull ImageView ivReport, @NonNull ImageView ivSpeed, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.ivFeedback = ivFeedback;
    this.ivReport = ivReport;
    this.ivSpeed = ivSpeed;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogXsPlayletMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogXsPlayletMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params for that parent;
    // attaching happens afterwards in one addView call, and a true flag with a null parent would
    // fail there.
    View root = inflater.inflate(R.layout.dialog_xs_playlet_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogXsPlayletMoreBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    missingId: {
      // The three TextViews are looked up first, then the ImageViews, then tvCancel; the first
      // null ends the labelled block with id still set to the missing one.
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

      // The ImageView fields come from ids with the xs_dialog_playlet_more_ prefix, e.g.
      // ivFeedback from xs_dialog_playlet_more_iv_feedback.
      id = R.id.xs_dialog_playlet_more_iv_feedback;
      ImageView ivFeedback = ViewBindings.findChildViewById(rootView, id);
      if (ivFeedback == null) {
        break missingId;
      }

      id = R.id.xs_dialog_playlet_more_iv_report;
      ImageView ivReport = ViewBindings.findChildViewById(rootView, id);
      if (ivReport == null) {
        break missingId;
      }

      id = R.id.xs_dialog_playlet_more_iv_speed;
      ImageView ivSpeed = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeed == null) {
        break missingId;
      }

      id = R.id.xs_dialog_playlet_more_tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // Only reached after all seven lookups succeed; the cast fails with ClassCastException if
      // the root is not a ConstraintLayout.
      return new DialogXsPlayletMoreBinding((ConstraintLayout) rootView, textView1, textView2,
          textView3, ivFeedback, ivReport, ivSpeed, tvCancel);
    }
    // For example, if ivSpeed is missing, id is R.id.xs_dialog_playlet_more_iv_speed here, and the
    // exception reports its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
