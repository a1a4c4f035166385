/*
 * Wraps the fragment_xs_chat layout, whose ConstraintLayout root holds a text view and a frame
 * container. A caller either inflates the layout through one of the two inflate overloads or
 * passes an existing tree to bind. Both paths check that each child id is present before any field
 * is set, and report the first missing one by its resource name.
 */
package com.galvinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvinor.R;

public final class FragmentXsChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textview;

  @NonNull
  public final FrameLayout xsChatImContainer;

  private FragmentXsChatBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textview,
      @NonNull FrameLayout xsChatImContainer) {
    this.rootView = rootView;
    this.textview = textview;
    this.xsChatImContainer = xsChatImContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentXsChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentXsChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps the parent's layout params while still
    // returning the inflated root for binding.
    View root = inflater.inflate(R.layout.fragment_xs_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentXsChatBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.textview;
      TextView textview = ViewBindings.findChildViewById(rootView, id);
      if (textview == null) {
        break missingId;
      }

      id = R.id.xs_chat_im_container;
      FrameLayout xsChatImContainer = ViewBindings.findChildViewById(rootView, id);
      if (xsChatImContainer == null) {
        break missingId;
      }

      return new FragmentXsChatBinding((ConstraintLayout) rootView, textview, xsChatImContainer);
    }
    // getResourceName turns the integer id into its full package:type/entry name, so when the
    // frame container is the missing view the message ends in id/xs_chat_im_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
