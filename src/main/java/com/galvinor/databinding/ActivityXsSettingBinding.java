/*
 * Wraps the settings screen's inflated view tree in an object whose public final fields hold
 * thirty-eight required child views: ImageViews, TextViews, ConstraintLayouts and three Switches.
 * inflate builds the tree from R.layout.activity_xs_setting and passes its root to bind. bind
 * looks each id up beneath the root in a fixed order and either constructs the binding through the
 * private constructor or throws, naming the first id it could not find. Because of that check, no
 * field of a returned instance is null, and getRoot returns the ConstraintLayout root that bind
 * received.
 */
package com.galvinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvinor.R;

public final class ActivityXsSettingBinding implements ViewBinding {
  /**
   * The root view bind was given, cast to ConstraintLayout; private and exposed only through
   * getRoot, unlike the child fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is assigned once in the constructor and refers into the same view tree as
   * rootView, so those views stay reachable for as long as the binding is.
   */
  @NonNull
  public final ImageView imageview;

  @NonNull
  public final ImageView imageview1;

  @NonNull
  public final ImageView imageview100;

  @NonNull
  public final ImageView imageview101;

  @NonNull
  public final ImageView imageview102;

  @NonNull
  public final ImageView imageview103;

  @NonNull
  public final ImageView imageview11;

  @NonNull
  public final ImageView imageview12;

  @NonNull
  public final ImageView imageview2;

  @NonNull
  public final ImageView imageview6;

  @NonNull
  public final ImageView imageview7;

  @NonNull
  public final ImageView imageview8;

  @NonNull
  public final ImageView imageview9;

  @NonNull
  public final TextView textview;

  @NonNull
  public final TextView textview1;

  @NonNull
  public final TextView textview100;

  @NonNull
  public final TextView textview2;

  @NonNull
  public final TextView textview3;

  @NonNull
  public final TextView textview4;

  @NonNull
  public final TextView xsSettingAboutTvVersion;

  @NonNull
  public final ConstraintLayout xsSettingClAbout;

  @NonNull
  public final ConstraintLayout xsSettingClAgreement;

  @NonNull
  public final ConstraintLayout xsSettingClClearCache;

  @NonNull
  public final ConstraintLayout xsSettingClFavour;

  @NonNull
  public final ConstraintLayout xsSettingClHealthModel;

  @NonNull
  public final ConstraintLayout xsSettingClIncome;

  @NonNull
  public final ConstraintLayout xsSettingClLikes;

  @NonNull
  public final ConstraintLayout xsSettingClLogoff;

  @NonNull
  public final ConstraintLayout xsSettingClPersonalized;

  @NonNull
  public final ConstraintLayout xsSettingClPhone;

  @NonNull
  public final ConstraintLayout xsSettingClPrivacy;

  @NonNull
  public final ConstraintLayout xsSettingClProfile;

  @NonNull
  public final ConstraintLayout xsSettingClTeenModel;

  /**
   * Typed as android.widget.Switch; a view under these ids that is not a Switch or a subclass
   * makes bind throw ClassCastException rather than report the view missing.
   */
  @NonNull
  public final Switch xsSettingSwitchHealthModel;

  @NonNull
  public final Switch xsSettingSwitchPersonalized;

  @NonNull
  public final Switch xsSettingSwitchTeenModel;

  @NonNull
  public final TextView xsSettingTvLogout;

  @NonNull
  public final TextView xsSettingTvPhone;

