/*
 * Binds the dialog_xs_permission_setting layout to typed fields. inflate builds the view tree from
 * that layout and hands its root to bind. bind finds nine required children by id in a fixed order
 * and passes them, with the root, to the private constructor. The first lookup that fails aborts
 * the bind with a NullPointerException naming that id, so a returned instance has every field set.
 * The object holds only final references into the inflated tree and keeps no other state.
 */
package com.galvinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvinor.R;

public final class DialogXsPermissionSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final Switch switchIsDownLoad;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvIsDownLoad;

  @NonNull
  public final TextView tvVisibleRange;

  /**
   * Private, so instances come only from bind, after all nine lookups have returned a view.
   */
  private DialogXsPermissionSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull TextView textView, @NonNull View viewLine,
      @NonNull View viewLine1, @NonNull View viewLine2, @NonNull Switch switchIsDownLoad,
      @NonNull TextView tvDel, @NonNull TextView tvIsDownLoad, @NonNull TextView tvVisibleRange) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textView = textView;
    this.viewLine = viewLine;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
    this.switchIsDownLoad = switchIsDownLoad;
    this.tvDel = tvDel;
    this.tvIsDownLoad = tvIsDownLoad;
    this.tvVisibleRange = tvVisibleRange;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogXsPermissionSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent with no attaching, so the root gets no layout params from a container
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogXsPermissionSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while forcing attach to false lets the inflater build layout params for
    // that parent without adding the view; the addView below then attaches it once. A true
    // attachToParent needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.dialog_xs_permission_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogXsPermissionSettingBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    missingId: {
      // Field names differ from ids: imageView comes from imageview2, and switchIsDownLoad comes
      // from xs_dialog_setting_switch_is_down_load.
      id = R.id.imageview2;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textview;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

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

      id = R.id.xs_dialog_setting_switch_is_down_load;
      Switch switchIsDownLoad = ViewBindings.findChildViewById(rootView, id);
      if (switchIsDownLoad == null) {
        break missingId;
      }

      id = R.id.xs_dialog_setting_tv_del;
      TextView tvDel = ViewBindings.findChildViewById(rootView, id);
      if (tvDel == null) {
        break missingId;
      }

      id = R.id.xs_dialog_setting_tv_is_down_load;
      TextView tvIsDownLoad = ViewBindings.findChildViewById(rootView, id);
      if (tvIsDownLoad == null) {
        break missingId;
      }

      id = R.id.xs_dialog_setting_tv_visible_range;
      TextView tvVisibleRange = ViewBindings.findChildViewById(rootView, id);
      if (tvVisibleRange == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the cast throws ClassCastException if the root
      // passed in is not a ConstraintLayout.
      return new DialogXsPermissionSettingBinding((ConstraintLayout) rootView, imageView, textView,
          viewLine, viewLine1, viewLine2, switchIsDownLoad, tvDel, tvIsDownLoad, tvVisibleRange);
    }
    // Reached only through a break. For example, if tvDel is absent, id still holds
    // R.id.xs_dialog_setting_tv_del, so the message ends with that entry's full resource name,
    // such as one ending in id/xs_dialog_setting_tv_del.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
