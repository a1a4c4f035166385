/*
 * Binds the dialog_xs_release layout to three required ImageViews. inflate builds the tree and
 * calls bind, which finds the close, live and video views by id, in that order. If all three are
 * present, bind passes them with the root to the private constructor. Otherwise it throws a
 * NullPointerException naming the first id not found.
 */
package com.galvinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvinor.R;

public final class DialogXsReleaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView xsReleaseIvClose;

  @NonNull
  public final ImageView xsReleaseIvLive;

  @NonNull
  public final ImageView xsReleaseIvVideo;

  private DialogXsReleaseBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView xsReleaseIvClose,
      @NonNull ImageView xsReleaseIvLive, @NonNull ImageView xsReleaseIvVideo) {
    this.rootView = rootView;
    this.xsReleaseIvClose = xsReleaseIvClose;
    this.xsReleaseIvLive = xsReleaseIvLive;
    this.xsReleaseIvVideo = xsReleaseIvVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogXsReleaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogXsReleaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off in the inflater call and done once by addView below; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_xs_release, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogXsReleaseBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    missingId: {
      // Order matters only for the error: if both live and video are missing, only
      // xs_release_iv_live is reported.
      id = R.id.xs_release_iv_close;
      ImageView xsReleaseIvClose = ViewBindings.findChildViewById(rootView, id);
      if (xsReleaseIvClose == null) {
        break missingId;
      }

      id = R.id.xs_release_iv_live;
      ImageView xsReleaseIvLive = ViewBindings.findChildViewById(rootView, id);
      if (xsReleaseIvLive == null) {
        break missingId;
      }

      id = R.id.xs_release_iv_video;
      ImageView xsReleaseIvVideo = ViewBindings.findChildViewById(rootView, id);
      if (xsReleaseIvVideo == null) {
        break missingId;
      }

      // All three lookups succeeded; the cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new DialogXsReleaseBinding((ConstraintLayout) rootView, xsReleaseIvClose, xsReleaseIvLive, xsReleaseIvVideo);
    }
    // id holds the failed lookup, and its full resource name is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
