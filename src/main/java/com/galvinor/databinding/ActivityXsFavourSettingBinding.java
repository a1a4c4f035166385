/*
 * Binds the favour setting layout. inflate creates the view tree, and bind resolves six required
 * children: two unnamed text views, a back image, a RecyclerView, and the confirm and skip text
 * views. It stores them in public final fields together with the ConstraintLayout root. An
 * instance exists only when all six were found; otherwise bind throws, naming the first ID that
 * failed.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvinor.R;

@SuppressWarnings("all")
public final class ActivityXsFavourSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textview1;

  @NonNull
  public final TextView textview2;

  @NonNull
  public final ImageView xsFavourSettingIvBack;

  @NonNull
  public final RecyclerView xsFavourSettingRv;

  @NonNull
  public final TextView xsFavourSettingTvConfirm;

  @NonNull
  public final TextView xsFavourSettingTvSkip;

  /**
   * Only bind calls this constructor, and only after all six null checks have passed, so callers
   * can use any field without checking it for null.
   */
  private ActivityXsFavourSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textview1,
      @NonNull TextView textview2,
      @NonNull ImageView xsFavourSettingIvBack,
      @NonNull RecyclerView xsFavourSettingRv,
      @NonNull TextView xsFavourSettingTvConfirm,
      @NonNull TextView xsFavourSettingTvSkip) {
    this.rootView = rootView;
    this.textview1 = textview1;
    this.textview2 = textview2;
    this.xsFavourSettingIvBack = xsFavourSettingIvBack;
    this.xsFavourSettingRv = xsFavourSettingRv;
    this.xsFavourSettingTvConfirm = xsFavourSettingTvConfirm;
    this.xsFavourSettingTvSkip = xsFavourSettingTvSkip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityXsFavourSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the no-parent form. The root comes back detached and without parent-derived layout
    // params, so the caller must set it as content or add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityXsFavourSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater create layout params
    // matching the parent's type. The manual addView then attaches the root only when asked to,
    // and it needs a non-null parent to do so.
    View root = inflater.inflate(R.layout.activity_xs_favour_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityXsFavourSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in declaration order, and the labeled block exits at the first null. If
    // textview1 through xs_favour_setting_rv resolve but xs_favour_setting_tv_confirm is absent,
    // id still equals R.id.xs_favour_setting_tv_confirm when control reaches the throw, and the
    // skip lookup is never tried.
    missingId: {
      id = R.id.textview1;
      TextView textview1 = ViewBindings.findChildViewById(rootView, id);
      if (textview1 == null) {
        break missingId;
      }

      id = R.id.textview2;
      TextView textview2 = ViewBindings.findChildViewById(rootView, id);
      if (textview2 == null) {
        break missingId;
      }

      id = R.id.xs_favour_setting_iv_back;
      ImageView xsFavourSettingIvBack = ViewBindings.findChildViewById(rootView, id);
      if (xsFavourSettingIvBack == null) {
        break missingId;
      }

      id = R.id.xs_favour_setting_rv;
      RecyclerView xsFavourSettingRv = ViewBindings.findChildViewById(rootView, id);
      if (xsFavourSettingRv == null) {
        break missingId;
      }

      id = R.id.xs_favour_setting_tv_confirm;
      TextView xsFavourSettingTvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (xsFavourSettingTvConfirm == null) {
        break missingId;
      }

      id = R.id.xs_favour_setting_tv_skip;
      TextView xsFavourSettingTvSkip = ViewBindings.findChildViewById(rootView, id);
      if (xsFavourSettingTvSkip == null) {
        break missingId;
      }

      // rootView must itself be the ConstraintLayout from the layout's top level; passing a child
      // view, or a root of another type, fails at this cast.
      return new ActivityXsFavourSettingBinding((ConstraintLayout) rootView, textview1, textview2,
          xsFavourSettingIvBack, xsFavourSettingRv, xsFavourSettingTvConfirm, xsFavourSettingTvSkip);
    }
    // Only the first missing ID is reported, so fixing the layout may reveal further missing views
    // on the next bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
