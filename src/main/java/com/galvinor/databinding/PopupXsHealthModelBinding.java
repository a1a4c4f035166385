/*
 * Gives typed access to twelve child views of the popup_xs_health_model layout beneath a root
 * ConstraintLayout. It binds three generically named ImageViews, three generically named
 * TextViews, three ConstraintLayout containers and three more ImageViews. Both inflate overloads
 * build the tree and pass it to bind, which requires every child and throws on the first one
 * absent, so each field of a built binding is non-null.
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

import com.galvinor.R;

public final class PopupXsHealthModelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from R.id.imageview; this field and the next five are told apart only by the digit
   * suffix of their IDs.
   */
  @NonNull
  public final ImageView imageview;

  @NonNull
  public final ImageView imageview1;

  @NonNull
  public final ImageView imageview2;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final ConstraintLayout xsHomePopupClEyeshield;

  @NonNull
  public final ConstraintLayout xsHomePopupClScreenTime;

  @NonNull
  public final ConstraintLayout xsHomePopupClTeen;

  /**
   * Holds the view with ID xs_home_popup_iv_eyeshield, which the constructor receives as
   * ivEyeshield; the field's name does not follow that ID.
   */
  @NonNull
  public final ImageView eyeshieldIcon;

  @NonNull
  public final ImageView xsHomePopupIvScreenTime;

  @NonNull
  public final ImageView xsHomePopupIvTeen;

  /**
   * Arguments are positional and several share a type. Swapping two of the ImageViews, TextViews
   * or ConstraintLayouts here or in the call from bind compiles, but it binds fields to the wrong
   * views.
   */
  private PopupXsHealthModelBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageview,
      @NonNull ImageView imageview1, @NonNull ImageView imageview2, @NonNull TextView textView,
      @NonNull TextView textView1, @NonNull TextView textView2, @NonNull ConstraintLayout clEyeshield,
      @NonNull ConstraintLayout clScreenTime, @NonNull ConstraintLayout clTeen,
      @NonNull ImageView ivEyeshield, @NonNull ImageView ivScreenTime, @NonNull ImageView ivTeen) {
    this.rootView = rootView;
    this.imageview = imageview;
    this.imageview1 = imageview1;
    this.imageview2 = imageview2;
    this.textView = textView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.xsHomePopupClEyeshield = clEyeshield;
    this.xsHomePopupClScreenTime = clScreenTime;
    this.xsHomePopupClTeen = clTeen;
    this.eyeshieldIcon = ivEyeshield;
    this.xsHomePopupIvScreenTime = ivScreenTime;
    this.xsHomePopupIvTeen = ivTeen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupXsHealthModelBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is attached to nothing and the layout params from its XML are
    // not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupXsHealthModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done only by the addView below, never by the inflater; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.popup_xs_health_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupXsHealthModelBinding bind(@NonNull View rootView) {
    // On the first missing view, `id` holds its ID for the error message.
    int id;
    // Lookups run the six generic views first, then the containers, then the named icons, and a
    // break leaves id on the first one missing. Example: if only xs_home_popup_iv_teen is absent,
    // the eleven earlier lookups succeed and the message names R.id.xs_home_popup_iv_teen.
    missingId: {
      id = R.id.imageview;
      ImageView imageview = ViewBindings.findChildViewById(rootView, id);
      if (imageview == null) {
        break missingId;
      }

      id = R.id.imageview1;
      ImageView imageview1 = ViewBindings.findChildViewById(rootView, id);
      if (imageview1 == null) {
        break missingId;
      }

      id = R.id.imageview2;
      ImageView imageview2 = ViewBindings.findChildViewById(rootView, id);
      if (imageview2 == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.xs_home_popup_cl_eyeshield;
      ConstraintLayout clEyeshield = ViewBindings.findChildViewById(rootView, id);
      if (clEyeshield == null) {
        break missingId;
      }

      id = R.id.xs_home_popup_cl_screen_time;
      ConstraintLayout clScreenTime = ViewBindings.findChildViewById(rootView, id);
      if (clScreenTime == null) {
        break missingId;
      }

      id = R.id.xs_home_popup_cl_teen;
      ConstraintLayout clTeen = ViewBindings.findChildViewById(rootView, id);
      if (clTeen == null) {
        break missingId;
      }

      id = R.id.xs_home_popup_iv_eyeshield;
      ImageView ivEyeshield = ViewBindings.findChildViewById(rootView, id);
      if (ivEyeshield == null) {
        break missingId;
      }

      id = R.id.xs_home_popup_iv_screen_time;
      ImageView ivScreenTime = ViewBindings.findChildViewById(rootView, id);
      if (ivScreenTime == null) {
        break missingId;
      }

      id = R.id.xs_home_popup_iv_teen;
      ImageView ivTeen = ViewBindings.findChildViewById(rootView, id);
      if (ivTeen == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; the cast needs the layout's top view to be
      // a ConstraintLayout.
      return new PopupXsHealthModelBinding((ConstraintLayout) rootView, imageview, imageview1,
          imageview2, textView, textView1, textView2, clEyeshield, clScreenTime, clTeen, ivEyeshield,
          ivScreenTime, ivTeen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
