/*
 * Wraps the video-record screen layout in an object that holds a typed reference to each of its
 * controls, so callers reach the preview surface, speed buttons, filter picker and section
 * progress bar through fields instead of repeated id lookups. Either inflate overload inflates the
 * layout and hands its root to bind. bind resolves every required child id in a fixed order and
 * calls the private constructor only once all of them are found. A missing child stops binding
 * with a NullPointerException that names the missing id, so a partly filled binding is never
 * returned.
 */
package com.qiniu.shortvideo.app.databinding;

import android.opengl.GLSurfaceView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qiniu.shortvideo.app.R;
import com.qiniu.shortvideo.app.view.ListBottomView;
import com.qiniu.shortvideo.app.view.SectionProgressBar;

/**
 * Every field is final and set once by the constructor, so an instance stays tied to the single
 * view tree it was built from.
 */
public final class ActivityVideoRecordBinding implements ViewBinding {
  /**
   * Same object as rootLayout; it is kept private and exposed through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView aspectRatioBtn;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView effectDescription;

  @NonNull
  public final Guideline faceUnityGuideline;

  @NonNull
  public final TextView fastSpeedBtn;

  @NonNull
  public final TextView filterBtn;

  @NonNull
  public final ListBottomView filterSelectView;

  @NonNull
  public final TextView flashLightBtn;

  @NonNull
  public final TextView normalSpeedBtn;

  @NonNull
  public final TextView photosBtn;

  /**
   * OpenGL surface found under the preview id; nothing here sets a renderer, so that is left to
   * the caller.
   */
  @NonNull
  public final GLSurfaceView preview;

  @NonNull
  public final TextView recordBtn;

  /**
   * ConstraintLayout Group helpers change the visibility of all the views they reference at once;
   * recordBtnGroup and recordBtnGroup2 are two separate sets, each looked up under its own id.
   */
  @NonNull
  public final Group recordBtnGroup;

  @NonNull
  public final Group recordBtnGroup2;

  @NonNull
  public final SectionProgressBar sectionProgressBar;

  @NonNull
  public final TextView slowSpeedBtn;

  @NonNull
  public final ConstraintLayout speedConstraintLayout;

  @NonNull
  public final TextView superFastSpeedBtn;

  @NonNull
  public final TextView superSlowSpeedBtn;

  @NonNull
  public final TextView switchCameraBtn;

