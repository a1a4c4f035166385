/*
 * Binds the dialog_xs_playlet_speed layout to seven required TextViews: textView1 and six fields
 * with speed in their names. inflate builds the tree from that layout and calls bind. bind finds
 * each child by id in field order and passes the full set to the private constructor. The first id
 * not found stops the bind with a NullPointerException naming it.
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

public final class DialogXsPlayletSpeedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * textView1 comes from the plain id textview1; the speed fields come from ids prefixed
   * xs_dialog_speed_.
   */
  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView speed075x;

  @NonNull
  public final TextView speed10x;

  @NonNull
  public final TextView speed125x;

  @NonNull
  public final TextView speed15x;

  @NonNull
  public final TextView speed175x;

  @NonNull
  public final TextView speed20x;

  private DialogXsPlayletSpeedBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textView1, @NonNull TextView speed075x, @NonNull TextView speed10x,
      @NonNull TextView speed125x, @NonNull TextView speed15x, @NonNull TextView speed175x,
      @NonNull TextView speed20x) {
    this.rootView = rootView;
    this.textView1 = textView1;
    this.speed075x = speed075x;
    this.speed10x = speed10x;
    this.speed125x = speed125x;
    this.speed15x = speed15x;
    this.speed175x = speed175x;
    this.speed20x = speed20x;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogXsPlayletSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: no parent and no attaching, so the caller adds the root where it is
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogXsPlayletSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and attaching happens through addView below; a
    // true flag with a null parent fails at that call.
    View root = inflater.inflate(R.layout.dialog_xs_playlet_speed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogXsPlayletSpeedBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    missingId: {
      // Each step stores the id before the lookup, so a break leaves id at the view that was not
      // found.
      id = R.id.textview1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.xs_dialog_speed_075x;
      TextView speed075x = ViewBindings.findChildViewById(rootView, id);
      if (speed075x == null) {
        break missingId;
      }

      id = R.id.xs_dialog_speed_10x;
      TextView speed10x = ViewBindings.findChildViewById(rootView, id);
      if (speed10x == null) {
        break missingId;
      }

      id = R.id.xs_dialog_speed_125x;
      TextView speed125x = ViewBindings.findChildViewById(rootView, id);
      if (speed125x == null) {
        break missingId;
      }

      id = R.id.xs_dialog_speed_15x;
      TextView speed15x = ViewBindings.findChildViewById(rootView, id);
      if (speed15x == null) {
        break missingId;
      }

      id = R.id.xs_dialog_speed_175x;
      TextView speed175x = ViewBindings.findChildViewById(rootView, id);
      if (speed175x == null) {
        break missingId;
      }

      id = R.id.xs_dialog_speed_20x;
      TextView speed20x = ViewBindings.findChildViewById(rootView, id);
      if (speed20x == null) {
        break missingId;
      }

      // Reached when all seven views exist; the root must be a ConstraintLayout, or the cast
      // throws ClassCastException.
      return new DialogXsPlayletSpeedBinding((ConstraintLayout) rootView, textView1, speed075x,
          speed10x, speed125x, speed15x, speed175x, speed20x);
    }
    // For example, if speed125x is absent, id stays R.id.xs_dialog_speed_125x and the message ends
    // with that entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
