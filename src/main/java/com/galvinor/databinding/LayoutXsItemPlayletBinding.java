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
 * 短剧列表item; field names as PlayletDelegate uses them.
 */
public final class LayoutXsItemPlayletBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;
  @NonNull
  public final TextView name;
  @NonNull
  public final ImageView cover;
  @NonNull
  public final TextView sets;
  @NonNull
  public final TextView label;
  @NonNull
  public final TextView introduction;
  @NonNull
  public final ImageView head;
  @NonNull
  public final TextView nickname;

  private LayoutXsItemPlayletBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.name = rootView.findViewById(R.id.xs_playlet_tv_title);
    this.cover = rootView.findViewById(R.id.xs_playlet_bg);
    this.sets = rootView.findViewById(R.id.xs_playlet_tv_state);
    this.label = rootView.findViewById(R.id.xs_playlet_tv_label);
    this.introduction = rootView.findViewById(R.id.xs_playlet_tv_heat);
    this.head = rootView.findViewById(R.id.xs_playlet_iv_head_portrait);
    this.nickname = rootView.findViewById(R.id.xs_playlet_tv_name);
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
    return new LayoutXsItemPlayletBinding((ConstraintLayout) root);
  }
}
