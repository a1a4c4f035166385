/*
 * Wraps the activity_xs_active_web layout, which exposes no child views, so the binding holds only
 * its ConstraintLayout root. inflate reaches bind as in the other bindings, but bind has no ids to
 * look up.
 */
package com.galvinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galvinor.R;

public final class ActivityXsActiveWebBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityXsActiveWebBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityXsActiveWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityXsActiveWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_xs_active_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityXsActiveWebBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this is the only check; a null root is reported by name here,
    // and a root of the wrong type fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityXsActiveWebBinding((ConstraintLayout) rootView);
  }
}
