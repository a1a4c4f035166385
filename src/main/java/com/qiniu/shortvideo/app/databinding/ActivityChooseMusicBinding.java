/*
 * Holds typed references to the views of the activity_choose_music layout: a back button, a title,
 * a RecyclerView, and the ConstraintLayout root, which is also exposed as container. The inflate
 * methods build the view tree and hand it to bind. bind looks up each required child by id and
 * either returns a filled binding or throws when one is missing.
 */
package com.qiniu.shortvideo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qiniu.shortvideo.app.R;

public final class ActivityChooseMusicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView chooseMusicTitle;

  @NonNull
  public final RecyclerView musicList;

  private ActivityChooseMusicBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backBtn, @NonNull ConstraintLayout container,
      @NonNull TextView chooseMusicTitle, @NonNull RecyclerView musicList) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.container = container;
    this.chooseMusicTitle = chooseMusicTitle;
    this.musicList = musicList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the parent supply layout params.
    // Attaching is done separately below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_choose_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseMusicBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so a break out of this labeled block leaves id naming the
    // first view that was not found. The message below reports it by resource name.
    missingId: {
      id = R.id.back_btn;
      ImageButton backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      // The root itself serves as container, so rootView must be a ConstraintLayout or this cast
      // fails with ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.choose_music_title;
      TextView chooseMusicTitle = ViewBindings.findChildViewById(rootView, id);
      if (chooseMusicTitle == null) {
        break missingId;
      }

      id = R.id.music_list;
      RecyclerView musicList = ViewBindings.findChildViewById(rootView, id);
      if (musicList == null) {
        break missingId;
      }

      return new ActivityChooseMusicBinding((ConstraintLayout) rootView, backBtn, container,
          chooseMusicTitle, musicList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
