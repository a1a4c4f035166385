/*
 * Binds the activity_verify_success layout: inflate builds the tree from that resource and passes
 * its root to bind. bind looks up five views beneath the root by id, stopping at the first missing
 * one and throwing a NullPointerException that names it. Only when all five are found does bind
 * cast the root to RelativeLayout and call the private constructor, so every field of an instance
 * is non-null and fixed.
 */
package com.galvinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvinor.R;

public final class ActivityVerifySuccessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnReturnHome;

  @NonNull
  public final ImageView imageSuccess;

  @NonNull
  public final RelativeLayout relativeCollectSuccess;

  @NonNull
  public final TextView textBottom;

  @NonNull
  public final View view;

  /**
   * Reachable only through bind, which has already checked each argument for null.
   */
  private ActivityVerifySuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnReturnHome, @NonNull ImageView imageSuccess,
      @NonNull RelativeLayout relativeCollectSuccess, @NonNull TextView textBottom,
      @NonNull View view) {
    this.rootView = rootView;
    this.btnReturnHome = btnReturnHome;
    this.imageSuccess = imageSuccess;
    this.relativeCollectSuccess = relativeCollectSuccess;
    this.textBottom = textBottom;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false: the root is not attached, and the inflater has no parent from
    // which to build layout parameters for it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root rather than parent, and attaching
    // happens afterwards. A null parent with attachToParent true throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.activity_verify_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifySuccessBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // id is updated before each lookup, so after a break it names the first view not found.
    // Lookups run in the listed order: if image_success and text_bottom are both absent,
    // image_success is the one reported.
    missingId: {
      id = R.id.btn_return_home;
      Button btnReturnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnReturnHome == null) {
        break missingId;
      }

      id = R.id.image_success;
      ImageView imageSuccess = ViewBindings.findChildViewById(rootView, id);
      if (imageSuccess == null) {
        break missingId;
      }

      id = R.id.relative_collect_success;
      RelativeLayout relativeCollectSuccess = ViewBindings.findChildViewById(rootView, id);
      if (relativeCollectSuccess == null) {
        break missingId;
      }

      id = R.id.text_bottom;
      TextView textBottom = ViewBindings.findChildViewById(rootView, id);
      if (textBottom == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast runs only after all five lookups succeed. A root that is not a RelativeLayout
      // fails here with ClassCastException.
      return new ActivityVerifySuccessBinding((RelativeLayout) rootView, btnReturnHome, imageSuccess,
          relativeCollectSuccess, textBottom, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
