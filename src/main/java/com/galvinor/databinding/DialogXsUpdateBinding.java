/*
 * Binds the views of the dialog_xs_update layout: title, message, cancel and download texts, and
 * two plain divider views. Callers inflate the layout, or pass an existing tree to bind. bind
 * looks up six ids in a fixed order and, only if every one is found, builds the object through the
 * private constructor. A returned binding therefore has every field set, while any absent id makes
 * bind throw a NullPointerException naming that id.
 */
package com.galvinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvinor.R;

/**
 * ViewBinding class for layout/dialog_xs_update.xml.
 */
public final class DialogXsUpdateBinding implements ViewBinding {

  /**
   * Root returned by getRoot; it is the view bind receives, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout root;

  /**
   * horizontalLine and verticalLine are typed as plain View, so any view class at
   * R.id.xs_horizontal_line and R.id.xs_vertical_line is accepted.
   */
  @NonNull
  public final View horizontalLine;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView downloadText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View verticalLine;

  /**
   * Reached only from bind after all six views were found, which keeps every field non-null.
   */
  private DialogXsUpdateBinding(@NonNull ConstraintLayout root, @NonNull View horizontalLine,
      @NonNull TextView cancelText, @NonNull TextView downloadText, @NonNull TextView messageText,
      @NonNull TextView titleText, @NonNull View verticalLine) {
    this.root = root;
    this.horizontalLine = horizontalLine;
    this.cancelText = cancelText;
    this.downloadText = downloadText;
    this.messageText = messageText;
    this.titleText = titleText;
    this.verticalLine = verticalLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogXsUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the caller decides where getRoot is placed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogXsUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout root itself. If attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_xs_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogXsUpdateBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    // Each lookup sets id first, so a break leaves it naming the failed view. With both the title
    // and the vertical line missing, R.id.xs_tv_title is reported, because it comes first.
    missingId: {
      id = R.id.xs_horizontal_line;
      View horizontalLine = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLine == null) {
        break missingId;
      }

      id = R.id.xs_tv_cancel;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.xs_tv_download;
      TextView downloadText = ViewBindings.findChildViewById(rootView, id);
      if (downloadText == null) {
        break missingId;
      }

      id = R.id.xs_tv_message;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.xs_tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.xs_vertical_line;
      View verticalLine = ViewBindings.findChildViewById(rootView, id);
      if (verticalLine == null) {
        break missingId;
      }

      // All six views exist; the cast throws ClassCastException if the layout root is not a
      // ConstraintLayout.
      return new DialogXsUpdateBinding((ConstraintLayout) rootView, horizontalLine, cancelText,
          downloadText, messageText, titleText, verticalLine);
    }
    // The failing id is resolved to its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
