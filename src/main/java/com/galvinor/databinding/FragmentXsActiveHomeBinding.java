/*
 * Holds typed references to the views of the fragment_xs_active_home layout, so callers can reach
 * them without doing their own ID lookups. A caller gets an instance from one of the two inflate
 * methods, which inflate the layout and pass its root to bind, or calls bind directly on a root
 * inflated elsewhere. bind looks up each required view by its R.id in a fixed order, stops at the
 * first one it cannot find and throws with that ID's resource name. Only when every lookup
 * succeeds does it call the private constructor. The resulting object holds nothing but final view
 * references, each set once and never reassigned.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.rtmp.ui.TXCloudVideoView;
import com.galvinor.R;

/**
 * Implementing ViewBinding lets generic code get the layout root through getRoot. Instances are
 * immutable holders with no behaviour beyond the lookups done in bind.
 */
public final class FragmentXsActiveHomeBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it receives to ConstraintLayout, so this is
   * that same object, and getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every field below, this is non-null once construction finishes, because bind refuses to
   * construct the binding when any lookup returns null.
   */
  @NonNull
  public final ImageView imageview1;

  @NonNull
  public final ImageView imageview2;

  @NonNull
  public final TextView textview1;

  @NonNull
  public final TextView textview100;

  @NonNull
  public final TextView textview101;

  @NonNull
  public final TextView textview102;

  @NonNull
  public final TextView textview103;

  @NonNull
  public final TextView textview104;

  @NonNull
  public final TextView textview105;

  @NonNull
  public final TextView textview106;

  @NonNull
  public final TextView textview107;

  @NonNull
  public final TextView textview2;

  @NonNull
  public final TextView textview3;

  /**
   * From here to tvPresenter, each field maps to an ID with the xs_active_home_ prefix removed;
   * for example, clAuthorList is R.id.xs_active_home_cl_author_list. Searching the layout XML for
   * the field name alone will not find it.
   */
  @NonNull
  public final ConstraintLayout clAuthorList;

  @NonNull
  public final ConstraintLayout clNaming;

  @NonNull
  public final ConstraintLayout clRecommend;

  @NonNull
  public final ConstraintLayout clUserInfo;

  @NonNull
  public final ConstraintLayout clWorks;

  @NonNull
  public final ImageView ivEnterEvents;

  @NonNull
  public final ImageView ivEvents1;

  @NonNull
  public final ImageView ivEvents2;

  @NonNull
  public final ImageView ivEvents3;

  @NonNull
  public final ImageView ivEvents4;

  @NonNull
  public final ImageView ivEvents5;

  @NonNull
  public final ImageView ivHeadPortrait;

  @NonNull
  public final ImageView ivNaming;

  @NonNull
  public final ImageView ivOriginal;

  @NonNull
  public final ImageView ivRecommend;

  @NonNull
  public final ImageView ivVideoCover;

  /**
   * Unlike the other iv-prefixed fields, this is a TXCloudVideoView rather than an ImageView. bind
   * assigns its lookup result to this type, so an element of an incompatible class under that ID
   * fails with ClassCastException at runtime.
   */
  @NonNull
  public final TXCloudVideoView ivVideoView;

  /**
   * The NestedScrollView found under R.id.xs_active_home_nsv. It is one of the looked-up
   * descendants, not the root; the root is the ConstraintLayout held in rootView.
   */
  @NonNull
  public final NestedScrollView nsv;

  /**
   * The four RecyclerViews are only located here; nothing in this class sets an adapter or layout
   * manager, so code using the binding must configure them itself.
   */
  @NonNull
  public final RecyclerView rvAuthorList;

  @NonNull
  public final RecyclerView rvNaming;

  @NonNull
  public final RecyclerView rvNamingActive;

  @NonNull
  public final RecyclerView rvWorks;

  @NonNull
  public final ConstraintLayout state;

  @NonNull
  public final TextView tvActiveNum;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvFansNum;

  @NonNull
  public final TextView tvFollowNum;

  @NonNull
  public final TextView tvJoinActiveNum;

  @NonNull
  public final TextView tvMoreActive;

  @NonNull
  public final TextView tvMoreList;

  @NonNull
  public final TextView tvMoreWorks;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNamingNum;

  @NonNull
  public final TextView tvNoOriginalNum;

  @NonNull
  public final TextView tvOriginalNum;

  @NonNull
  public final TextView tvOriginator;

  @NonNull
  public final TextView tvPraiseNum;

  @NonNull
  public final TextView tvPresenter;

  /**
   * The xsEventsIv and xsVideoIv fields map to IDs that keep their own xs_ prefix (xs_events_iv1
   * to xs_events_iv5, and xs_video_iv). They are distinct views from ivEvents1 to ivEvents5, which
   * map to xs_active_home_iv_events1 to xs_active_home_iv_events5.
   */
  @NonNull
  public final ImageView xsEventsIv1;

  @NonNull
  public final ImageView xsEventsIv2;

  @NonNull
  public final ImageView xsEventsIv3;

  @NonNull
  public final ImageView xsEventsIv4;

  @NonNull
  public final ImageView xsEventsIv5;

  @NonNull
  public final ImageView xsVideoIv;

  /**
   * Private, so inside this class only bind creates instances, and only after all fifty-seven
   * lookups have succeeded. The parameter order must match the argument list in bind exactly: many
   * neighbouring parameters share a type, so a swap would compile and silently bind the wrong view
   * to a field.
   */
  private FragmentXsActiveHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageview1, @NonNull ImageView imageview2, @NonNull TextView textview1,
      @NonNull TextView textview100, @NonNull TextView textview101, @NonNull TextView textview102,
      @NonNull TextView textview103, @NonNull TextView textview104, @NonNull TextView textview105,
      @NonNull TextView textview106, @NonNull TextView textview107, @NonNull TextView textview2,
      @NonNull TextView textview3, @NonNull ConstraintLayout clAuthorList,
      @NonNull ConstraintLayout clNaming, @NonNull ConstraintLayout clRecommend,
      @NonNull ConstraintLayout clUserInfo, @NonNull ConstraintLayout clWorks,
      @NonNull ImageView ivEnterEvents,
      @NonNull ImageView ivEvents1, @NonNull ImageView ivEvents2, @NonNull ImageView ivEvents3,
      @NonNull ImageView ivEvents4, @NonNull ImageView ivEvents5,
      @NonNull ImageView ivHeadPortrait, @NonNull ImageView ivNaming, @NonNull ImageView ivOriginal,
      @NonNull ImageView ivRecommend, @NonNull ImageView ivVideoCover,
      @NonNull TXCloudVideoView ivVideoView, @NonNull NestedScrollView nsv,
      @NonNull RecyclerView rvAuthorList, @NonNull RecyclerView rvNaming,
      @NonNull RecyclerView rvNamingActive, @NonNull RecyclerView rvWorks,
      @NonNull ConstraintLayout state, @NonNull TextView tvActiveNum, @NonNull TextView tvAmount,
      @NonNull TextView tvFansNum, @NonNull TextView tvFollowNum, @NonNull TextView tvJoinActiveNum,
      @NonNull TextView tvMoreActive, @NonNull TextView tvMoreList, @NonNull TextView tvMoreWorks,
      @NonNull TextView tvName, @NonNull TextView tvNamingNum, @NonNull TextView tvNoOriginalNum,
      @NonNull TextView tvOriginalNum, @NonNull TextView tvOriginator,
      @NonNull TextView tvPraiseNum, @NonNull TextView tvPresenter, @NonNull ImageView xsEventsIv1,
      @NonNull ImageView xsEventsIv2, @NonNull ImageView xsEventsIv3,
      @NonNull ImageView xsEventsIv4, @NonNull ImageView xsEventsIv5,
      @NonNull ImageView xsVideoIv) {
    // These are plain field stores with no changes to any view, so constructing the binding has no
    // visible effect on the layout.
    this.rootView = rootView;
    this.imageview1 = imageview1;
    this.imageview2 = imageview2;
    this.textview1 = textview1;
    this.textview100 = textview100;
    this.textview101 = textview101;
    this.textview102 = textview102;
    this.textview103 = textview103;
    this.textview104 = textview104;
    this.textview105 = textview105;
    this.textview106 = textview106;
    this.textview107 = textview107;
    this.textview2 = textview2;
    this.textview3 = textview3;
    this.clAuthorList = clAuthorList;
    this.clNaming = clNaming;
    this.clRecommend = clRecommend;
    this.clUserInfo = clUserInfo;
    this.clWorks = clWorks;
    this.ivEnterEvents = ivEnterEvents;
    this.ivEvents1 = ivEvents1;
    this.ivEvents2 = ivEvents2;
    this.ivEvents3 = ivEvents3;
    this.ivEvents4 = ivEvents4;
    this.ivEvents5 = ivEvents5;
    this.ivHeadPortrait = ivHeadPortrait;
    this.ivNaming = ivNaming;
    this.ivOriginal = ivOriginal;
    this.ivRecommend = ivRecommend;
    this.ivVideoCover = ivVideoCover;
    this.ivVideoView = ivVideoView;
    this.nsv = nsv;
    this.rvAuthorList = rvAuthorList;
    this.rvNaming = rvNaming;
    this.rvNamingActive = rvNamingActive;
    this.rvWorks = rvWorks;
    this.state = state;
    this.tvActiveNum = tvActiveNum;
    this.tvAmount = tvAmount;
    this.tvFansNum = tvFansNum;
    this.tvFollowNum = tvFollowNum;
    this.tvJoinActiveNum = tvJoinActiveNum;
    this.tvMoreActive = tvMoreActive;
    this.tvMoreList = tvMoreList;
    this.tvMoreWorks = tvMoreWorks;
    this.tvName = tvName;
    this.tvNamingNum = tvNamingNum;
    this.tvNoOriginalNum = tvNoOriginalNum;
    this.tvOriginalNum = tvOriginalNum;
    this.tvOriginator = tvOriginator;
    this.tvPraiseNum = tvPraiseNum;
    this.tvPresenter = tvPresenter;
    this.xsEventsIv1 = xsEventsIv1;
    this.xsEventsIv2 = xsEventsIv2;
    this.xsEventsIv3 = xsEventsIv3;
    this.xsEventsIv4 = xsEventsIv4;
    this.xsEventsIv5 = xsEventsIv5;
    this.xsVideoIv = xsVideoIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object bind received, cast to ConstraintLayout; it is the top of the tree
    // that every other field lives under.
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. Because no parent supplies LayoutParams, the
   * root's own layout_width and layout_height attributes go unused until it is added to some
   * ViewGroup.
   */
  @NonNull
  public static FragmentXsActiveHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and optionally attaches it. When attachToParent is true, parent must be
   * non-null, since it is dereferenced to call addView.
   */
  @NonNull
  public static FragmentXsActiveHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching. A given parent still supplies
    // LayoutParams for the root, and LayoutInflater then returns the inflated root rather than the
    // parent. The inflated root is what bind must receive.
    View root = inflater.inflate(R.layout.fragment_xs_active_home, parent, false);
    if (attachToParent) {
      // Attaching happens only after inflation, so the view added is the inflated root, already
      // carrying the LayoutParams generated from the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds a binding from a root inflated from fragment_xs_active_home. rootView must be a
   * ConstraintLayout; otherwise the cast at the end throws ClassCastException, but only after all
   * lookups have succeeded.
   */
  @NonNull
  public static FragmentXsActiveHomeBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up. It is set before each lookup so that, after a break, it still
    // names the view that was not found.
    int id;
    // A labeled block used as an early exit. Any null lookup breaks past the return to the error
    // path, so the constructor is reached only when every view was found.
    missingId: {
      id = R.id.imageview1;
      // findChildViewById searches the views below rootView, and its generic result is assigned to
      // the declared type. A view with the right ID but an incompatible class therefore fails with
      // ClassCastException rather than producing null.
      ImageView imageview1 = ViewBindings.findChildViewById(rootView, id);
      if (imageview1 == null) {
        break missingId;
      }

      id = R.id.imageview2;
      ImageView imageview2 = ViewBindings.findChildViewById(rootView, id);
      if (imageview2 == null) {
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

      id = R.id.textview101;
      TextView textview101 = ViewBindings.findChildViewById(rootView, id);
      if (textview101 == null) {
        break missingId;
      }

      id = R.id.textview102;
      TextView textview102 = ViewBindings.findChildViewById(rootView, id);
      if (textview102 == null) {
        break missingId;
      }

      id = R.id.textview103;
      TextView textview103 = ViewBindings.findChildViewById(rootView, id);
      if (textview103 == null) {
        break missingId;
      }

      id = R.id.textview104;
      TextView textview104 = ViewBindings.findChildViewById(rootView, id);
      if (textview104 == null) {
        break missingId;
      }

      id = R.id.textview105;
      TextView textview105 = ViewBindings.findChildViewById(rootView, id);
      if (textview105 == null) {
        break missingId;
      }

      id = R.id.textview106;
      TextView textview106 = ViewBindings.findChildViewById(rootView, id);
      if (textview106 == null) {
        break missingId;
      }

      id = R.id.textview107;
      TextView textview107 = ViewBindings.findChildViewById(rootView, id);
      if (textview107 == null) {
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

      id = R.id.xs_active_home_cl_author_list;
      ConstraintLayout clAuthorList = ViewBindings.findChildViewById(rootView, id);
      if (clAuthorList == null) {
        break missingId;
      }

      id = R.id.xs_active_home_cl_naming;
      ConstraintLayout clNaming = ViewBindings.findChildViewById(rootView, id);
      if (clNaming == null) {
        break missingId;
      }

      id = R.id.xs_active_home_cl_recommend;
      ConstraintLayout clRecommend = ViewBindings.findChildViewById(rootView, id);
      if (clRecommend == null) {
        break missingId;
      }

      id = R.id.xs_active_home_cl_user_info;
      ConstraintLayout clUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (clUserInfo == null) {
        break missingId;
      }

      id = R.id.xs_active_home_cl_works;
      ConstraintLayout clWorks = ViewBindings.findChildViewById(rootView, id);
      if (clWorks == null) {
        break missingId;
      }

      id = R.id.xs_active_home_iv_enter_events;
      ImageView ivEnterEvents = ViewBindings.findChildViewById(rootView, id);
      if (ivEnterEvents == null) {
        break missingId;
      }

      id = R.id.xs_active_home_iv_events1;
      ImageView ivEvents1 = ViewBindings.findChildViewById(rootView, id);
      if (ivEvents1 == null) {
        break missingId;
      }

      id = R.id.xs_active_home_iv_events2;
      ImageView ivEvents2 = ViewBindings.findChildViewById(rootView, id);
      if (ivEvents2 == null) {
        break missingId;
      }

      id = R.id.xs_active_home_iv_events3;
      ImageView ivEvents3 = ViewBindings.findChildViewById(rootView, id);
      if (ivEvents3 == null) {
        break missingId;
      }

      id = R.id.xs_active_home_iv_events4;
      ImageView ivEvents4 = ViewBindings.findChildViewById(rootView, id);
      if (ivEvents4 == null) {
        break missingId;
      }

      id = R.id.xs_active_home_iv_events5;
      ImageView ivEvents5 = ViewBindings.findChildViewById(rootView, id);
      if (ivEvents5 == null) {
        break missingId;
      }

      id = R.id.xs_active_home_iv_head_portrait;
      ImageView ivHeadPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadPortrait == null) {
        break missingId;
      }

      id = R.id.xs_active_home_iv_naming;
      ImageView ivNaming = ViewBindings.findChildViewById(rootView, id);
      if (ivNaming == null) {
        break missingId;
      }

      id = R.id.xs_active_home_iv_original;
      ImageView ivOriginal = ViewBindings.findChildViewById(rootView, id);
      if (ivOriginal == null) {
        break missingId;
      }

      id = R.id.xs_active_home_iv_recommend;
      ImageView ivRecommend = ViewBindings.findChildViewById(rootView, id);
      if (ivRecommend == null) {
        break missingId;
      }

      id = R.id.xs_active_home_iv_video_cover;
      ImageView ivVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCover == null) {
        break missingId;
      }

      id = R.id.xs_active_home_iv_video_view;
      TXCloudVideoView ivVideoView = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoView == null) {
        break missingId;
      }

      id = R.id.xs_active_home_nsv;
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.xs_active_home_rv_author_list;
      RecyclerView rvAuthorList = ViewBindings.findChildViewById(rootView, id);
      if (rvAuthorList == null) {
        break missingId;
      }

      id = R.id.xs_active_home_rv_naming;
      RecyclerView rvNaming = ViewBindings.findChildViewById(rootView, id);
      if (rvNaming == null) {
        break missingId;
      }

      id = R.id.xs_active_home_rv_naming_active;
      RecyclerView rvNamingActive = ViewBindings.findChildViewById(rootView, id);
      if (rvNamingActive == null) {
        break missingId;
      }

      id = R.id.xs_active_home_rv_works;
      RecyclerView rvWorks = ViewBindings.findChildViewById(rootView, id);
      if (rvWorks == null) {
        break missingId;
      }

      id = R.id.xs_active_home_state;
      ConstraintLayout state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.xs_active_home_tv_active_num;
      TextView tvActiveNum = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveNum == null) {
        break missingId;
      }

      id = R.id.xs_active_home_tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.xs_active_home_tv_fans_num;
      TextView tvFansNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFansNum == null) {
        break missingId;
      }

      id = R.id.xs_active_home_tv_follow_num;
      TextView tvFollowNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowNum == null) {
        break missingId;
      }

      id = R.id.xs_active_home_tv_join_active_num;
      TextView tvJoinActiveNum = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinActiveNum == null) {
        break missingId;
      }

      id = R.id.xs_active_home_tv_more_active;
      TextView tvMoreActive = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreActive == null) {
        break missingId;
      }

      id = R.id.xs_active_home_tv_more_list;
      TextView tvMoreList = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreList == null) {
        break missingId;
      }

      id = R.id.xs_active_home_tv_more_works;
      TextView tvMoreWorks = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreWorks == null) {
        break missingId;
      }

      id = R.id.xs_active_home_tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.xs_active_home_tv_naming_num;
      TextView tvNamingNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNamingNum == null) {
        break missingId;
      }

      id = R.id.xs_active_home_tv_no_original_num;
      TextView tvNoOriginalNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNoOriginalNum == null) {
        break missingId;
      }

      id = R.id.xs_active_home_tv_original_num;
      TextView tvOriginalNum = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalNum == null) {
        break missingId;
      }

      id = R.id.xs_active_home_tv_originator;
      TextView tvOriginator = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginator == null) {
        break missingId;
      }

      id = R.id.xs_active_home_tv_praise_num;
      TextView tvPraiseNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPraiseNum == null) {
        break missingId;
      }

      id = R.id.xs_active_home_tv_presenter;
      TextView tvPresenter = ViewBindings.findChildViewById(rootView, id);
      if (tvPresenter == null) {
        break missingId;
      }

      // Lookups run in this fixed order, so when several views are missing only the first in the
      // sequence is reported. For example, if both xs_events_iv2 and xs_video_iv are absent, the
      // message names xs_events_iv2, and xs_video_iv is never looked up.
      id = R.id.xs_events_iv1;
      ImageView xsEventsIv1 = ViewBindings.findChildViewById(rootView, id);
      if (xsEventsIv1 == null) {
        break missingId;
      }

      id = R.id.xs_events_iv2;
      ImageView xsEventsIv2 = ViewBindings.findChildViewById(rootView, id);
      if (xsEventsIv2 == null) {
        break missingId;
      }

      id = R.id.xs_events_iv3;
      ImageView xsEventsIv3 = ViewBindings.findChildViewById(rootView, id);
      if (xsEventsIv3 == null) {
        break missingId;
      }

      id = R.id.xs_events_iv4;
      ImageView xsEventsIv4 = ViewBindings.findChildViewById(rootView, id);
      if (xsEventsIv4 == null) {
        break missingId;
      }

      id = R.id.xs_events_iv5;
      ImageView xsEventsIv5 = ViewBindings.findChildViewById(rootView, id);
      if (xsEventsIv5 == null) {
        break missingId;
      }

      id = R.id.xs_video_iv;
      ImageView xsVideoIv = ViewBindings.findChildViewById(rootView, id);
      if (xsVideoIv == null) {
        break missingId;
      }

      // The only point where an instance is created. rootView is cast here, so a root of another
      // class passes every lookup and then fails on this line.
      return new FragmentXsActiveHomeBinding((ConstraintLayout) rootView, imageview1, imageview2,
          textview1, textview100, textview101, textview102, textview103, textview104, textview105,
          textview106, textview107, textview2, textview3, clAuthorList, clNaming, clRecommend,
          clUserInfo, clWorks, ivEnterEvents, ivEvents1, ivEvents2,
          ivEvents3, ivEvents4, ivEvents5, ivHeadPortrait, ivNaming, ivOriginal, ivRecommend,
          ivVideoCover, ivVideoView, nsv, rvAuthorList, rvNaming, rvNamingActive, rvWorks, state,
          tvActiveNum, tvAmount, tvFansNum, tvFollowNum, tvJoinActiveNum, tvMoreActive, tvMoreList,
          tvMoreWorks, tvName, tvNamingNum, tvNoOriginalNum, tvOriginalNum, tvOriginator,
          tvPraiseNum, tvPresenter, xsEventsIv1, xsEventsIv2, xsEventsIv3, xsEventsIv4, xsEventsIv5,
          xsVideoIv);
    }
    // Reached only through break missingId, when id holds the first ID whose lookup returned null.
    // getResourceName turns it into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a binding with null fields, so callers never receive a partially
    // filled object and can rely on the @NonNull annotations of every field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
