/*
 * Holds typed references to the views of the activity_puzzle_config layout: a back button, three
 * images (puzzle_2video_img, puzzle_3video_img, puzzle_4video_img), a title, a tips text, and the
 * ConstraintLayout root, also exposed as container. inflate builds the tree and passes it to bind.
 * bind looks up each child in a fixed order and either returns a complete binding or throws,
 * naming the first id it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qiniu.shortvideo.app.R;

public final class ActivityPuzzleConfigBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ImageView puzzle2videoImg;

  @NonNull
  public final ImageView puzzle3videoImg;

  @NonNull
  public final ImageView puzzle4videoImg;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView puzzleTitle;

  @NonNull
  public final TextView versionalTips;

  private ActivityPuzzleConfigBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backBtn, @NonNull ImageView puzzle2videoImg,
      @NonNull ImageView puzzle3videoImg, @NonNull ImageView puzzle4videoImg,
      @NonNull ConstraintLayout container, @NonNull TextView puzzleTitle,
      @NonNull TextView versionalTips) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.puzzle2videoImg = puzzle2videoImg;
    this.puzzle3videoImg = puzzle3videoImg;
    this.puzzle4videoImg = puzzle4videoImg;
    this.container = container;
    this.puzzleTitle = puzzleTitle;
    this.versionalTips = versionalTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPuzzleConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPuzzleConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_puzzle_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPuzzleConfigBinding bind(@NonNull View rootView) {
    int id;
    // Every step sets id before its lookup, so breaking out on a null leaves the failing id
    // behind. For example, if puzzle_3video_img is absent, back_btn and puzzle_2video_img resolve,
    // then the block exits and the exception names puzzle_3video_img.
    missingId: {
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.puzzle_2video_img;
      ImageView puzzle2videoImg = ViewBindings.findChildViewById(rootView, id);
      if (puzzle2videoImg == null) {
        break missingId;
      }

      id = R.id.puzzle_3video_img;
      ImageView puzzle3videoImg = ViewBindings.findChildViewById(rootView, id);
      if (puzzle3videoImg == null) {
        break missingId;
      }

      id = R.id.puzzle_4video_img;
      ImageView puzzle4videoImg = ViewBindings.findChildViewById(rootView, id);
      if (puzzle4videoImg == null) {
        break missingId;
      }

      // container needs no lookup because it is the root cast to ConstraintLayout. A root of
      // another type fails here before puzzle_title is checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.puzzle_title;
      TextView puzzleTitle = ViewBindings.findChildViewById(rootView, id);
      if (puzzleTitle == null) {
        break missingId;
      }

      id = R.id.versional_tips;
      TextView versionalTips = ViewBindings.findChildViewById(rootView, id);
      if (versionalTips == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded, so no field of the binding is null.
      return new ActivityPuzzleConfigBinding((ConstraintLayout) rootView, backBtn, puzzle2videoImg,
          puzzle3videoImg, puzzle4videoImg, container, puzzleTitle, versionalTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
