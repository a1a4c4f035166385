/*
 * Exposes the views of dialog_xs_download_video: a ProgressBar, three TextViews and the
 * ConstraintLayout root. Callers obtain an instance through inflate, which creates the tree from
 * the layout resource, or through bind on a tree that already exists. bind resolves each child by
 * id in declaration order and constructs the binding only when all four are present. Otherwise it
 * throws a NullPointerException naming the first absent id. The fields are final, so a binding
 * never switches to another tree.
 */
package com.galvinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvinor.R;

public final class DialogXsDownloadVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textview;

  @NonNull
  public final ProgressBar xsDownloadVideoProgress;

  @NonNull
  public final TextView xsDownloadVideoTvCancel;

  @NonNull
  public final TextView xsDownloadVideoTvProgress;

  private DialogXsDownloadVideoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textview,
      @NonNull ProgressBar xsDownloadVideoProgress, @NonNull TextView xsDownloadVideoTvCancel,
      @NonNull TextView xsDownloadVideoTvProgress) {
    this.rootView = rootView;
    this.textview = textview;
    this.xsDownloadVideoProgress = xsDownloadVideoProgress;
    this.xsDownloadVideoTvCancel = xsDownloadVideoTvCancel;
    this.xsDownloadVideoTvProgress = xsDownloadVideoTvProgress;
  }

  /**
   * Hands back the root stored by bind. The ProgressBar and TextViews in the fields live inside
   * this view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogXsDownloadVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, which leaves the root free to be given to a
    // dialog.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogXsDownloadVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned view is the inflated root and not the parent.
    // The optional parent only contributes LayoutParams.
    View root = inflater.inflate(R.layout.dialog_xs_download_video, parent, false);
    if (attachToParent) {
      // Attaches manually when requested, which requires parent to be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogXsDownloadVideoBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.textview;
      TextView textview = ViewBindings.findChildViewById(rootView, id);
      if (textview == null) {
        break missingId;
      }

      id = R.id.xs_download_video_progress;
      // The declared ProgressBar type sets the generic cast. A child of another class under this
      // id throws ClassCastException here, while an absent one breaks out with id set.
      ProgressBar xsDownloadVideoProgress = ViewBindings.findChildViewById(rootView, id);
      if (xsDownloadVideoProgress == null) {
        break missingId;
      }

      id = R.id.xs_download_video_tv_cancel;
      TextView xsDownloadVideoTvCancel = ViewBindings.findChildViewById(rootView, id);
      if (xsDownloadVideoTvCancel == null) {
        break missingId;
      }

      id = R.id.xs_download_video_tv_progress;
      TextView xsDownloadVideoTvProgress = ViewBindings.findChildViewById(rootView, id);
      if (xsDownloadVideoTvProgress == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. The cast assumes the inflated root is a
      // ConstraintLayout.
      return new DialogXsDownloadVideoBinding((ConstraintLayout) rootView, textview,
          xsDownloadVideoProgress, xsDownloadVideoTvCancel, xsDownloadVideoTvProgress);
    }
    // id still holds the last value assigned before the break, so the message names exactly the
    // child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
