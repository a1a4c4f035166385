/*
 * Holds the two child views of one episode row: xsEpisodeIvBuy, typed only as View, and the number
 * TextView. Lookups use findViewById with no null check. inflate casts the root to
 * ConstraintLayout, so a different root type throws ClassCastException.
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
import com.galvinor.R;

/**
 * 选集item, as EpisodeDelegate uses it.
 */
public final class LayoutXsItemEpisodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;
  @NonNull
  public final View xsEpisodeIvBuy;
  @NonNull
  public final TextView xsEpisodeNum;

  private LayoutXsItemEpisodeBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.xsEpisodeIvBuy = rootView.findViewById(R.id.xs_episode_iv_buy);
    this.xsEpisodeNum = rootView.findViewById(R.id.xs_episode_num);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutXsItemEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_xs_item_episode, parent, false);
    // Added here only when asked; attaching with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return new LayoutXsItemEpisodeBinding((ConstraintLayout) root);
  }
}
