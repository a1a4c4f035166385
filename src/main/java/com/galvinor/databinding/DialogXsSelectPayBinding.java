/*
 * Holds typed references to the views of the dialog_xs_select_pay layout, so callers can reach
 * them through final fields instead of looking each one up again. Both inflate overloads inflate
 * the layout and pass its root to bind. bind finds ten child views by id and hands them, with the
 * root, to the private constructor. Construction happens only after every lookup has succeeded, so
 * each field of a returned instance is non-null; if any id is absent, bind throws instead of
 * returning a partly filled object.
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

/**
 * ViewBinding class for layout/dialog_xs_select_pay.xml.
 */
public final class DialogXsSelectPayBinding implements ViewBinding {

  /**
   * Top-level view of the layout, returned by getRoot; bind fills it by casting the view it
   * receives.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final View line;

  @NonNull
  public final TextView textView;

  /**
   * Bound from R.id.xs_dialog_select_pay_cl_wx; zfbLayout, wxIcon and zfbIcon come from the
   * matching _cl_zfb, _iv_wx and _iv_zfb ids.
   */
  @NonNull
  public final ConstraintLayout wxLayout;

  @NonNull
  public final ConstraintLayout zfbLayout;

  @NonNull
  public final ImageView wxIcon;

  @NonNull
  public final ImageView zfbIcon;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView confirmText;

  /**
   * Private, so bind is the only path to an instance and the non-null promise on every field
   * holds.
   */
  private DialogXsSelectPayBinding(@NonNull ConstraintLayout root, @NonNull ImageView imageView,
      @NonNull ImageView imageView1, @NonNull View line, @NonNull TextView textView,
      @NonNull ConstraintLayout wxLayout, @NonNull ConstraintLayout zfbLayout,
      @NonNull ImageView wxIcon, @NonNull ImageView zfbIcon, @NonNull TextView cancelText,
      @NonNull TextView confirmText) {
    this.root = root;
    this.imageView = imageView;
    this.imageView1 = imageView1;
    this.line = line;
    this.textView = textView;
    this.wxLayout = wxLayout;
    this.zfbLayout = zfbLayout;
    this.wxIcon = wxIcon;
    this.zfbIcon = zfbIcon;
    this.cancelText = cancelText;
    this.confirmText = confirmText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogXsSelectPayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogXsSelectPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Passing parent still lets it build layout params
    // for the root from that container, and attaching is done by hand below. When attachToParent
    // is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_xs_select_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing the exception is thrown while the root
    // already sits inside parent.
    return bind(root);
  }

  @NonNull
  public static DialogXsSelectPayBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    // Lookups run in a fixed order and stop at the first id that is not found. For example, if
    // imageview is present but imageview1 is not, id still holds R.id.imageview1 when the block is
    // left, and that name is reported. A view found with the wrong class throws ClassCastException
    // at its assignment instead.
    missingId: {
      id = R.id.imageview;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageview1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.textview;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.xs_dialog_select_pay_cl_wx;
      ConstraintLayout wxLayout = ViewBindings.findChildViewById(rootView, id);
      if (wxLayout == null) {
        break missingId;
      }

      id = R.id.xs_dialog_select_pay_cl_zfb;
      ConstraintLayout zfbLayout = ViewBindings.findChildViewById(rootView, id);
      if (zfbLayout == null) {
        break missingId;
      }

      id = R.id.xs_dialog_select_pay_iv_wx;
      ImageView wxIcon = ViewBindings.findChildViewById(rootView, id);
      if (wxIcon == null) {
        break missingId;
      }

      id = R.id.xs_dialog_select_pay_iv_zfb;
      ImageView zfbIcon = ViewBindings.findChildViewById(rootView, id);
      if (zfbIcon == null) {
        break missingId;
      }

      id = R.id.xs_dialog_select_pay_tv_cancel;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.xs_dialog_select_pay_tv_confirm;
      TextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new DialogXsSelectPayBinding((ConstraintLayout) rootView, imageView, imageView1, line,
          textView, wxLayout, zfbLayout, wxIcon, zfbIcon, cancelText, confirmText);
    }
    // getResourceName turns the numeric id into its full package:type/name form, so the message
    // names the missing view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
