/*
 * Gives typed access to six child views of the popup_xs_watch_model layout beneath a root
 * ConstraintLayout: two TextViews, two ConstraintLayout containers and two ImageViews. Both
 * inflate overloads feed the new tree to bind. bind requires every child and throws on the first
 * one absent, so a built binding has every field set.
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

public final class PopupXsWatchModelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final ConstraintLayout xsHomePopupClBw;

  @NonNull
  public final ConstraintLayout xsHomePopupClCarnivalMirror;

  /**
   * Holds the view with ID xs_home_popup_iv_bw. The next field likewise holds
   * xs_home_popup_iv_carnival_mirror under a name that does not follow its ID.
   */
  @NonNull
  public final ImageView bwIcon;

  @NonNull
  public final ImageView carnivalMirrorIcon;

  /**
   * Arguments are positional, so swapping the two TextViews, the two ConstraintLayouts or the two
   * ImageViews still compiles but binds fields to the wrong views.
   */
  private PopupXsWatchModelBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textView,
      @NonNull TextView textView1, @NonNull ConstraintLayout clBw,
      @NonNull ConstraintLayout clCarnivalMirror, @NonNull ImageView ivBw,
      @NonNull ImageView ivCarnivalMirror) {
    this.rootView = rootView;
    this.textView = textView;
    this.textView1 = textView1;
    this.xsHomePopupClBw = clBw;
    this.xsHomePopupClCarnivalMirror = clCarnivalMirror;
    this.bwIcon = ivBw;
    this.carnivalMirrorIcon = ivCarnivalMirror;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupXsWatchModelBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is attached to nothing and the layout params from its XML are
    // not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupXsWatchModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the addView below attaches the root, and it needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.popup_xs_watch_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupXsWatchModelBinding bind(@NonNull View rootView) {
    // On the first missing view, `id` holds its ID for the error message.
    int id;
    // A break leaves id on the first lookup that returned null. Example: with both TextViews
    // present but xs_home_popup_cl_bw missing, id is R.id.xs_home_popup_cl_bw and the last three
    // views are never searched.
    missingId: {
      // R.id.textView and R.id.textView1 are also required by the health-model popup binding. Each
      // lookup searches only below the rootView it is given, so the shared IDs do not clash.
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.xs_home_popup_cl_bw;
      ConstraintLayout clBw = ViewBindings.findChildViewById(rootView, id);
      if (clBw == null) {
        break missingId;
      }

      id = R.id.xs_home_popup_cl_carnival_mirror;
      ConstraintLayout clCarnivalMirror = ViewBindings.findChildViewById(rootView, id);
      if (clCarnivalMirror == null) {
        break missingId;
      }

      id = R.id.xs_home_popup_iv_bw;
      ImageView ivBw = ViewBindings.findChildViewById(rootView, id);
      if (ivBw == null) {
        break missingId;
      }

      id = R.id.xs_home_popup_iv_carnival_mirror;
      ImageView ivCarnivalMirror = ViewBindings.findChildViewById(rootView, id);
      if (ivCarnivalMirror == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast requires the layout's top view to be a
      // ConstraintLayout.
      return new PopupXsWatchModelBinding((ConstraintLayout) rootView, textView, textView1, clBw,
          clCarnivalMirror, ivBw, ivCarnivalMirror);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
