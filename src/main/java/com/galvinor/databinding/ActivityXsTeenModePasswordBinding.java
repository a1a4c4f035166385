/*
 * Binds the teen-mode password layout: two text views and a VerificationCodeView, all located
 * under a ConstraintLayout root. Inflation feeds the fresh root into bind, which fetches the three
 * children one by one. On the first id it cannot find, bind throws a NullPointerException naming
 * that id, so a caller never gets a partly filled binding.
 */
package com.galvinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jyn.vcview.VerificationCodeView;
import com.galvinor.R;

public final class ActivityXsTeenModePasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Read from the id textview, not from an id matching this field's name, so renaming the field
   * leaves the lookup unchanged.
   */
  @NonNull
  public final TextView firstText;

  /**
   * Read from the id textview1.
   */
  @NonNull
  public final TextView secondText;

  @NonNull
  public final VerificationCodeView xsTeenModePassword;

  private ActivityXsTeenModePasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView firstText, @NonNull TextView secondText,
      @NonNull VerificationCodeView xsTeenModePassword) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.xsTeenModePassword = xsTeenModePassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityXsTeenModePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityXsTeenModePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the view is attached at most once, by the addView
    // below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_xs_teen_mode_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityXsTeenModePasswordBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding that view's id.
    int id;
    missingId: {
      id = R.id.textview;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.textview1;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.xs_teen_mode_password;
      VerificationCodeView xsTeenModePassword = ViewBindings.findChildViewById(rootView, id);
      if (xsTeenModePassword == null) {
        break missingId;
      }

      // All three lookups above succeeded. The cast still fails if the root is not a
      // ConstraintLayout.
      return new ActivityXsTeenModePasswordBinding((ConstraintLayout) rootView, firstText,
          secondText, xsTeenModePassword);
    }
    // Example: with textview present but textview1 absent, the block breaks at the second check
    // and the message carries textview1's resource name. A number that is not a resource id would
    // make getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
