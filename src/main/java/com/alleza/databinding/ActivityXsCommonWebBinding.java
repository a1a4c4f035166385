/*
 * Binds the activity_xs_common_web layout, whose root RelativeLayout is also the commonWebLayout
 * view. Both inflate overloads build the tree and pass its root to bind.
 */
package com.alleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alleza.R;

public final class ActivityXsCommonWebBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout commonWebLayout;

  private ActivityXsCommonWebBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout commonWebLayout) {
    this.rootView = rootView;
    this.commonWebLayout = commonWebLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityXsCommonWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityXsCommonWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view afterwards, so bind gets the layout's own root rather
    // than the parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_xs_common_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityXsCommonWebBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup happens: rootView itself is cast, so rootView and commonWebLayout reference
    // one object, and a root that is not a RelativeLayout throws ClassCastException.
    RelativeLayout commonWebLayout = (RelativeLayout) rootView;

    return new ActivityXsCommonWebBinding((RelativeLayout) rootView, commonWebLayout);
  }
}
