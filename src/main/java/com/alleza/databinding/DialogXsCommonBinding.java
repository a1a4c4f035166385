/*
 * Binds the dialog_xs_common layout to typed fields. The inflate overloads build the tree and pass
 * its root to bind, which looks up eight child views by id in declaration order. A null lookup
 * leaves the labeled block and the method throws naming that id, so a binding is never built with
 * a missing view.
 */
package com.alleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alleza.R;

public final class DialogXsCommonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final TextView cancelTextView;

  @NonNull
  public final TextView contentTextView;

  /**
   * Typed as plain View, so any view class may carry this id in the layout; lineView2 is the same.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final View lineView2;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final TextView okTextView;

  @NonNull
  public final TextView titleTextView;

  private DialogXsCommonBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnLayout, @NonNull TextView cancelTextView,
      @NonNull TextView contentTextView, @NonNull View lineView, @NonNull View lineView2,
      @NonNull LinearLayout topLayout, @NonNull TextView okTextView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.btnLayout = btnLayout;
    this.cancelTextView = cancelTextView;
    this.contentTextView = contentTextView;
    this.lineView = lineView;
    this.lineView2 = lineView2;
    this.topLayout = topLayout;
    this.okTextView = okTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogXsCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, leaving the returned root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogXsCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, then attaches manually, so bind receives the layout root and not
    // the parent ViewGroup.
    View root = inflater.inflate(R.layout.dialog_xs_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogXsCommonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step stores the id first; if its lookup returns null, the break leaves that id for
      // the error message.
      id = R.id.xs_dialog_common_btn_ll;
      LinearLayout btnLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.xs_dialog_common_cancel_tv;
      TextView cancelTextView = ViewBindings.findChildViewById(rootView, id);
      if (cancelTextView == null) {
        break missingId;
      }

      id = R.id.xs_dialog_common_content;
      TextView contentTextView = ViewBindings.findChildViewById(rootView, id);
      if (contentTextView == null) {
        break missingId;
      }

      id = R.id.xs_dialog_common_line;
      // Looked up as View, matching the field type, so no narrower class is required of the view.
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.xs_dialog_common_line2;
      View lineView2 = ViewBindings.findChildViewById(rootView, id);
      if (lineView2 == null) {
        break missingId;
      }

      id = R.id.xs_dialog_common_ll_top;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.xs_dialog_common_ok_tv;
      TextView okTextView = ViewBindings.findChildViewById(rootView, id);
      if (okTextView == null) {
        break missingId;
      }

      id = R.id.xs_dialog_common_title;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Only reached when all eight views were found; the root must be a ConstraintLayout or the
      // cast throws.
      return new DialogXsCommonBinding((ConstraintLayout) rootView, btnLayout, cancelTextView,
          contentTextView, lineView, lineView2, topLayout, okTextView, titleTextView);
    }
    // Produces a readable resource name such as one ending in id/xs_dialog_common_title, so the
    // message points at the layout entry rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
