/*
 * Binds the hot-list item layout: background, head portrait and portrait-frame images, plus
 * expected-ranking, hot-number, name and ranking texts, all under a ConstraintLayout root. The
 * inflate overloads inflate the layout and delegate to bind. Bind resolves seven children in a
 * fixed order and returns a holder only if each is found. Because the fields are final and set
 * once in the private constructor, a holder keeps pointing at the views it was bound to.
 */
package com.galvinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvinor.R;

/**
 * 热门榜单item
 */
public final class LayoutXsItemTopListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ImageView headPortraitImage;

  /**
   * Declared as AppCompatImageView, not ImageView, so findChildViewById is inferred to that type;
   * if the layout's view with this id is a plain ImageView, the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final AppCompatImageView headPortraitFrameImage;

  @NonNull
  public final TextView expectRankingText;

  @NonNull
  public final TextView hotNumText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView rankingText;

  private LayoutXsItemTopListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backgroundImage, @NonNull ImageView headPortraitImage,
      @NonNull AppCompatImageView headPortraitFrameImage, @NonNull TextView expectRankingText,
      @NonNull TextView hotNumText, @NonNull TextView nameText, @NonNull TextView rankingText) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.headPortraitImage = headPortraitImage;
    this.headPortraitFrameImage = headPortraitFrameImage;
    this.expectRankingText = expectRankingText;
    this.hotNumText = hotNumText;
    this.nameText = nameText;
    this.rankingText = rankingText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutXsItemTopListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutXsItemTopListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout parameters only; when attachToParent is true the root is added here,
    // and a null parent with true throws at addView.
    View root = inflater.inflate(R.layout.layout_xs_item_top_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutXsItemTopListBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks with id set to the id just tried: of the seven lookups, a missing
    // name text leaves id at xs_top_list_tv_name, and the ranking text is never searched.
    missingId: {
      id = R.id.xs_top_list_iv_bg;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.xs_top_list_iv_head_portrait;
      ImageView headPortraitImage = ViewBindings.findChildViewById(rootView, id);
      if (headPortraitImage == null) {
        break missingId;
      }

      id = R.id.xs_top_list_iv_head_portrait_frame;
      AppCompatImageView headPortraitFrameImage = ViewBindings.findChildViewById(rootView, id);
      if (headPortraitFrameImage == null) {
        break missingId;
      }

      id = R.id.xs_top_list_tv_expect_ranking;
      TextView expectRankingText = ViewBindings.findChildViewById(rootView, id);
      if (expectRankingText == null) {
        break missingId;
      }

      id = R.id.xs_top_list_tv_hot_num;
      TextView hotNumText = ViewBindings.findChildViewById(rootView, id);
      if (hotNumText == null) {
        break missingId;
      }

      id = R.id.xs_top_list_tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.xs_top_list_tv_ranking;
      TextView rankingText = ViewBindings.findChildViewById(rootView, id);
      if (rankingText == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast requires the inflated root to be a
      // ConstraintLayout.
      return new LayoutXsItemTopListBinding((ConstraintLayout) rootView, backgroundImage,
          headPortraitImage, headPortraitFrameImage, expectRankingText, hotNumText, nameText,
          rankingText);
    }
    // The resource name for the first missing id becomes part of the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
