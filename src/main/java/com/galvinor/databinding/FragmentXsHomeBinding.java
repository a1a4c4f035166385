/*
 * Inflates or wraps the fragment_xs_home layout and exposes its header, search and upload-cover
 * images, upload progress bar, refresh container, draft and permission text views, state view and
 * video pager as final fields. inflate hands the tree to bind, which looks up 18 child views in a
 * fixed order, leaves at the first one absent and otherwise passes all of them to the private
 * constructor. The root must be a ConstraintLayout. Nothing is cached across instances, so each
 * inflate or bind call yields an independent set of references tied to one view tree.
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
import androidx.viewpager2.widget.ViewPager2;

import com.dinuscxj.progressbar.CircleProgressBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.galvinor.R;

public final class FragmentXsHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageview;

  /**
   * Several fields drop the xs_home prefix of their ids (clDraftsBottomSetting, clHead,
   * clMyVideoBottomSetting, pbUploadProgress, refreshLayout, tvLookNum, vp2Video) while others
   * keep it, so the constructor parameter names, not the field names, mirror the ids looked up in
   * bind.
   */
  @NonNull
  public final ConstraintLayout clDraftsBottomSetting;

  @NonNull
  public final ConstraintLayout clHead;

  @NonNull
  public final ConstraintLayout clMyVideoBottomSetting;

  @NonNull
  public final ImageView xsHomeIvSearch;

  @NonNull
  public final ImageView xsHomeIvUploadCover;

  @NonNull
  public final CircleProgressBar pbUploadProgress;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView xsHomeTvDraftsDel;

  @NonNull
  public final TextView xsHomeTvDraftsFeedback;

  @NonNull
  public final TextView xsHomeTvDraftsGoSetting;

  @NonNull
  public final TextView xsHomeTvHealthModel;

  @NonNull
  public final TextView tvLookNum;

  @NonNull
  public final TextView xsHomeTvPermissionActiveData;

  @NonNull
  public final TextView xsHomeTvPermissionSetting;

  @NonNull
  public final TextView xsHomeTvWatchModel;

  /**
   * Held as a plain View, so the layout may place any View subclass at this id, and callers reach
   * only View methods without a cast.
   */
  @NonNull
  public final View xsHomeVState;

  @NonNull
  public final ViewPager2 vp2Video;

  /**
   * Arguments in bind must follow this exact order. Many neighbouring parameters share a type
   * (three ImageViews, three ConstraintLayouts, eight TextViews), so swapping two of them would
   * still compile and silently point fields at the wrong views.
   */
  private FragmentXsHomeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageview,
      @NonNull ConstraintLayout xsHomeClDraftsBottomSetting, @NonNull ConstraintLayout xsHomeClHead,
      @NonNull ConstraintLayout xsHomeClMyVideoBottomSetting, @NonNull ImageView xsHomeIvSearch,
      @NonNull ImageView xsHomeIvUploadCover, @NonNull CircleProgressBar xsHomePbUploadProgress,
      @NonNull SmartRefreshLayout xsHomeRefreshLayout, @NonNull TextView xsHomeTvDraftsDel,
      @NonNull TextView xsHomeTvDraftsFeedback, @NonNull TextView xsHomeTvDraftsGoSetting,
      @NonNull TextView xsHomeTvHealthModel, @NonNull TextView xsHomeTvLookNum,
      @NonNull TextView xsHomeTvPermissionActiveData, @NonNull TextView xsHomeTvPermissionSetting,
      @NonNull TextView xsHomeTvWatchModel, @NonNull View xsHomeVState,
      @NonNull ViewPager2 xsHomeVp2Video) {
    this.rootView = rootView;
    this.imageview = imageview;
    this.clDraftsBottomSetting = xsHomeClDraftsBottomSetting;
    this.clHead = xsHomeClHead;
    this.clMyVideoBottomSetting = xsHomeClMyVideoBottomSetting;
    this.xsHomeIvSearch = xsHomeIvSearch;
    this.xsHomeIvUploadCover = xsHomeIvUploadCover;
    this.pbUploadProgress = xsHomePbUploadProgress;
    this.refreshLayout = xsHomeRefreshLayout;
    this.xsHomeTvDraftsDel = xsHomeTvDraftsDel;
    this.xsHomeTvDraftsFeedback = xsHomeTvDraftsFeedback;
    this.xsHomeTvDraftsGoSetting = xsHomeTvDraftsGoSetting;
    this.xsHomeTvHealthModel = xsHomeTvHealthModel;
    this.tvLookNum = xsHomeTvLookNum;
    this.xsHomeTvPermissionActiveData = xsHomeTvPermissionActiveData;
    this.xsHomeTvPermissionSetting = xsHomeTvPermissionSetting;
    this.xsHomeTvWatchModel = xsHomeTvWatchModel;
    this.xsHomeVState = xsHomeVState;
    this.vp2Video = xsHomeVp2Video;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentXsHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentXsHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater sees the parent only to create layout params; attaching happens below, so the
    // root passed to bind is always the inflated layout.
    View root = inflater.inflate(R.layout.fragment_xs_home, parent, false);
    // A null parent with attachToParent true throws at addView before any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only the first missing id is ever reported; if both xs_home_iv_search and xs_home_v_state are
   * absent, the message names xs_home_iv_search because it is checked first.
   */
  @NonNull
  public static FragmentXsHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageview;
      ImageView imageview = ViewBindings.findChildViewById(rootView, id);
      if (imageview == null) {
        break missingId;
      }

      id = R.id.xs_home_cl_drafts_bottom_setting;
      ConstraintLayout xsHomeClDraftsBottomSetting = ViewBindings.findChildViewById(rootView, id);
      if (xsHomeClDraftsBottomSetting == null) {
        break missingId;
      }

      id = R.id.xs_home_cl_head;
      ConstraintLayout xsHomeClHead = ViewBindings.findChildViewById(rootView, id);
      if (xsHomeClHead == null) {
        break missingId;
      }

      id = R.id.xs_home_cl_my_video_bottom_setting;
      ConstraintLayout xsHomeClMyVideoBottomSetting = ViewBindings.findChildViewById(rootView, id);
      if (xsHomeClMyVideoBottomSetting == null) {
        break missingId;
      }

      id = R.id.xs_home_iv_search;
      ImageView xsHomeIvSearch = ViewBindings.findChildViewById(rootView, id);
      if (xsHomeIvSearch == null) {
        break missingId;
      }

      id = R.id.xs_home_iv_upload_cover;
      ImageView xsHomeIvUploadCover = ViewBindings.findChildViewById(rootView, id);
      if (xsHomeIvUploadCover == null) {
        break missingId;
      }

      id = R.id.xs_home_pb_upload_progress;
      // The generic result of findChildViewById is checked against the variable's type on
      // assignment, so an id that points at a different view class fails here with
      // ClassCastException rather than returning null.
      CircleProgressBar xsHomePbUploadProgress = ViewBindings.findChildViewById(rootView, id);
      if (xsHomePbUploadProgress == null) {
        break missingId;
      }

      // This id uses a capital L (xs_home_refreshLayout), unlike the underscore style of its
      // neighbours, so it has to be matched exactly in the layout file.
      id = R.id.xs_home_refreshLayout;
      SmartRefreshLayout xsHomeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (xsHomeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.xs_home_tv_drafts_del;
      TextView xsHomeTvDraftsDel = ViewBindings.findChildViewById(rootView, id);
      if (xsHomeTvDraftsDel == null) {
        break missingId;
      }

      id = R.id.xs_home_tv_drafts_feedback;
      TextView xsHomeTvDraftsFeedback = ViewBindings.findChildViewById(rootView, id);
      if (xsHomeTvDraftsFeedback == null) {
        break missingId;
      }

      id = R.id.xs_home_tv_drafts_go_setting;
      TextView xsHomeTvDraftsGoSetting = ViewBindings.findChildViewById(rootView, id);
      if (xsHomeTvDraftsGoSetting == null) {
        break missingId;
      }

      id = R.id.xs_home_tv_health_model;
      TextView xsHomeTvHealthModel = ViewBindings.findChildViewById(rootView, id);
      if (xsHomeTvHealthModel == null) {
        break missingId;
      }

      id = R.id.xs_home_tv_look_num;
      TextView xsHomeTvLookNum = ViewBindings.findChildViewById(rootView, id);
      if (xsHomeTvLookNum == null) {
        break missingId;
      }

      id = R.id.xs_home_tv_permission_active_data;
      TextView xsHomeTvPermissionActiveData = ViewBindings.findChildViewById(rootView, id);
      if (xsHomeTvPermissionActiveData == null) {
        break missingId;
      }

      id = R.id.xs_home_tv_permission_setting;
      TextView xsHomeTvPermissionSetting = ViewBindings.findChildViewById(rootView, id);
      if (xsHomeTvPermissionSetting == null) {
        break missingId;
      }

      id = R.id.xs_home_tv_watch_model;
      TextView xsHomeTvWatchModel = ViewBindings.findChildViewById(rootView, id);
      if (xsHomeTvWatchModel == null) {
        break missingId;
      }

      id = R.id.xs_home_v_state;
      View xsHomeVState = ViewBindings.findChildViewById(rootView, id);
      if (xsHomeVState == null) {
        break missingId;
      }

      id = R.id.xs_home_vp2_video;
      ViewPager2 xsHomeVp2Video = ViewBindings.findChildViewById(rootView, id);
      if (xsHomeVp2Video == null) {
        break missingId;
      }

      // Reached only after all 18 lookups returned non-null; the root cast then requires the
      // layout's top view to be a ConstraintLayout.
      return new FragmentXsHomeBinding((ConstraintLayout) rootView, imageview,
          xsHomeClDraftsBottomSetting, xsHomeClHead, xsHomeClMyVideoBottomSetting, xsHomeIvSearch,
          xsHomeIvUploadCover, xsHomePbUploadProgress, xsHomeRefreshLayout, xsHomeTvDraftsDel,
          xsHomeTvDraftsFeedback, xsHomeTvDraftsGoSetting, xsHomeTvHealthModel, xsHomeTvLookNum,
          xsHomeTvPermissionActiveData, xsHomeTvPermissionSetting, xsHomeTvWatchModel,
          xsHomeVState, xsHomeVp2Video);
    }
    // Converts the id left by the last lookup into its resource name so the exception names the
    // exact view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
