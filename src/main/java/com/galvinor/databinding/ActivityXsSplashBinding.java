/*
 * Wraps the splash layout's root and four child views (an ad container, a banner image, a
 * count-down text and a main image) in one immutable holder. Callers either go through inflate,
 * which builds the layout and hands its new root to bind, or pass an existing root straight to
 * bind. bind resolves every child id before the constructor runs, so a returned binding never
 * holds a null view.
 */
package com.galvinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvinor.R;

public final class ActivityXsSplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout xsSplashAdContainer;

  @NonNull
  public final ImageView xsSplashBanner;

  @NonNull
  public final TextView xsSplashCountDown;

  @NonNull
  public final ImageView xsSplashImage;

  private ActivityXsSplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout xsSplashAdContainer, @NonNull ImageView xsSplashBanner,
      @NonNull TextView xsSplashCountDown, @NonNull ImageView xsSplashImage) {
    this.rootView = rootView;
    this.xsSplashAdContainer = xsSplashAdContainer;
    this.xsSplashBanner = xsSplashBanner;
    this.xsSplashCountDown = xsSplashCountDown;
    this.xsSplashImage = xsSplashImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityXsSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityXsSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it, while false stops it from
    // attaching the view, so attaching happens at most once, in the check below.
    View root = inflater.inflate(R.layout.activity_xs_splash, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this call throws. The one-argument
      // inflate passes null and false, so it never reaches this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityXsSplashBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding that view's id.
    int id;
    missingId: {
      id = R.id.xs_splash_ad_container;
      FrameLayout xsSplashAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (xsSplashAdContainer == null) {
        break missingId;
      }

      id = R.id.xs_splash_banner;
      ImageView xsSplashBanner = ViewBindings.findChildViewById(rootView, id);
      if (xsSplashBanner == null) {
        break missingId;
      }

      id = R.id.xs_splash_count_down;
      TextView xsSplashCountDown = ViewBindings.findChildViewById(rootView, id);
      if (xsSplashCountDown == null) {
        break missingId;
      }

      id = R.id.xs_splash_image;
      ImageView xsSplashImage = ViewBindings.findChildViewById(rootView, id);
      if (xsSplashImage == null) {
        break missingId;
      }

      // All four children are known to be non-null by this point. The cast still throws
      // ClassCastException if the root passed in is not a ConstraintLayout.
      return new ActivityXsSplashBinding((ConstraintLayout) rootView, xsSplashAdContainer,
          xsSplashBanner, xsSplashCountDown, xsSplashImage);
    }
    // id holds the first id in lookup order that was not found, so with both the banner and the
    // image absent the message names the banner. getResourceName turns the numeric id into a
    // readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
