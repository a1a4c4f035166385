/*
 * Binds the activity_xs_active_works layout, a ConstraintLayout root with a Banner, a
 * SmartRefreshLayout and a RecyclerView. inflate creates the tree and hands it to bind. bind looks
 * the three ids up in that order and builds the binding only when all are found. The first missing
 * id is named in a NullPointerException, so a caller never gets a partly filled binding.
 */
package com.galvinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.galvinor.R;
import com.youth.banner.Banner;

public final class ActivityXsActiveWorksBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner xsActiveWorksBanner;

  @NonNull
  public final SmartRefreshLayout xsActiveWorksRefreshLayout;

  @NonNull
  public final RecyclerView xsActiveWorksRvList;

  private ActivityXsActiveWorksBinding(@NonNull ConstraintLayout rootView,
      @NonNull Banner xsActiveWorksBanner,
      @NonNull SmartRefreshLayout xsActiveWorksRefreshLayout,
      @NonNull RecyclerView xsActiveWorksRvList) {
    this.rootView = rootView;
    this.xsActiveWorksBanner = xsActiveWorksBanner;
    this.xsActiveWorksRefreshLayout = xsActiveWorksRefreshLayout;
    this.xsActiveWorksRvList = xsActiveWorksRvList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityXsActiveWorksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityXsActiveWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching, so the returned view is the layout root that bind
    // expects; attachment is done separately below.
    View root = inflater.inflate(R.layout.activity_xs_active_works, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityXsActiveWorksBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Order matters only for error reporting: if both the banner and the list are absent, the
      // message names xs_active_works_banner.
      id = R.id.xs_active_works_banner;
      Banner xsActiveWorksBanner = ViewBindings.findChildViewById(rootView, id);
      if (xsActiveWorksBanner == null) {
        break missingId;
      }

      id = R.id.xs_active_works_refreshLayout;
      // A view under this id of another class throws ClassCastException on assignment rather than
      // breaking out as missing.
      SmartRefreshLayout xsActiveWorksRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (xsActiveWorksRefreshLayout == null) {
        break missingId;
      }

      id = R.id.xs_active_works_rv_list;
      RecyclerView xsActiveWorksRvList = ViewBindings.findChildViewById(rootView, id);
      if (xsActiveWorksRvList == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout root is a ConstraintLayout.
      return new ActivityXsActiveWorksBinding((ConstraintLayout) rootView, xsActiveWorksBanner,
          xsActiveWorksRefreshLayout, xsActiveWorksRvList);
    }
    // Reached only by a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
