/*
 * Binds the views of the dialog_xs_share_user layout, which pairs a search row with a
 * pull-to-refresh list from the SmartRefreshLayout library. Callers use inflate to build the view
 * tree, or bind when the tree already exists. Both end in one series of eight id lookups whose
 * results go to the private constructor. The object is created only if every lookup succeeds, so
 * the edit text, clear icon, refresh layout, list and search text held on it are all non-null. A
 * missing id ends bind with a NullPointerException that names that id.
 */
package com.galvinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.galvinor.R;

/**
 * ViewBinding class for layout/dialog_xs_share_user.xml.
 */
public final class DialogXsShareUserBinding implements ViewBinding {

  /**
   * Layout root returned by getRoot; it is the view passed to bind, not one of the looked-up
   * children.
   */
  @NonNull
  private final ConstraintLayout root;

  /**
   * A ConstraintLayout found under R.id.constraintlayout below the root. It is separate from root,
   * which is not searched for by id.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  /**
   * Input field found under R.id.xs_share_user_et_content; an AppCompatEditText, so any view at
   * that id must be of that class or bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatEditText xsShareUserEtContent;

  @NonNull
  public final ImageView xsShareUserIvContentClear;

  @NonNull
  public final SmartRefreshLayout xsShareUserListRefreshLayout;

  /**
   * Bound from R.id.xs_share_user_list_rl_content, not from an id named recyclerview.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView xsShareUserTvSearch;

  /**
   * Private; bind is the only caller, and it passes views it has already checked for null.
   */
  private DialogXsShareUserBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView,
      @NonNull TextView textView, @NonNull AppCompatEditText xsShareUserEtContent,
      @NonNull ImageView xsShareUserIvContentClear, @NonNull SmartRefreshLayout xsShareUserListRefreshLayout,
      @NonNull RecyclerView recyclerView, @NonNull TextView xsShareUserTvSearch) {
    this.root = root;
    this.constraintLayout = constraintLayout;
    this.imageView = imageView;
    this.textView = textView;
    this.xsShareUserEtContent = xsShareUserEtContent;
    this.xsShareUserIvContentClear = xsShareUserIvContentClear;
    this.xsShareUserListRefreshLayout = xsShareUserListRefreshLayout;
    this.recyclerView = recyclerView;
    this.xsShareUserTvSearch = xsShareUserTvSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogXsShareUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no layout params come from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogXsShareUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, so it always returns the layout root. When the
    // flag is true, parent must be non-null because addView is then called on it.
    View root = inflater.inflate(R.layout.dialog_xs_share_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is bound after attaching, so a failing bind leaves the root already inside parent.
    return bind(root);
  }

  @NonNull
  public static DialogXsShareUserBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    // Eight lookups in fixed order; the first one that returns null breaks out with id still set
    // to it. For example, if the search text is missing but everything before it is present, id
    // ends as R.id.xs_share_user_tv_search.
    missingId: {
      id = R.id.constraintlayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.imageview;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textview;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.xs_share_user_et_content;
      AppCompatEditText xsShareUserEtContent = ViewBindings.findChildViewById(rootView, id);
      if (xsShareUserEtContent == null) {
        break missingId;
      }

      id = R.id.xs_share_user_iv_content_clear;
      ImageView xsShareUserIvContentClear = ViewBindings.findChildViewById(rootView, id);
      if (xsShareUserIvContentClear == null) {
        break missingId;
      }

      // The refresh layout is checked before the list, so if both are absent only the refresh
      // layout's id is reported.
      id = R.id.xs_share_user_list_refreshLayout;
      SmartRefreshLayout xsShareUserListRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (xsShareUserListRefreshLayout == null) {
        break missingId;
      }

      // findChildViewById searches every descendant, so the list may be nested inside
      // xsShareUserListRefreshLayout and still be found.
      id = R.id.xs_share_user_list_rl_content;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.xs_share_user_tv_search;
      TextView xsShareUserTvSearch = ViewBindings.findChildViewById(rootView, id);
      if (xsShareUserTvSearch == null) {
        break missingId;
      }

      // All eight views were found; the cast requires the layout root to be a ConstraintLayout.
      return new DialogXsShareUserBinding((ConstraintLayout) rootView, constraintLayout, imageView,
          textView, xsShareUserEtContent, xsShareUserIvContentClear, xsShareUserListRefreshLayout, recyclerView, xsShareUserTvSearch);
    }
    // The numeric id is turned into its resource name so the message says which view was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