  /**
   * Holds the root view itself, cast to ConstraintLayout, rather than a child found by id, so it
   * is the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Private, so bind is the only way to create a binding, and every argument has already been
   * checked for null there.
   */
  private ActivityVideoRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView aspectRatioBtn, @NonNull ImageView backBtn,
      @NonNull TextView effectDescription, @NonNull Guideline faceUnityGuideline,
      @NonNull TextView fastSpeedBtn, @NonNull TextView filterBtn,
      @NonNull ListBottomView filterSelectView, @NonNull TextView flashLightBtn,
      @NonNull TextView normalSpeedBtn, @NonNull TextView photosBtn, @NonNull GLSurfaceView preview,
      @NonNull TextView recordBtn, @NonNull Group recordBtnGroup, @NonNull Group recordBtnGroup2,
      @NonNull SectionProgressBar sectionProgressBar, @NonNull TextView slowSpeedBtn,
      @NonNull ConstraintLayout speedConstraintLayout, @NonNull TextView superFastSpeedBtn,
      @NonNull TextView superSlowSpeedBtn, @NonNull TextView switchCameraBtn,
      @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.aspectRatioBtn = aspectRatioBtn;
    this.backBtn = backBtn;
    this.effectDescription = effectDescription;
    this.faceUnityGuideline = faceUnityGuideline;
    this.fastSpeedBtn = fastSpeedBtn;
    this.filterBtn = filterBtn;
    this.filterSelectView = filterSelectView;
    this.flashLightBtn = flashLightBtn;
    this.normalSpeedBtn = normalSpeedBtn;
    this.photosBtn = photosBtn;
    this.preview = preview;
    this.recordBtn = recordBtn;
    this.recordBtnGroup = recordBtnGroup;
    this.recordBtnGroup2 = recordBtnGroup2;
    this.sectionProgressBar = sectionProgressBar;
    this.slowSpeedBtn = slowSpeedBtn;
    this.speedConstraintLayout = speedConstraintLayout;
    this.superFastSpeedBtn = superFastSpeedBtn;
    this.superSlowSpeedBtn = superSlowSpeedBtn;
    this.switchCameraBtn = switchCameraBtn;
    this.rootLayout = rootLayout;
  }

  /**
   * Returns the top view of the bound tree, the one a caller passes to setContentView or adds to a
   * container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters are not resolved against any
   * container and nothing is attached.
   */
  @NonNull
  public static ActivityVideoRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to the
    // parent's type while the step below handles attachment, so bind always receives the layout's
    // own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_video_record, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so if an id is missing the exception is thrown after root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Looks up each required child by id and builds the binding; rootView must be a
   * ConstraintLayout, or the casts below throw ClassCastException after every lookup has
   * succeeded.
   */
  @NonNull
  public static ActivityVideoRecordBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    missingId: {
      // The checks run in a fixed order and only the first absent id is reported: if
      // aspect_ratio_btn is present but back_btn is absent, the block exits with id equal to
      // R.id.back_btn even when later ids are missing too.
      id = R.id.aspect_ratio_btn;
      TextView aspectRatioBtn = ViewBindings.findChildViewById(rootView, id);
      if (aspectRatioBtn == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.effect_description;
      TextView effectDescription = ViewBindings.findChildViewById(rootView, id);
      if (effectDescription == null) {
        break missingId;
      }

      id = R.id.face_unity_guideline;
      Guideline faceUnityGuideline = ViewBindings.findChildViewById(rootView, id);
      if (faceUnityGuideline == null) {
        break missingId;
      }

      id = R.id.fast_speed_btn;
      TextView fastSpeedBtn = ViewBindings.findChildViewById(rootView, id);
      if (fastSpeedBtn == null) {
        break missingId;
      }

      id = R.id.filter_btn;
      TextView filterBtn = ViewBindings.findChildViewById(rootView, id);
      if (filterBtn == null) {
        break missingId;
      }

      id = R.id.filter_select_view;
      ListBottomView filterSelectView = ViewBindings.findChildViewById(rootView, id);
      if (filterSelectView == null) {
        break missingId;
      }

      id = R.id.flash_light_btn;
      TextView flashLightBtn = ViewBindings.findChildViewById(rootView, id);
      if (flashLightBtn == null) {
        break missingId;
      }

      id = R.id.normal_speed_btn;
      TextView normalSpeedBtn = ViewBindings.findChildViewById(rootView, id);
      if (normalSpeedBtn == null) {
        break missingId;
      }

      id = R.id.photos_btn;
      TextView photosBtn = ViewBindings.findChildViewById(rootView, id);
      if (photosBtn == null) {
        break missingId;
      }

      id = R.id.preview;
      GLSurfaceView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.record_btn;
      TextView recordBtn = ViewBindings.findChildViewById(rootView, id);
      if (recordBtn == null) {
        break missingId;
      }

      id = R.id.record_btn_group;
      Group recordBtnGroup = ViewBindings.findChildViewById(rootView, id);
      if (recordBtnGroup == null) {
        break missingId;
      }

      id = R.id.record_btn_group2;
      Group recordBtnGroup2 = ViewBindings.findChildViewById(rootView, id);
      if (recordBtnGroup2 == null) {
        break missingId;
      }

      id = R.id.section_progress_bar;
      SectionProgressBar sectionProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (sectionProgressBar == null) {
        break missingId;
      }

      id = R.id.slow_speed_btn;
      TextView slowSpeedBtn = ViewBindings.findChildViewById(rootView, id);
      if (slowSpeedBtn == null) {
        break missingId;
      }

      id = R.id.speed_constraintlayout;
      ConstraintLayout speedConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (speedConstraintLayout == null) {
        break missingId;
      }

      id = R.id.super_fast_speed_btn;
      TextView superFastSpeedBtn = ViewBindings.findChildViewById(rootView, id);
      if (superFastSpeedBtn == null) {
        break missingId;
      }

      id = R.id.super_slow_speed_btn;
      TextView superSlowSpeedBtn = ViewBindings.findChildViewById(rootView, id);
      if (superSlowSpeedBtn == null) {
        break missingId;
      }

      id = R.id.switch_camera_btn;
      TextView switchCameraBtn = ViewBindings.findChildViewById(rootView, id);
      if (switchCameraBtn == null) {
        break missingId;
      }

      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // The same cast root is passed twice, once as rootView and once as rootLayout.
      return new ActivityVideoRecordBinding((ConstraintLayout) rootView, aspectRatioBtn, backBtn,
          effectDescription, faceUnityGuideline, fastSpeedBtn, filterBtn, filterSelectView,
          flashLightBtn, normalSpeedBtn, photosBtn, preview, recordBtn, recordBtnGroup,
          recordBtnGroup2, sectionProgressBar, slowSpeedBtn, speedConstraintLayout,
          superFastSpeedBtn, superSlowSpeedBtn, switchCameraBtn, rootLayout);
    }
    // getResourceName turns the integer id into its package:type/entry form, so the message shows
    // a name ending in id/back_btn rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
