/*
 * Binds the activity_verify_failure layout to typed references. inflate builds the view tree from
 * that layout resource and hands its root to bind. bind finds eight views beneath the root by id,
 * in a fixed order, and passes them with the root to the private constructor. If any lookup
 * returns null, bind throws a NullPointerException naming that id, so an instance exists only when
 * all eight views were found. The fields are final and are set once, at construction.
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

public final class ActivityVerifyFailureBinding implements ViewBinding {
  /**
   * The root received by bind. It must be a RelativeLayout, or the cast in bind throws
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnRecollect;

  @NonNull
  public final Button btnReturnHome;

  @NonNull
  public final ImageView imageFailureIcon;

  @NonNull
  public final RelativeLayout relativeCollectFailure;

  @NonNull
  public final TextView textBottom;

  @NonNull
  public final TextView textErrMessage;

  @NonNull
  public final TextView textErrTips;

  @NonNull
  public final View view;

  /**
   * Private, so bind is the only way to create an instance, and it calls this only after every
   * view has been found non-null.
   */
  private ActivityVerifyFailureBinding(@NonNull RelativeLayout rootView, @NonNull Button btnRecollect,
      @NonNull Button btnReturnHome, @NonNull ImageView imageFailureIcon,
      @NonNull RelativeLayout relativeCollectFailure, @NonNull TextView textBottom,
      @NonNull TextView textErrMessage, @NonNull TextView textErrTips, @NonNull View view) {
    this.rootView = rootView;
    this.btnRecollect = btnRecollect;
    this.btnReturnHome = btnReturnHome;
    this.imageFailureIcon = imageFailureIcon;
    this.relativeCollectFailure = relativeCollectFailure;
    this.textBottom = textBottom;
    this.textErrMessage = textErrMessage;
    this.textErrTips = textErrTips;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the caller must add getRoot() to a view
   * hierarchy itself.
   */
  @NonNull
  public static ActivityVerifyFailureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyFailureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here, even when attaching, so it returns the layout's own
    // root rather than parent. bind needs that root, and the add is done separately below. With
    // attachToParent true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_verify_failure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyFailureBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block is left early at the first null lookup, and id then still holds that
    // lookup's id. For example, if btn_recollect is found but btn_return_home is not, id stays
    // R.id.btn_return_home and the six later views are never searched.
    missingId: {
      id = R.id.btn_recollect;
      Button btnRecollect = ViewBindings.findChildViewById(rootView, id);
      if (btnRecollect == null) {
        break missingId;
      }

      id = R.id.btn_return_home;
      Button btnReturnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnReturnHome == null) {
        break missingId;
      }

      id = R.id.image_failure_icon;
      ImageView imageFailureIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageFailureIcon == null) {
        break missingId;
      }

      id = R.id.relative_collect_failure;
      RelativeLayout relativeCollectFailure = ViewBindings.findChildViewById(rootView, id);
      if (relativeCollectFailure == null) {
        break missingId;
      }

      id = R.id.text_bottom;
      TextView textBottom = ViewBindings.findChildViewById(rootView, id);
      if (textBottom == null) {
        break missingId;
      }

      id = R.id.text_err_message;
      TextView textErrMessage = ViewBindings.findChildViewById(rootView, id);
      if (textErrMessage == null) {
        break missingId;
      }

      id = R.id.text_err_tips;
      TextView textErrTips = ViewBindings.findChildViewById(rootView, id);
      if (textErrTips == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new ActivityVerifyFailureBinding((RelativeLayout) rootView, btnRecollect, btnReturnHome,
          imageFailureIcon, relativeCollectFailure, textBottom, textErrMessage, textErrTips, view);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. It
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
