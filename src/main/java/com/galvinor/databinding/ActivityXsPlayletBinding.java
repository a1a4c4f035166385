/*
 * Binds the activity_xs_playlet layout to typed references for its toolbar container, three image
 * views, one text view and a ViewPager2. The inflate overloads inflate the layout and hand the
 * root to bind. bind looks up the six children in order and builds the object only when all are
 * present; otherwise it throws with the missing view's resource name.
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
import androidx.viewpager2.widget.ViewPager2;

import com.galvinor.R;

public final class ActivityXsPlayletBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout xsPlayletClToolbar;

  @NonNull
  public final ImageView xsPlayletIvBack;

  @NonNull
  public final ImageView xsPlayletIvClearScreen;

  @NonNull
  public final ImageView xsPlayletIvMore;

  @NonNull
  public final TextView xsPlayletTvEpisode;

  @NonNull
  public final ViewPager2 xsPlayletVp2;

  /**
   * Only bind reaches this constructor, once all six lookups have returned non-null views.
   */
  private ActivityXsPlayletBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout xsPlayletClToolbar, @NonNull ImageView xsPlayletIvBack, @NonNull ImageView xsPlayletIvClearScreen, @NonNull ImageView xsPlayletIvMore, @NonNull TextView xsPlayletTvEpisode, @NonNull ViewPager2 xsPlayletVp2) {
    this.rootView = rootView;
    this.xsPlayletClToolbar = xsPlayletClToolbar;
    this.xsPlayletIvBack = xsPlayletIvBack;
    this.xsPlayletIvClearScreen = xsPlayletIvClearScreen;
    this.xsPlayletIvMore = xsPlayletIvMore;
    this.xsPlayletTvEpisode = xsPlayletTvEpisode;
    this.xsPlayletVp2 = xsPlayletVp2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The same view whose children the fields refer to.
    return rootView;
  }

  @NonNull
  public static ActivityXsPlayletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityXsPlayletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root; a true
    // attachToParent then needs a non-null parent, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_xs_playlet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityXsPlayletBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that comes back null jumps past the return to the error path, with id still
    // holding the id that failed.
    missingId: {
      id = R.id.xs_playlet_cl_toolbar;
      ConstraintLayout xsPlayletClToolbar = ViewBindings.findChildViewById(rootView, id);
      if (xsPlayletClToolbar == null) {
        break missingId;
      }

      id = R.id.xs_playlet_iv_back;
      ImageView xsPlayletIvBack = ViewBindings.findChildViewById(rootView, id);
      if (xsPlayletIvBack == null) {
        break missingId;
      }

      id = R.id.xs_playlet_iv_clear_screen;
      ImageView xsPlayletIvClearScreen = ViewBindings.findChildViewById(rootView, id);
      if (xsPlayletIvClearScreen == null) {
        break missingId;
      }

      id = R.id.xs_playlet_iv_more;
      ImageView xsPlayletIvMore = ViewBindings.findChildViewById(rootView, id);
      if (xsPlayletIvMore == null) {
        break missingId;
      }

      id = R.id.xs_playlet_tv_episode;
      TextView xsPlayletTvEpisode = ViewBindings.findChildViewById(rootView, id);
      if (xsPlayletTvEpisode == null) {
        break missingId;
      }

      id = R.id.xs_playlet_vp2;
      // xsPlayletVp2 is checked last, so if both it and an earlier view are missing, the error
      // names the earlier view.
      ViewPager2 xsPlayletVp2 = ViewBindings.findChildViewById(rootView, id);
      if (xsPlayletVp2 == null) {
        break missingId;
      }

      // Casting assumes the layout root is a ConstraintLayout; any other root fails here with a
      // ClassCastException.
      return new ActivityXsPlayletBinding((ConstraintLayout) rootView, xsPlayletClToolbar,
          xsPlayletIvBack, xsPlayletIvClearScreen, xsPlayletIvMore, xsPlayletTvEpisode, xsPlayletVp2);
    }
    // Reports the first missing view by its resource name and never returns a partly bound object.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