  /**
   * Private, so instances come only from bind, which has already found every argument. The
   * constructor only copies references, so bind's return statement must pass arguments in exactly
   * this parameter order; many parameters share a type, so a swap would still compile.
   */
  private ActivityXsSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageview, @NonNull ImageView imageview1,
      @NonNull ImageView imageview100, @NonNull ImageView imageview101,
      @NonNull ImageView imageview102, @NonNull ImageView imageview103,
      @NonNull ImageView imageview11, @NonNull ImageView imageview12,
      @NonNull ImageView imageview2, @NonNull ImageView imageview6,
      @NonNull ImageView imageview7, @NonNull ImageView imageview8,
      @NonNull ImageView imageview9, @NonNull TextView textview, @NonNull TextView textview1,
      @NonNull TextView textview100, @NonNull TextView textview2, @NonNull TextView textview3,
      @NonNull TextView textview4, @NonNull TextView xsSettingAboutTvVersion,
      @NonNull ConstraintLayout xsSettingClAbout, @NonNull ConstraintLayout xsSettingClAgreement,
      @NonNull ConstraintLayout xsSettingClClearCache, @NonNull ConstraintLayout xsSettingClFavour,
      @NonNull ConstraintLayout xsSettingClHealthModel, @NonNull ConstraintLayout xsSettingClIncome,
      @NonNull ConstraintLayout xsSettingClLikes, @NonNull ConstraintLayout xsSettingClLogoff,
      @NonNull ConstraintLayout xsSettingClPersonalized, @NonNull ConstraintLayout xsSettingClPhone,
      @NonNull ConstraintLayout xsSettingClPrivacy, @NonNull ConstraintLayout xsSettingClProfile,
      @NonNull ConstraintLayout xsSettingClTeenModel, @NonNull Switch xsSettingSwitchHealthModel,
      @NonNull Switch xsSettingSwitchPersonalized, @NonNull Switch xsSettingSwitchTeenModel,
      @NonNull TextView xsSettingTvLogout, @NonNull TextView xsSettingTvPhone) {
    this.rootView = rootView;
    this.imageview = imageview;
    this.imageview1 = imageview1;
    this.imageview100 = imageview100;
    this.imageview101 = imageview101;
    this.imageview102 = imageview102;
    this.imageview103 = imageview103;
    this.imageview11 = imageview11;
    this.imageview12 = imageview12;
    this.imageview2 = imageview2;
    this.imageview6 = imageview6;
    this.imageview7 = imageview7;
    this.imageview8 = imageview8;
    this.imageview9 = imageview9;
    this.textview = textview;
    this.textview1 = textview1;
    this.textview100 = textview100;
    this.textview2 = textview2;
    this.textview3 = textview3;
    this.textview4 = textview4;
    this.xsSettingAboutTvVersion = xsSettingAboutTvVersion;
    this.xsSettingClAbout = xsSettingClAbout;
    this.xsSettingClAgreement = xsSettingClAgreement;
    this.xsSettingClClearCache = xsSettingClClearCache;
    this.xsSettingClFavour = xsSettingClFavour;
    this.xsSettingClHealthModel = xsSettingClHealthModel;
    this.xsSettingClIncome = xsSettingClIncome;
    this.xsSettingClLikes = xsSettingClLikes;
    this.xsSettingClLogoff = xsSettingClLogoff;
    this.xsSettingClPersonalized = xsSettingClPersonalized;
    this.xsSettingClPhone = xsSettingClPhone;
    this.xsSettingClPrivacy = xsSettingClPrivacy;
    this.xsSettingClProfile = xsSettingClProfile;
    this.xsSettingClTeenModel = xsSettingClTeenModel;
    this.xsSettingSwitchHealthModel = xsSettingSwitchHealthModel;
    this.xsSettingSwitchPersonalized = xsSettingSwitchPersonalized;
    this.xsSettingSwitchTeenModel = xsSettingSwitchTeenModel;
    this.xsSettingTvLogout = xsSettingTvLogout;
    this.xsSettingTvPhone = xsSettingTvPhone;
  }

  /**
   * Returns the root stored at construction, the same View passed to bind, so repeated calls give
   * the same instance.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attachment, so LayoutInflater drops the layout attributes on the
   * layout's root and the returned root is detached until the caller attaches it.
   */
  @NonNull
  public static ActivityXsSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityXsSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, because LayoutInflater returns the parent instead
    // of the inflated root when attaching, and bind needs the root; a non-null parent here still
    // supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_xs_setting, parent, false);
    // When attachToParent is true the parent must be non-null, as addView is called on it
    // directly; the view is added before bind runs, so a bind failure leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityXsSettingBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // A labelled block stands in for per-view error handling: every failed lookup breaks out to
    // the throw after the block, and only the final return leaves the method normally.
    missingId: {
      // id is written before each lookup and not afterwards, so when a break happens it holds
      // exactly the id of the view that was just not found.
      id = R.id.imageview;
      // The search runs beneath rootView; if the layout repeats an id, only one of those views is
      // bound here.
      ImageView imageview = ViewBindings.findChildViewById(rootView, id);
      if (imageview == null) {
        break missingId;
      }

      id = R.id.imageview1;
      ImageView imageview1 = ViewBindings.findChildViewById(rootView, id);
      if (imageview1 == null) {
        break missingId;
      }

      // Lookups follow the string order of the resource names, so imageview100 through
      // imageview103 come before imageview11 and imageview2; with both imageview2 and imageview100
      // absent, imageview100 is the one reported.
      id = R.id.imageview100;
      ImageView imageview100 = ViewBindings.findChildViewById(rootView, id);
      if (imageview100 == null) {
        break missingId;
      }

      id = R.id.imageview101;
      ImageView imageview101 = ViewBindings.findChildViewById(rootView, id);
      if (imageview101 == null) {
        break missingId;
      }

      id = R.id.imageview102;
      ImageView imageview102 = ViewBindings.findChildViewById(rootView, id);
      if (imageview102 == null) {
        break missingId;
      }

      id = R.id.imageview103;
      ImageView imageview103 = ViewBindings.findChildViewById(rootView, id);
      if (imageview103 == null) {
        break missingId;
      }

      id = R.id.imageview11;
      ImageView imageview11 = ViewBindings.findChildViewById(rootView, id);
      if (imageview11 == null) {
        break missingId;
      }

      id = R.id.imageview12;
      ImageView imageview12 = ViewBindings.findChildViewById(rootView, id);
      if (imageview12 == null) {
        break missingId;
      }

      id = R.id.imageview2;
      ImageView imageview2 = ViewBindings.findChildViewById(rootView, id);
      if (imageview2 == null) {
        break missingId;
      }

      id = R.id.imageview6;
      ImageView imageview6 = ViewBindings.findChildViewById(rootView, id);
      if (imageview6 == null) {
        break missingId;
      }

      id = R.id.imageview7;
      ImageView imageview7 = ViewBindings.findChildViewById(rootView, id);
      if (imageview7 == null) {
        break missingId;
      }

      id = R.id.imageview8;
      ImageView imageview8 = ViewBindings.findChildViewById(rootView, id);
      if (imageview8 == null) {
        break missingId;
      }

      id = R.id.imageview9;
      ImageView imageview9 = ViewBindings.findChildViewById(rootView, id);
      if (imageview9 == null) {
        break missingId;
      }

      // A view found under this id must be a TextView or a subclass; the generic lookup casts at
      // this assignment, so a mismatched type throws ClassCastException here instead of breaking
      // to the missing-view error.
      id = R.id.textview;
      TextView textview = ViewBindings.findChildViewById(rootView, id);
      if (textview == null) {
        break missingId;
      }

      id = R.id.textview1;
      TextView textview1 = ViewBindings.findChildViewById(rootView, id);
      if (textview1 == null) {
        break missingId;
      }

      id = R.id.textview100;
      TextView textview100 = ViewBindings.findChildViewById(rootView, id);
      if (textview100 == null) {
        break missingId;
      }

      id = R.id.textview2;
      TextView textview2 = ViewBindings.findChildViewById(rootView, id);
      if (textview2 == null) {
        break missingId;
      }

      id = R.id.textview3;
      TextView textview3 = ViewBindings.findChildViewById(rootView, id);
      if (textview3 == null) {
        break missingId;
      }

      id = R.id.textview4;
      TextView textview4 = ViewBindings.findChildViewById(rootView, id);
      if (textview4 == null) {
        break missingId;
      }

      id = R.id.xs_setting_about_tv_version;
      TextView xsSettingAboutTvVersion = ViewBindings.findChildViewById(rootView, id);
      if (xsSettingAboutTvVersion == null) {
        break missingId;
      }

      // From here on the names share the xs_setting_ prefix, so their order is decided by the part
      // after it: about_tv_version comes before cl_about, and every cl_ name comes before the
      // switch_ and tv_ names.
      id = R.id.xs_setting_cl_about;
      ConstraintLayout xsSettingClAbout = ViewBindings.findChildViewById(rootView, id);
      if (xsSettingClAbout == null) {
        break missingId;
      }

      id = R.id.xs_setting_cl_agreement;
      ConstraintLayout xsSettingClAgreement = ViewBindings.findChildViewById(rootView, id);
      if (xsSettingClAgreement == null) {
        break missingId;
      }

      id = R.id.xs_setting_cl_clear_cache;
      ConstraintLayout xsSettingClClearCache = ViewBindings.findChildViewById(rootView, id);
      if (xsSettingClClearCache == null) {
        break missingId;
      }

      id = R.id.xs_setting_cl_favour;
      ConstraintLayout xsSettingClFavour = ViewBindings.findChildViewById(rootView, id);
      if (xsSettingClFavour == null) {
        break missingId;
      }

      id = R.id.xs_setting_cl_health_model;
      ConstraintLayout xsSettingClHealthModel = ViewBindings.findChildViewById(rootView, id);
      if (xsSettingClHealthModel == null) {
        break missingId;
      }

      id = R.id.xs_setting_cl_income;
      ConstraintLayout xsSettingClIncome = ViewBindings.findChildViewById(rootView, id);
      if (xsSettingClIncome == null) {
        break missingId;
      }

      id = R.id.xs_setting_cl_likes;
      ConstraintLayout xsSettingClLikes = ViewBindings.findChildViewById(rootView, id);
      if (xsSettingClLikes == null) {
        break missingId;
      }

      id = R.id.xs_setting_cl_logoff;
      ConstraintLayout xsSettingClLogoff = ViewBindings.findChildViewById(rootView, id);
      if (xsSettingClLogoff == null) {
        break missingId;
      }

      id = R.id.xs_setting_cl_personalized;
      ConstraintLayout xsSettingClPersonalized = ViewBindings.findChildViewById(rootView, id);
      if (xsSettingClPersonalized == null) {
        break missingId;
      }

      id = R.id.xs_setting_cl_phone;
      ConstraintLayout xsSettingClPhone = ViewBindings.findChildViewById(rootView, id);
      if (xsSettingClPhone == null) {
        break missingId;
      }

      id = R.id.xs_setting_cl_privacy;
      ConstraintLayout xsSettingClPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (xsSettingClPrivacy == null) {
        break missingId;
      }

      id = R.id.xs_setting_cl_profile;
      ConstraintLayout xsSettingClProfile = ViewBindings.findChildViewById(rootView, id);
      if (xsSettingClProfile == null) {
        break missingId;
      }

      id = R.id.xs_setting_cl_teen_model;
      ConstraintLayout xsSettingClTeenModel = ViewBindings.findChildViewById(rootView, id);
      if (xsSettingClTeenModel == null) {
        break missingId;
      }

      // A missing switch is reported the same way as any other view, so callers never need to
      // null-check the three Switch fields before using them.
      id = R.id.xs_setting_switch_health_model;
      Switch xsSettingSwitchHealthModel = ViewBindings.findChildViewById(rootView, id);
      if (xsSettingSwitchHealthModel == null) {
        break missingId;
      }

      id = R.id.xs_setting_switch_personalized;
      Switch xsSettingSwitchPersonalized = ViewBindings.findChildViewById(rootView, id);
      if (xsSettingSwitchPersonalized == null) {
        break missingId;
      }

      id = R.id.xs_setting_switch_teen_model;
      Switch xsSettingSwitchTeenModel = ViewBindings.findChildViewById(rootView, id);
      if (xsSettingSwitchTeenModel == null) {
        break missingId;
      }

      id = R.id.xs_setting_tv_logout;
      TextView xsSettingTvLogout = ViewBindings.findChildViewById(rootView, id);
      if (xsSettingTvLogout == null) {
        break missingId;
      }

      // If only xs_setting_tv_phone is missing, the thirty-seven earlier lookups all succeed and
      // the break happens here, leaving id as R.id.xs_setting_tv_phone.
      id = R.id.xs_setting_tv_phone;
      TextView xsSettingTvPhone = ViewBindings.findChildViewById(rootView, id);
      if (xsSettingTvPhone == null) {
        break missingId;
      }

      // Reached only when all thirty-eight lookups found a view. The cast needs the layout root to
      // be a ConstraintLayout, and any other root type throws ClassCastException here even though
      // every child was found. The arguments must stay in the constructor's parameter order.
      return new ActivityXsSettingBinding((ConstraintLayout) rootView, imageview, imageview1,
          imageview100, imageview101, imageview102, imageview103, imageview11, imageview12,
          imageview2, imageview6, imageview7, imageview8, imageview9, textview, textview1,
          textview100, textview2, textview3, textview4, xsSettingAboutTvVersion, xsSettingClAbout,
          xsSettingClAgreement, xsSettingClClearCache, xsSettingClFavour, xsSettingClHealthModel,
          xsSettingClIncome, xsSettingClLikes, xsSettingClLogoff, xsSettingClPersonalized,
          xsSettingClPhone, xsSettingClPrivacy, xsSettingClProfile, xsSettingClTeenModel,
          xsSettingSwitchHealthModel, xsSettingSwitchPersonalized, xsSettingSwitchTeenModel,
          xsSettingTvLogout, xsSettingTvPhone);
    }
    // getResourceName turns the stored int back into a name of the form package:id/entry; for
    // example, when xs_setting_tv_logout is the first absent view, the message is the fixed prefix
    // followed by a name ending in :id/xs_setting_tv_logout.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps the @NonNull contract on bind, and inflate lets
    // the exception propagate unchanged.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
