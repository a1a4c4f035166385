/*
 * Holds references to a LinearLayout root and its three children: the ImageViews head_view and
 * tail_view, with a plain View middle_view between them. bind resolves them in head, middle, tail
 * order and throws a NullPointerException naming the first id it cannot find. Both inflate
 * overloads reach the same check, so a returned binding always carries all three children.
 */
package com.qiniu.shortvideo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qiniu.shortvideo.app.R;

public final class WidgetRangeBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView headView;

  /**
   * Typed only as View, so callers get no widget-specific methods from it without a cast.
   */
  @NonNull
  public final View middleView;

  @NonNull
  public final ImageView tailView;

  private WidgetRangeBarBinding(@NonNull final LinearLayout rootView,
      @NonNull final ImageView headView, @NonNull final View middleView,
      @NonNull final ImageView tailView) {
    this.rootView = rootView;
    this.headView = headView;
    this.middleView = middleView;
    this.tailView = tailView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetRangeBarBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetRangeBarBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflated unattached so bind sees the layout root; a true attachToParent requires a non-null
    // parent for addView.
    final View root = inflater.inflate(R.layout.widget_range_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetRangeBarBinding bind(@NonNull final View rootView) {
    // Holds whichever id was looked up last. For example, with head_view present and middle_view
    // absent, the message names middle_view and tail_view is never searched.
    int id;
    missingId: {
      id = R.id.head_view;
      ImageView headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.middle_view;
      View middleView = ViewBindings.findChildViewById(rootView, id);
      if (middleView == null) {
        break missingId;
      }

      id = R.id.tail_view;
      ImageView tailView = ViewBindings.findChildViewById(rootView, id);
      if (tailView == null) {
        break missingId;
      }

      return new WidgetRangeBarBinding((LinearLayout) rootView, headView, middleView, tailView);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
