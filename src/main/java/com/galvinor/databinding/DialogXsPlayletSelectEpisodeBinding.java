/*
 * Binds the dialog_xs_playlet_select_episode layout to a RecyclerView and two TextViews. inflate
 * builds the tree and calls bind, which finds the three children by id in order. The children go
 * to the private constructor only if all three are found; otherwise bind throws a
 * NullPointerException naming the first missing id.
 */
package com.galvinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvinor.R;

public final class DialogXsPlayletSelectEpisodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only the reference is captured; bind sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvEpisode;

  @NonNull
  public final TextView selectEpisodeState;

  @NonNull
  public final TextView selectEpisodeTitle;

  private DialogXsPlayletSelectEpisodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvEpisode, @NonNull TextView selectEpisodeState,
      @NonNull TextView selectEpisodeTitle) {
    this.rootView = rootView;
    this.rvEpisode = rvEpisode;
    this.selectEpisodeState = selectEpisodeState;
    this.selectEpisodeTitle = selectEpisodeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogXsPlayletSelectEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate: there is no parent, so the root gets no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogXsPlayletSelectEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in the inflater call and is done by addView below; a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_xs_playlet_select_episode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogXsPlayletSelectEpisodeBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookup order is rvEpisode, then state, then title; for example, if both TextViews are
      // missing, only xs_dialog_select_episode_state is reported, because the first failure ends
      // the search.
      id = R.id.xs_dialog_rv_episode;
      RecyclerView rvEpisode = ViewBindings.findChildViewById(rootView, id);
      if (rvEpisode == null) {
        break missingId;
      }

      id = R.id.xs_dialog_select_episode_state;
      TextView selectEpisodeState = ViewBindings.findChildViewById(rootView, id);
      if (selectEpisodeState == null) {
        break missingId;
      }

      id = R.id.xs_dialog_select_episode_title;
      TextView selectEpisodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (selectEpisodeTitle == null) {
        break missingId;
      }

      // All three views were found; the root is cast to ConstraintLayout and throws
      // ClassCastException if it is another type.
      return new DialogXsPlayletSelectEpisodeBinding((ConstraintLayout) rootView, rvEpisode,
          selectEpisodeState, selectEpisodeTitle);
    }
    // id still holds the lookup that failed, and its full resource name is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
