/*
 * Wraps the item_selected_music layout, a RelativeLayout with a name TextView and a remove
 * ImageButton, as typed fields. bind finds selected_music_name_tv and then
 * selected_music_remove_btn, returns a holder only if both exist, and otherwise throws naming the
 * first one absent.
 */
package com.qiniu.shortvideo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qiniu.shortvideo.app.R;

public final class ItemSelectedMusicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView selectedMusicNameTv;

  @NonNull
  public final ImageButton selectedMusicRemoveBtn;

  private ItemSelectedMusicBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView selectedMusicNameTv, @NonNull ImageButton selectedMusicRemoveBtn) {
    this.rootView = rootView;
    this.selectedMusicNameTv = selectedMusicNameTv;
    this.selectedMusicRemoveBtn = selectedMusicRemoveBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectedMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectedMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent just shapes layout params, and attachToParent
    // set to true requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.item_selected_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectedMusicBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that a break leaves it naming the absent view, for example
    // R.id.selected_music_remove_btn when only the button is missing.
    missingId: {
      id = R.id.selected_music_name_tv;
      TextView selectedMusicNameTv = ViewBindings.findChildViewById(rootView, id);
      if (selectedMusicNameTv == null) {
        break missingId;
      }

      id = R.id.selected_music_remove_btn;
      ImageButton selectedMusicRemoveBtn = ViewBindings.findChildViewById(rootView, id);
      if (selectedMusicRemoveBtn == null) {
        break missingId;
      }

      // A root other than RelativeLayout throws ClassCastException here.
      return new ItemSelectedMusicBinding((RelativeLayout) rootView, selectedMusicNameTv, selectedMusicRemoveBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
