/*
 * Binds the user-settings layout: a ConstraintLayout root holding six plain divider views, a
 * header text, six ConstraintLayout rows, three image views and six text views. inflate builds the
 * layout and passes its root to bind. bind looks up all 22 children in the order the constructor
 * takes them and stops at the first one it cannot find, throwing a NullPointerException that names
 * it. A binding is created only when every lookup succeeds, so all public fields are non-null and
 * never change after construction.
 */
package com.galvinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvinor.R;

public final class ActivityXsUserSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The six line fields are typed as plain View, so only View methods are available on them
   * without a cast. bind checks only that a view with each id exists.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final View line5;

  /**
   * Bound to the id textview, not to an id named after this field. The teen-mode password binding
   * reads the same id name for its first text, each under its own root.
   */
  @NonNull
  public final TextView headerText;

  @NonNull
  public final ConstraintLayout xsUserSettingClAddress;

  @NonNull
  public final ConstraintLayout xsUserSettingClBirthday;

  @NonNull
  public final ConstraintLayout xsUserSettingClHeadPortrait;

  @NonNull
  public final ConstraintLayout xsUserSettingClName;

  @NonNull
  public final ConstraintLayout xsUserSettingClSelfIntroduction;

  @NonNull
  public final ConstraintLayout xsUserSettingClSex;

  @NonNull
  public final ImageView xsUserSettingIvBack;

  /**
   * Unlike the other two image fields, this one is typed as AppCompatImageView. The found view is
   * cast to this type when it is assigned in bind, so a plain ImageView under that id would fail
   * with ClassCastException.
   */
  @NonNull
  public final AppCompatImageView xsUserSettingIvBackground;

  @NonNull
  public final ImageView xsUserSettingIvHeadPortrait;

  @NonNull
  public final TextView xsUserSettingTvAddress;

  @NonNull
  public final TextView xsUserSettingTvBirthday;

  @NonNull
  public final TextView xsUserSettingTvName;

  @NonNull
  public final TextView xsUserSettingTvSelfIntroduction;

  @NonNull
  public final TextView xsUserSettingTvSex;

  @NonNull
  public final TextView xsUserSettingTvUpdataBg;

  /**
   * Private: instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ActivityXsUserSettingBinding(@NonNull ConstraintLayout rootView, @NonNull View line,
      @NonNull View line1, @NonNull View line2, @NonNull View line3, @NonNull View line4,
      @NonNull View line5, @NonNull TextView headerText,
      @NonNull ConstraintLayout xsUserSettingClAddress,
      @NonNull ConstraintLayout xsUserSettingClBirthday,
      @NonNull ConstraintLayout xsUserSettingClHeadPortrait,
      @NonNull ConstraintLayout xsUserSettingClName,
      @NonNull ConstraintLayout xsUserSettingClSelfIntroduction,
      @NonNull ConstraintLayout xsUserSettingClSex, @NonNull ImageView xsUserSettingIvBack,
      @NonNull AppCompatImageView xsUserSettingIvBackground,
      @NonNull ImageView xsUserSettingIvHeadPortrait, @NonNull TextView xsUserSettingTvAddress,
      @NonNull TextView xsUserSettingTvBirthday, @NonNull TextView xsUserSettingTvName,
      @NonNull TextView xsUserSettingTvSelfIntroduction, @NonNull TextView xsUserSettingTvSex,
      @NonNull TextView xsUserSettingTvUpdataBg) {
    // Each field is assigned once here and is final, so a binding always refers to the views found
    // during bind.
    this.rootView = rootView;
    this.line = line;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.headerText = headerText;
    this.xsUserSettingClAddress = xsUserSettingClAddress;
    this.xsUserSettingClBirthday = xsUserSettingClBirthday;
    this.xsUserSettingClHeadPortrait = xsUserSettingClHeadPortrait;
    this.xsUserSettingClName = xsUserSettingClName;
    this.xsUserSettingClSelfIntroduction = xsUserSettingClSelfIntroduction;
    this.xsUserSettingClSex = xsUserSettingClSex;
    this.xsUserSettingIvBack = xsUserSettingIvBack;
    this.xsUserSettingIvBackground = xsUserSettingIvBackground;
    this.xsUserSettingIvHeadPortrait = xsUserSettingIvHeadPortrait;
    this.xsUserSettingTvAddress = xsUserSettingTvAddress;
    this.xsUserSettingTvBirthday = xsUserSettingTvBirthday;
    this.xsUserSettingTvName = xsUserSettingTvName;
    this.xsUserSettingTvSelfIntroduction = xsUserSettingTvSelfIntroduction;
    this.xsUserSettingTvSex = xsUserSettingTvSex;
    this.xsUserSettingTvUpdataBg = xsUserSettingTvUpdataBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityXsUserSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attaching; the caller must add the returned
    // root to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityXsUserSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when non-null, only supplies layout params here. Attaching waits for the check
    // below, so the view is never added twice.
    View root = inflater.inflate(R.layout.activity_xs_user_setting, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityXsUserSettingBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding that view's id.
    int id;
    missingId: {
      // Lookups run in a fixed order: the six dividers first, then the header text, the rows, the
      // images and the texts.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line4;
      View line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.line5;
      View line5 = ViewBindings.findChildViewById(rootView, id);
      if (line5 == null) {
        break missingId;
      }

      // The header text is found by the generic id textview. If the layout renames that id, this
      // step breaks out even though the field name is unchanged.
      id = R.id.textview;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.xs_user_setting_cl_address;
      ConstraintLayout xsUserSettingClAddress = ViewBindings.findChildViewById(rootView, id);
      if (xsUserSettingClAddress == null) {
        break missingId;
      }

      id = R.id.xs_user_setting_cl_birthday;
      ConstraintLayout xsUserSettingClBirthday = ViewBindings.findChildViewById(rootView, id);
      if (xsUserSettingClBirthday == null) {
        break missingId;
      }

      id = R.id.xs_user_setting_cl_head_portrait;
      ConstraintLayout xsUserSettingClHeadPortrait = ViewBindings.findChildViewById(rootView, id);
      if (xsUserSettingClHeadPortrait == null) {
        break missingId;
      }

      id = R.id.xs_user_setting_cl_name;
      ConstraintLayout xsUserSettingClName = ViewBindings.findChildViewById(rootView, id);
      if (xsUserSettingClName == null) {
        break missingId;
      }

      id = R.id.xs_user_setting_cl_self_introduction;
      ConstraintLayout xsUserSettingClSelfIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (xsUserSettingClSelfIntroduction == null) {
        break missingId;
      }

      id = R.id.xs_user_setting_cl_sex;
      ConstraintLayout xsUserSettingClSex = ViewBindings.findChildViewById(rootView, id);
      if (xsUserSettingClSex == null) {
        break missingId;
      }

      id = R.id.xs_user_setting_iv_back;
      ImageView xsUserSettingIvBack = ViewBindings.findChildViewById(rootView, id);
      if (xsUserSettingIvBack == null) {
        break missingId;
      }

      id = R.id.xs_user_setting_iv_background;
      AppCompatImageView xsUserSettingIvBackground = ViewBindings.findChildViewById(rootView, id);
      if (xsUserSettingIvBackground == null) {
        break missingId;
      }

      id = R.id.xs_user_setting_iv_head_portrait;
      ImageView xsUserSettingIvHeadPortrait = ViewBindings.findChildViewById(rootView, id);
      if (xsUserSettingIvHeadPortrait == null) {
        break missingId;
      }

      id = R.id.xs_user_setting_tv_address;
      TextView xsUserSettingTvAddress = ViewBindings.findChildViewById(rootView, id);
      if (xsUserSettingTvAddress == null) {
        break missingId;
      }

      id = R.id.xs_user_setting_tv_birthday;
      TextView xsUserSettingTvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (xsUserSettingTvBirthday == null) {
        break missingId;
      }

      id = R.id.xs_user_setting_tv_name;
      TextView xsUserSettingTvName = ViewBindings.findChildViewById(rootView, id);
      if (xsUserSettingTvName == null) {
        break missingId;
      }

      id = R.id.xs_user_setting_tv_self_introduction;
      TextView xsUserSettingTvSelfIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (xsUserSettingTvSelfIntroduction == null) {
        break missingId;
      }

      id = R.id.xs_user_setting_tv_sex;
      TextView xsUserSettingTvSex = ViewBindings.findChildViewById(rootView, id);
      if (xsUserSettingTvSex == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means all 22 ids resolved.
      id = R.id.xs_user_setting_tv_updata_bg;
      TextView xsUserSettingTvUpdataBg = ViewBindings.findChildViewById(rootView, id);
      if (xsUserSettingTvUpdataBg == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Several share a type (six Views,
      // six ConstraintLayouts, six TextViews), so a swap would still compile but would put views
      // in the wrong fields.
      return new ActivityXsUserSettingBinding((ConstraintLayout) rootView, line, line1, line2,
          line3, line4, line5, headerText, xsUserSettingClAddress, xsUserSettingClBirthday,
          xsUserSettingClHeadPortrait, xsUserSettingClName, xsUserSettingClSelfIntroduction,
          xsUserSettingClSex, xsUserSettingIvBack, xsUserSettingIvBackground,
          xsUserSettingIvHeadPortrait, xsUserSettingTvAddress, xsUserSettingTvBirthday,
          xsUserSettingTvName, xsUserSettingTvSelfIntroduction, xsUserSettingTvSex,
          xsUserSettingTvUpdataBg);
    }
    // Example: if line3 and xs_user_setting_tv_sex are both absent, the break at the line3 check
    // leaves id set to R.id.line3. The message then names line3, and the later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
