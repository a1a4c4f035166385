/*
 * Binds the dialog_xs_playlet_buy layout. inflate builds the tree and calls bind, which looks up
 * five TextViews by id in a fixed order and passes them, with the root, to the private
 * constructor. A missing id stops binding with a NullPointerException that names that id, so any
 * returned instance holds all five references. The instance keeps no state beyond these final view
 * references.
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
import androidx.viewbinding.ViewBindings;

import com.galvinor.R;

public final class DialogXsPlayletBuyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView buyCancel;

  @NonNull
  public final TextView buyCompleteEpisode;

  @NonNull
  public final TextView buySingleEpisode;

  private DialogXsPlayletBuyBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textView,
      @NonNull TextView textView1, @NonNull TextView buyCancel,
      @NonNull TextView buyCompleteEpisode, @NonNull TextView buySingleEpisode) {
    this.rootView = rootView;
    this.textView = textView;
    this.textView1 = textView1;
    this.buyCancel = buyCancel;
    this.buyCompleteEpisode = buyCompleteEpisode;
    this.buySingleEpisode = buySingleEpisode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogXsPlayletBuyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, so the caller has to
    // place the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogXsPlayletBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false here and done by the addView below instead; passing attachToParent
    // as true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_xs_playlet_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogXsPlayletBuyBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    missingId: {
      // textView and textView1 come from the plain ids textview and textview1, while the other
      // three fields come from ids with the xs_dialog_buy_ prefix.
      id = R.id.textview;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textview1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.xs_dialog_buy_cancel;
      TextView buyCancel = ViewBindings.findChildViewById(rootView, id);
      if (buyCancel == null) {
        break missingId;
      }

      id = R.id.xs_dialog_buy_complete_episode;
      TextView buyCompleteEpisode = ViewBindings.findChildViewById(rootView, id);
      if (buyCompleteEpisode == null) {
        break missingId;
      }

      id = R.id.xs_dialog_buy_single_episode;
      TextView buySingleEpisode = ViewBindings.findChildViewById(rootView, id);
      if (buySingleEpisode == null) {
        break missingId;
      }

      // All five lookups succeeded; the root must be a ConstraintLayout, or the cast throws
      // ClassCastException.
      return new DialogXsPlayletBuyBinding((ConstraintLayout) rootView, textView, textView1,
          buyCancel, buyCompleteEpisode, buySingleEpisode);
    }
    // For example, if xs_dialog_buy_single_episode is missing, id still holds that value after the
    // break, and the exception message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
