/*
 * Inflates dialog_xs_active_select_time and binds its root ConstraintLayout, a plain View, five
 * TextViews and a DateWheelLayout from the wheelpicker library. The inflate overloads build the
 * view tree and hand its root to bind, which resolves the seven ids in turn. The first id that is
 * absent stops binding with a NullPointerException naming that id's resource. Otherwise every
 * field is filled and non-null.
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

import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;
import com.galvinor.R;

public final class DialogXsActiveSelectTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so any view class under id line is accepted without a cast failure.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView clearTimeText;

  @NonNull
  public final TextView okText;

  @NonNull
  public final TextView endTimeText;

  @NonNull
  public final TextView startTimeText;

  @NonNull
  public final DateWheelLayout wheelLayout;

  private DialogXsActiveSelectTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull View lineView, @NonNull TextView textView, @NonNull TextView clearTimeText,
      @NonNull TextView okText, @NonNull TextView endTimeText, @NonNull TextView startTimeText,
      @NonNull DateWheelLayout wheelLayout) {
    this.rootView = rootView;
    this.lineView = lineView;
    this.textView = textView;
    this.clearTimeText = clearTimeText;
    this.okText = okText;
    this.endTimeText = endTimeText;
    this.startTimeText = startTimeText;
    this.wheelLayout = wheelLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogXsActiveSelectTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false; the caller adds getRoot to a
    // container if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogXsActiveSelectTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the layout's own top view for bind's cast, while parent, if
    // given, supplies layout params. attachToParent true therefore needs a non-null parent for the
    // addView call.
    View root = inflater.inflate(R.layout.dialog_xs_active_select_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogXsActiveSelectTimeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // The seven lookups run top to bottom and stop at the first null. The end-time text is checked
    // before the start-time text, so if both are absent the exception names xs_dialog_tv_end_time.
    missingId: {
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

      id = R.id.xs_dialog_clear_time;
      TextView clearTimeText = ViewBindings.findChildViewById(rootView, id);
      if (clearTimeText == null) {
        break missingId;
      }

      id = R.id.xs_dialog_ok;
      TextView okText = ViewBindings.findChildViewById(rootView, id);
      if (okText == null) {
        break missingId;
      }

      id = R.id.xs_dialog_tv_end_time;
      TextView endTimeText = ViewBindings.findChildViewById(rootView, id);
      if (endTimeText == null) {
        break missingId;
      }

      id = R.id.xs_dialog_tv_start_time;
      TextView startTimeText = ViewBindings.findChildViewById(rootView, id);
      if (startTimeText == null) {
        break missingId;
      }

      id = R.id.xs_dialog__wheel_layout;
      // The result is cast to DateWheelLayout; a view of another class under this id throws
      // ClassCastException instead of reaching the missing-view path.
      DateWheelLayout wheelLayout = ViewBindings.findChildViewById(rootView, id);
      if (wheelLayout == null) {
        break missingId;
      }

      // Casting rootView requires the layout's top element to be a ConstraintLayout.
      return new DialogXsActiveSelectTimeBinding((ConstraintLayout) rootView, lineView, textView,
          clearTimeText, okText, endTimeText, startTimeText, wheelLayout);
    }
    // Only reached by a break, with id set to the failed lookup; getResourceName turns it into
    // package:type/entry text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
