/*
 * Inflates or wraps the fragment_xs_active_item layout and keeps direct references to its refresh
 * container and its list, so callers do not repeat view lookups. Both inflate overloads end in
 * bind, which resolves each required child by id and only then calls the private constructor, so
 * an instance always has every field set. Instances share no state; each one wraps a single view
 * tree whose root must be a FrameLayout.
 */
package com.galvinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.galvinor.R;

public final class FragmentXsActiveItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SmartRefreshLayout xsActiveRefreshlayout;

  @NonNull
  public final RecyclerView xsActiveRvContent;

  private FragmentXsActiveItemBinding(@NonNull FrameLayout rootView,
      @NonNull SmartRefreshLayout xsActiveRefreshlayout, @NonNull RecyclerView xsActiveRvContent) {
    this.rootView = rootView;
    this.xsActiveRefreshlayout = xsActiveRefreshlayout;
    this.xsActiveRvContent = xsActiveRvContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentXsActiveItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentXsActiveItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build the root's layout
    // params from the parent, while attaching is left to the next step so that the inflated root,
    // not the parent, is what gets bound.
    View root = inflater.inflate(R.layout.fragment_xs_active_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentXsActiveItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding the first view not
    // found; for example, if the refresh layout is found but the list is not, the exception names
    // xs_active_rv_content.
    missingId: {
      id = R.id.xs_active_refreshlayout;
      SmartRefreshLayout xsActiveRefreshlayout = ViewBindings.findChildViewById(rootView, id);
      if (xsActiveRefreshlayout == null) {
        break missingId;
      }

      id = R.id.xs_active_rv_content;
      RecyclerView xsActiveRvContent = ViewBindings.findChildViewById(rootView, id);
      if (xsActiveRvContent == null) {
        break missingId;
      }

      return new FragmentXsActiveItemBinding((FrameLayout) rootView, xsActiveRefreshlayout,
          xsActiveRvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
