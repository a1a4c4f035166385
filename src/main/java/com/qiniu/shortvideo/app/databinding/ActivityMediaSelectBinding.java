/*
 * Holds typed references to the views of the activity_media_select layout: a back button image, a
 * title, a RecyclerView, and the ConstraintLayout root, which is also exposed as container.
 * inflate builds the tree and passes it to bind. bind resolves each child by id in a fixed order
 * and either returns the binding or throws when a child is absent.
 */
package com.qiniu.shortvideo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qiniu.shortvideo.app.R;

public final class ActivityMediaSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView chooseFileTitle;

  @NonNull
  public final RecyclerView mediaRecycleView;

  @NonNull
  public final ConstraintLayout container;

  private ActivityMediaSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backBtn, @NonNull TextView chooseFileTitle,
      @NonNull RecyclerView mediaRecycleView, @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.chooseFileTitle = chooseFileTitle;
    this.mediaRecycleView = mediaRecycleView;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMediaSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMediaSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_media_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMediaSelectBinding bind(@NonNull View rootView) {
    int id;
    // The first lookup that returns null breaks out with id still set to that view's id. For
    // example, if media_recycleView is absent, back_btn and choose_file_title are found first and
    // the exception names media_recycleView.
    missingId: {
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.choose_file_title;
      TextView chooseFileTitle = ViewBindings.findChildViewById(rootView, id);
      if (chooseFileTitle == null) {
        break missingId;
      }

      id = R.id.media_recycleView;
      RecyclerView mediaRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (mediaRecycleView == null) {
        break missingId;
      }

      // container is the root itself, cast after the lookups. A root of any other type fails here
      // with ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new ActivityMediaSelectBinding((ConstraintLayout) rootView, backBtn, chooseFileTitle,
          mediaRecycleView, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
