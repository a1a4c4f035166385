/*
 * Binds layout_xs_item_playlet, whose root must be a ConstraintLayout, and its seven child views.
 * inflate is the only public way in: it inflates the layout, optionally adds it to parent, casts
 * the root and hands it to the constructor, which fills every field with findViewById. No bind
 * exists for a view inflated elsewhere.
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
import com.galvinor.R;

/**
 * 短剧列表item, as PlayletDelegate uses it.
 */
public final class LayoutXsItemPlayletBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;
  @NonNull
  public final TextView xsPlayletTvTitle;
  @NonNull
  public final ImageView xsPlayletBg;
  @NonNull
  public final TextView xsPlayletTvState;
  @NonNull
  public final TextView xsPlayletTvLabel;
  @NonNull
  public final TextView xsPlayletTvHeat;
  @NonNull
  public final ImageView xsPlayletIvHeadPortrait;
  @NonNull
  public final TextView xsPlayletTvName;

  /**
   * The fields are annotated NonNull but filled by unchecked findViewById, which returns null for
   * an id not in the layout.
   */
  private LayoutXsItemPlayletBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.xsPlayletTvTitle = rootView.findViewById(R.id.xs_playlet_tv_title);
    this.xsPlayletBg = rootView.findViewById(R.id.xs_playlet_bg);
    this.xsPlayletTvState = rootView.findViewById(R.id.xs_playlet_tv_state);
    this.xsPlayletTvLabel = rootView.findViewById(R.id.xs_playlet_tv_label);
    this.xsPlayletTvHeat = rootView.findViewById(R.id.xs_playlet_tv_heat);
    this.xsPlayletIvHeadPortrait = rootView.findViewById(R.id.xs_playlet_iv_head_portrait);
    this.xsPlayletTvName = rootView.findViewById(R.id.xs_playlet_tv_name);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutXsItemPlayletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_xs_item_playlet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The cast throws ClassCastException if the layout's root is changed to another ViewGroup
    // type.
    return new LayoutXsItemPlayletBinding((ConstraintLayout) root);
  }
}
