/*
 * Wraps the empty-follow layout so callers reach its root and its child views through typed final
 * fields instead of repeated ID lookups. Both inflate overloads end in bind, which looks up each
 * required child and either builds the binding or throws an exception naming the first ID it could
 * not find.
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

import com.galvinor.R;

public final class LayoutEmptyFollowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnGoRecommend;

  @NonNull
  public final ConstraintLayout clEmptyFollow;

  @NonNull
  public final ImageView imageview;

  @NonNull
  public final TextView textview;

  private LayoutEmptyFollowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnGoRecommend, @NonNull ConstraintLayout clEmptyFollow,
      @NonNull ImageView imageview, @NonNull TextView textview) {
    this.rootView = rootView;
    this.btnGoRecommend = btnGoRecommend;
    this.clEmptyFollow = clEmptyFollow;
    this.imageview = imageview;
    this.textview = textview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyFollowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent-based layout params are applied to the root and it
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the new root rather than parent, and bind needs that
    // root; parent still supplies the layout params.
    View root = inflater.inflate(R.layout.layout_empty_follow, parent, false);
    // A true flag requires a non-null parent, because addView is then called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyFollowBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_go_recommend;
      ImageView btnGoRecommend = ViewBindings.findChildViewById(rootView, id);
      if (btnGoRecommend == null) {
        break missingId;
      }

      // No lookup here: clEmptyFollow is the root view itself, so this cast throws
      // ClassCastException if the layout's root is not a ConstraintLayout.
      ConstraintLayout clEmptyFollow = (ConstraintLayout) rootView;

      id = R.id.imageview;
      ImageView imageview = ViewBindings.findChildViewById(rootView, id);
      if (imageview == null) {
        break missingId;
      }

      id = R.id.textview;
      TextView textview = ViewBindings.findChildViewById(rootView, id);
      if (textview == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; if several views are missing, the exception
      // names the first one in the order above.
      return new LayoutEmptyFollowBinding((ConstraintLayout) rootView, btnGoRecommend,
          clEmptyFollow, imageview, textview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
