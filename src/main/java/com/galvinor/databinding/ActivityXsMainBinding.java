/*
 * Binds the main screen layout: a FrameLayout content area, an XsTabLayout and a TXCloudVideoView,
 * all under a ConstraintLayout root. inflate builds the tree and passes it to bind, which looks up
 * those three children by ID in that order. bind returns a binding holding all of them, or throws
 * naming the first ID it cannot find.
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

import com.tencent.rtmp.ui.TXCloudVideoView;
import com.galvinor.R;
import com.galvinor.view.XsTabLayout;

@SuppressWarnings("all")
public final class ActivityXsMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout xsMainContent;

  @NonNull
  public final XsTabLayout xsMainTab;

  @NonNull
  public final TXCloudVideoView xsMainVideo;

  /**
   * Only bind calls this constructor, once the content frame, the tab layout and the video view
   * have each been found, so each field is non-null.
   */
  private ActivityXsMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout xsMainContent,
      @NonNull XsTabLayout xsMainTab,
      @NonNull TXCloudVideoView xsMainVideo) {
    this.rootView = rootView;
    this.xsMainContent = xsMainContent;
    this.xsMainTab = xsMainTab;
    this.xsMainVideo = xsMainVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityXsMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is returned detached, and no parent type is available to build
    // its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityXsMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so a true attachToParent relies on the addView below and
    // fails with a NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.activity_xs_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityXsMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The three lookups stop at the first null. For instance, if the content frame and the tab
    // layout are present but xs_main_video is not, id holds R.id.xs_main_video when control falls
    // out of the block.
    missingId: {
      id = R.id.xs_main_content;
      FrameLayout xsMainContent = ViewBindings.findChildViewById(rootView, id);
      if (xsMainContent == null) {
        break missingId;
      }

      id = R.id.xs_main_tab;
      XsTabLayout xsMainTab = ViewBindings.findChildViewById(rootView, id);
      if (xsMainTab == null) {
        break missingId;
      }

      id = R.id.xs_main_video;
      TXCloudVideoView xsMainVideo = ViewBindings.findChildViewById(rootView, id);
      if (xsMainVideo == null) {
        break missingId;
      }

      // The view passed to bind has to be the layout's ConstraintLayout root; the cast throws for
      // any other type, even though all three children were found.
      return new ActivityXsMainBinding((ConstraintLayout) rootView, xsMainContent, xsMainTab,
          xsMainVideo);
    }
    // The failing ID is converted back to its resource name so the exception identifies which of
    // the three views the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
