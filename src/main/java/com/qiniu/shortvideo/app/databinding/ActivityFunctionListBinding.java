/*
 * Holds typed references to the views of the activity_function_list layout: a WebView and a
 * loading ProgressBar inside a FrameLayout root. inflate builds the tree, and bind looks up both
 * children by id, throwing a NullPointerException that names the first one not found.
 */
package com.qiniu.shortvideo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qiniu.shortvideo.app.R;

public final class ActivityFunctionListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WebView functionListWebview;

  @NonNull
  public final ProgressBar loadingProgress;

  private ActivityFunctionListBinding(@NonNull FrameLayout rootView,
      @NonNull WebView functionListWebview, @NonNull ProgressBar loadingProgress) {
    this.rootView = rootView;
    this.functionListWebview = functionListWebview;
    this.loadingProgress = loadingProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFunctionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFunctionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and the view is added to it separately, so
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_function_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFunctionListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run WebView first, then the progress bar. id always holds the id being looked up, so
    // the message after the block names the view that was missing.
    missingId: {
      id = R.id.function_list_webview;
      WebView functionListWebview = ViewBindings.findChildViewById(rootView, id);
      if (functionListWebview == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails this cast with ClassCastException.
      return new ActivityFunctionListBinding((FrameLayout) rootView, functionListWebview,
          loadingProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
