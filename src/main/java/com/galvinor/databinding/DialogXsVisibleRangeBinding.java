/*
 * Holds typed references to the root and seven child views of the dialog_xs_visible_range layout:
 * three plain Views and four TextViews. inflate creates the view tree from that layout and hands
 * its root to bind. bind resolves every child by id in declaration order and builds the instance
 * only when all seven are present. When one is absent, it throws a NullPointerException whose
 * message carries the resource name of the first missing id, so later ids are never checked.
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

public final class DialogXsVisibleRangeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so the layout may use any view class for this id and the lookup still
   * succeeds.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final TextView xsDialogTvCancel;

  @NonNull
  public final TextView xsDialogTvFriend;

  @NonNull
  public final TextView xsDialogTvOpen;

  @NonNull
  public final TextView xsDialogTvPrivate;

  private DialogXsVisibleRangeBinding(@NonNull ConstraintLayout rootView, @NonNull View viewLine,
      @NonNull View viewLine1, @NonNull View viewLine2, @NonNull TextView xsDialogTvCancel,
      @NonNull TextView xsDialogTvFriend, @NonNull TextView xsDialogTvOpen,
      @NonNull TextView xsDialogTvPrivate) {
    this.rootView = rootView;
    this.viewLine = viewLine;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
    this.xsDialogTvCancel = xsDialogTvCancel;
    this.xsDialogTvFriend = xsDialogTvFriend;
    this.xsDialogTvOpen = xsDialogTvOpen;
    this.xsDialogTvPrivate = xsDialogTvPrivate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogXsVisibleRangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment; the caller must add getRoot to
    // a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogXsVisibleRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root rather than parent;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.dialog_xs_visible_range, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogXsVisibleRangeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in the same order as the constructor's parameters, and the first null ends the
      // block.
      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_line1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.view_line2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = R.id.xs_dialog_tv_cancel;
      // The lookup's result is cast to TextView at this assignment, so a view of another class
      // under this id throws a ClassCastException rather than breaking out.
      TextView xsDialogTvCancel = ViewBindings.findChildViewById(rootView, id);
      if (xsDialogTvCancel == null) {
        break missingId;
      }

      id = R.id.xs_dialog_tv_friend;
      TextView xsDialogTvFriend = ViewBindings.findChildViewById(rootView, id);
      if (xsDialogTvFriend == null) {
        break missingId;
      }

      id = R.id.xs_dialog_tv_open;
      TextView xsDialogTvOpen = ViewBindings.findChildViewById(rootView, id);
      if (xsDialogTvOpen == null) {
        break missingId;
      }

      id = R.id.xs_dialog_tv_private;
      TextView xsDialogTvPrivate = ViewBindings.findChildViewById(rootView, id);
      if (xsDialogTvPrivate == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order exactly, because several
      // parameters share a type and a swap would still compile.
      return new DialogXsVisibleRangeBinding((ConstraintLayout) rootView, viewLine, viewLine1,
          viewLine2, xsDialogTvCancel, xsDialogTvFriend, xsDialogTvOpen, xsDialogTvPrivate);
    }
    // getResourceName converts the integer id kept from the failed step into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
