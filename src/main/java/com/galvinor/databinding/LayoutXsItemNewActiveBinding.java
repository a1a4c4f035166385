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

/** View binding of layout_xs_item_new_active.xml. */
public final class LayoutXsItemNewActiveBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;
  @NonNull public final TextView voiceName;
  @NonNull public final ImageView voiceImage;
  @NonNull public final TextView voiceState;
  @NonNull public final TextView reward;
  @NonNull public final TextView member;
  @NonNull public final TextView slogan;
  @NonNull public final TextView hot;
  @NonNull public final TextView time;
  @NonNull public final TextView join;

  private LayoutXsItemNewActiveBinding(@NonNull View root) {
    rootView = (ConstraintLayout) root;
    voiceName = ViewBindings.findChildViewById(root, R.id.xs_new_active_tv_title);
    voiceImage = ViewBindings.findChildViewById(root, R.id.xs_new_active_iv_img);
    voiceState = ViewBindings.findChildViewById(root, R.id.xs_new_active_tv_state);
    reward = ViewBindings.findChildViewById(root, R.id.xs_new_active_tv_reward_name);
    member = ViewBindings.findChildViewById(root, R.id.xs_new_active_tv_naming_name);
    slogan = ViewBindings.findChildViewById(root, R.id.xs_new_active_tv_type_name);
    hot = ViewBindings.findChildViewById(root, R.id.xs_new_active_tv_hot_value);
    time = ViewBindings.findChildViewById(root, R.id.xs_new_active_tv_time);
    join = ViewBindings.findChildViewById(root, R.id.xs_new_active_tv_open);
    if (voiceName == null || voiceImage == null || voiceState == null || reward == null || member == null || slogan == null || hot == null || time == null || join == null) throw new NullPointerException("Missing required view in layout_xs_item_new_active");
  }

  @Override @NonNull public ConstraintLayout getRoot() { return rootView; }

  @NonNull public static LayoutXsItemNewActiveBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }

  @NonNull public static LayoutXsItemNewActiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_xs_item_new_active, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull public static LayoutXsItemNewActiveBinding bind(@NonNull View rootView) { return new LayoutXsItemNewActiveBinding(rootView); }
}
