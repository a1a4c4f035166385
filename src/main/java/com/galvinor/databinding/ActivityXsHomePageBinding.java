/*
 * Wraps the home page layout, whose only bound child is a FrameLayout container under the
 * ConstraintLayout root. inflate creates the tree and hands it to bind, which looks up that
 * container by ID. bind returns the binding when the container is found and otherwise throws with
 * the ID's resource name.
 */
package com.galvinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvinor.R;

@SuppressWarnings("all")
public final class ActivityXsHomePageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout xsHomepageFlContainer;

  /**
   * With one required view, the binding holds only the root and the container, and bind guarantees
   * both are non-null.
   */
  private ActivityXsHomePageBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout xsHomepageFlContainer) {
    this.rootView = rootView;
    this.xsHomepageFlContainer = xsHomepageFlContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityXsHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityXsHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; attachment happens only through the addView
    // call below, which requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_xs_home_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityXsHomePageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // With a single lookup, the break can only fire for xs_homepage_fl_container, so that is the
    // only ID the exception can name.
    missingId: {
      id = R.id.xs_homepage_fl_container;
      FrameLayout xsHomepageFlContainer = ViewBindings.findChildViewById(rootView, id);
      if (xsHomepageFlContainer == null) {
        break missingId;
      }

      // The cast requires the passed view to be the ConstraintLayout root of this layout, not the
      // container or any other view.
      return new ActivityXsHomePageBinding((ConstraintLayout) rootView, xsHomepageFlContainer);
    }
    // The numeric ID is turned back into its resource name to build the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
