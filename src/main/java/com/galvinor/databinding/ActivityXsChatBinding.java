/*
 * Binds the activity_xs_chat layout, a ConstraintLayout root holding a FrameLayout and an
 * ImageView. inflate passes the new tree to bind. bind finds both children by id and returns a
 * binding only when both exist; otherwise it throws a NullPointerException naming the first
 * missing id.
 */
package com.galvinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvinor.R;

public final class ActivityXsChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as FrameLayout, so the view under xs_chat_fl_container must be a FrameLayout or a
   * subclass, or the lookup throws ClassCastException.
   */
  @NonNull
  public final FrameLayout xsChatFlContainer;

  @NonNull
  public final ImageView xsChatIvBack;

  private ActivityXsChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout xsChatFlContainer, @NonNull ImageView xsChatIvBack) {
    this.rootView = rootView;
    this.xsChatFlContainer = xsChatFlContainer;
    this.xsChatIvBack = xsChatIvBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityXsChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityXsChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the returned view is the layout root; the parent only supplies
    // LayoutParams until the explicit addView below.
    View root = inflater.inflate(R.layout.activity_xs_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityXsChatBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The container is checked before the back icon, so if both are absent the error names
    // xs_chat_fl_container.
    missingId: {
      id = R.id.xs_chat_fl_container;
      FrameLayout xsChatFlContainer = ViewBindings.findChildViewById(rootView, id);
      if (xsChatFlContainer == null) {
        break missingId;
      }

      id = R.id.xs_chat_iv_back;
      ImageView xsChatIvBack = ViewBindings.findChildViewById(rootView, id);
      if (xsChatIvBack == null) {
        break missingId;
      }

      // The root cast requires the layout root to be a ConstraintLayout.
      return new ActivityXsChatBinding((ConstraintLayout) rootView, xsChatFlContainer, xsChatIvBack);
    }
    // Reached only by a break, so id always holds an id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
