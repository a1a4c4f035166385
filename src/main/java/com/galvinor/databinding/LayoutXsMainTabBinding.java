/*
 * Gives typed access to the nineteen child views of the main tab layout beneath a root
 * ConstraintLayout: six ConstraintLayout containers, six ImageViews, six TextViews and one plain
 * View. Both inflate overloads build the tree from the layout resource and pass it to bind. bind
 * finds every child by ID and throws on the first one that is missing, so a binding is only built
 * with all fields set. The instance only holds these references and does no work after
 * construction.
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

public final class LayoutXsMainTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The six ConstraintLayout fields come first, in the same order as the constructor parameters
   * and the lookups in bind; when adding or removing a view, keep all three in step.
   */
  @NonNull
  public final ConstraintLayout xsMainTabClActive;

  @NonNull
  public final ConstraintLayout xsMainTabClChat;

  @NonNull
  public final ConstraintLayout xsMainTabClHome;

  @NonNull
  public final ConstraintLayout xsMainTabClMe;

  @NonNull
  public final ConstraintLayout xsMainTabClPlaylet;

  @NonNull
  public final ConstraintLayout xsMainTabClPost;

  @NonNull
  public final ImageView xsMainTabIvActive;

  @NonNull
  public final ImageView xsMainTabIvChat;

  @NonNull
  public final ImageView xsMainTabIvHome;

  @NonNull
  public final ImageView xsMainTabIvIntegral;

  @NonNull
  public final ImageView xsMainTabIvMe;

  @NonNull
  public final ImageView xsMainTabIvPlaylet;

  @NonNull
  public final TextView xsMainTabTvActive;

  @NonNull
  public final TextView xsMainTabTvChat;

  @NonNull
  public final TextView xsMainTabTvHome;

  @NonNull
  public final TextView xsMainTabTvMe;

  @NonNull
  public final TextView xsMainTabTvPlaylet;

  @NonNull
  public final TextView xsMainTabTvUnreadCount;

  /**
   * Declared as a plain View, so bind accepts whatever view class carries xs_main_tab_v_line, and
   * callers get only View methods on it.
   */
  @NonNull
  public final View xsMainTabVLine;

  /**
   * Arguments are positional and many share a type. Swapping two ConstraintLayouts, ImageViews or
   * TextViews here or in the call from bind still compiles, but each field is then wired to the
   * wrong view.
   */
  private LayoutXsMainTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clActive, @NonNull ConstraintLayout clChat,
      @NonNull ConstraintLayout clHome, @NonNull ConstraintLayout clMe,
      @NonNull ConstraintLayout clPlaylet, @NonNull ConstraintLayout clPost,
      @NonNull ImageView ivActive, @NonNull ImageView ivChat, @NonNull ImageView ivHome,
      @NonNull ImageView ivIntegral, @NonNull ImageView ivMe, @NonNull ImageView ivPlaylet,
      @NonNull TextView tvActive, @NonNull TextView tvChat, @NonNull TextView tvHome,
      @NonNull TextView tvMe, @NonNull TextView tvPlaylet, @NonNull TextView tvUnreadCount,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.xsMainTabClActive = clActive;
    this.xsMainTabClChat = clChat;
    this.xsMainTabClHome = clHome;
    this.xsMainTabClMe = clMe;
    this.xsMainTabClPlaylet = clPlaylet;
    this.xsMainTabClPost = clPost;
    this.xsMainTabIvActive = ivActive;
    this.xsMainTabIvChat = ivChat;
    this.xsMainTabIvHome = ivHome;
    this.xsMainTabIvIntegral = ivIntegral;
    this.xsMainTabIvMe = ivMe;
    this.xsMainTabIvPlaylet = ivPlaylet;
    this.xsMainTabTvActive = tvActive;
    this.xsMainTabTvChat = tvChat;
    this.xsMainTabTvHome = tvHome;
    this.xsMainTabTvMe = tvMe;
    this.xsMainTabTvPlaylet = tvPlaylet;
    this.xsMainTabTvUnreadCount = tvUnreadCount;
    this.xsMainTabVLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutXsMainTabBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no attachment and no layout params taken from a parent; the caller must
    // insert getRoot() into a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutXsMainTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches the root, so a true attachToParent adds it once through
    // addView; in that case parent must be non-null.
    View root = inflater.inflate(R.layout.layout_xs_main_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutXsMainTabBinding bind(@NonNull View rootView) {
    // On the first missing view, `id` holds its ID for the error message.
    int id;
    // Lookups run containers, then icons, then labels, then the line, and a break leaves id on the
    // first one missing. Example: if xs_main_tab_cl_home is absent, the active and chat containers
    // were found, id equals R.id.xs_main_tab_cl_home, and the other sixteen views are never
    // searched.
    missingId: {
      id = R.id.xs_main_tab_cl_active;
      // Each result is cast to its declared type on assignment. A view with the right ID but a
      // different class therefore fails with ClassCastException instead of breaking out to the
      // missing-view message.
      ConstraintLayout clActive = ViewBindings.findChildViewById(rootView, id);
      if (clActive == null) {
        break missingId;
      }

      id = R.id.xs_main_tab_cl_chat;
      ConstraintLayout clChat = ViewBindings.findChildViewById(rootView, id);
      if (clChat == null) {
        break missingId;
      }

      id = R.id.xs_main_tab_cl_home;
      ConstraintLayout clHome = ViewBindings.findChildViewById(rootView, id);
      if (clHome == null) {
        break missingId;
      }

      id = R.id.xs_main_tab_cl_me;
      ConstraintLayout clMe = ViewBindings.findChildViewById(rootView, id);
      if (clMe == null) {
        break missingId;
      }

      id = R.id.xs_main_tab_cl_playlet;
      ConstraintLayout clPlaylet = ViewBindings.findChildViewById(rootView, id);
      if (clPlaylet == null) {
        break missingId;
      }

      id = R.id.xs_main_tab_cl_post;
      ConstraintLayout clPost = ViewBindings.findChildViewById(rootView, id);
      if (clPost == null) {
        break missingId;
      }

      id = R.id.xs_main_tab_iv_active;
      ImageView ivActive = ViewBindings.findChildViewById(rootView, id);
      if (ivActive == null) {
        break missingId;
      }

      id = R.id.xs_main_tab_iv_chat;
      ImageView ivChat = ViewBindings.findChildViewById(rootView, id);
      if (ivChat == null) {
        break missingId;
      }

      id = R.id.xs_main_tab_iv_home;
      ImageView ivHome = ViewBindings.findChildViewById(rootView, id);
      if (ivHome == null) {
        break missingId;
      }

      id = R.id.xs_main_tab_iv_integral;
      ImageView ivIntegral = ViewBindings.findChildViewById(rootView, id);
      if (ivIntegral == null) {
        break missingId;
      }

      id = R.id.xs_main_tab_iv_me;
      ImageView ivMe = ViewBindings.findChildViewById(rootView, id);
      if (ivMe == null) {
        break missingId;
      }

      id = R.id.xs_main_tab_iv_playlet;
      ImageView ivPlaylet = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaylet == null) {
        break missingId;
      }

      id = R.id.xs_main_tab_tv_active;
      TextView tvActive = ViewBindings.findChildViewById(rootView, id);
      if (tvActive == null) {
        break missingId;
      }

      id = R.id.xs_main_tab_tv_chat;
      TextView tvChat = ViewBindings.findChildViewById(rootView, id);
      if (tvChat == null) {
        break missingId;
      }

      id = R.id.xs_main_tab_tv_home;
      TextView tvHome = ViewBindings.findChildViewById(rootView, id);
      if (tvHome == null) {
        break missingId;
      }

      id = R.id.xs_main_tab_tv_me;
      TextView tvMe = ViewBindings.findChildViewById(rootView, id);
      if (tvMe == null) {
        break missingId;
      }

      id = R.id.xs_main_tab_tv_playlet;
      TextView tvPlaylet = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaylet == null) {
        break missingId;
      }

      id = R.id.xs_main_tab_tv_unread_count;
      TextView tvUnreadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadCount == null) {
        break missingId;
      }

      id = R.id.xs_main_tab_v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Only reached once all nineteen lookups returned non-null; the root cast requires the
      // layout's top view to be a ConstraintLayout.
      return new LayoutXsMainTabBinding((ConstraintLayout) rootView, clActive, clChat, clHome, clMe,
          clPlaylet, clPost, ivActive, ivChat, ivHome, ivIntegral, ivMe, ivPlaylet, tvActive, tvChat,
          tvHome, tvMe, tvPlaylet, tvUnreadCount, vLine);
    }
    // getResourceName gives the package:type/entry form of the ID for the message. This String can
    // reuse the label's name because Java keeps labels and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
