/*
 * Binds the activity_xs_about layout, whose root is a ConstraintLayout, to seven typed references
 * to views beneath it. inflate creates the tree from that resource and delegates to bind. bind
 * finds each view by id in declaration order and returns a fully populated instance when all are
 * present. Otherwise it throws a NullPointerException carrying the resource name of the first id
 * it could not find.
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

public final class ActivityXsAboutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageview;

  /**
   * line and line1 are typed as plain View, so only View methods are available on them without a
   * cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View line1;

  @NonNull
  public final ConstraintLayout xsaboutClCopyright;

  @NonNull
  public final ConstraintLayout xsaboutClIntroduce;

  @NonNull
  public final ConstraintLayout xsaboutClLaw;

  @NonNull
  public final TextView xsaboutTvVersions;

  /**
   * Stores the views that bind found. It is private, so no instance can exist with a view missing.
   */
  private ActivityXsAboutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageview,
      @NonNull View line, @NonNull View line1, @NonNull ConstraintLayout xsaboutClCopyright,
      @NonNull ConstraintLayout xsaboutClIntroduce, @NonNull ConstraintLayout xsaboutClLaw,
      @NonNull TextView xsaboutTvVersions) {
    this.rootView = rootView;
    this.imageview = imageview;
    this.line = line;
    this.line1 = line1;
    this.xsaboutClCopyright = xsaboutClCopyright;
    this.xsaboutClIntroduce = xsaboutClIntroduce;
    this.xsaboutClLaw = xsaboutClLaw;
    this.xsaboutTvVersions = xsaboutTvVersions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityXsAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate(inflater, null, false). Nothing is attached, so the caller must add
    // getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityXsAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds to parent only on request, so root is always the layout's own
    // view and never parent. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_xs_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityXsAboutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Breaking out leaves id at the failed lookup. For example, with imageview and line present
    // but line1 absent, id is R.id.line1 and the four lookups after it are skipped.
    missingId: {
      id = R.id.imageview;
      ImageView imageview = ViewBindings.findChildViewById(rootView, id);
      if (imageview == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.xsabout_cl_copyright;
      ConstraintLayout xsaboutClCopyright = ViewBindings.findChildViewById(rootView, id);
      if (xsaboutClCopyright == null) {
        break missingId;
      }

      id = R.id.xsabout_cl_introduce;
      ConstraintLayout xsaboutClIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (xsaboutClIntroduce == null) {
        break missingId;
      }

      id = R.id.xsabout_cl_law;
      ConstraintLayout xsaboutClLaw = ViewBindings.findChildViewById(rootView, id);
      if (xsaboutClLaw == null) {
        break missingId;
      }

      id = R.id.xsabout_tv_versions;
      TextView xsaboutTvVersions = ViewBindings.findChildViewById(rootView, id);
      if (xsaboutTvVersions == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null. The ConstraintLayout cast throws
      // ClassCastException for a root of any other type.
      return new ActivityXsAboutBinding((ConstraintLayout) rootView, imageview, line, line1,
          xsaboutClCopyright, xsaboutClIntroduce, xsaboutClLaw, xsaboutTvVersions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown on every early exit from the block, so bind never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
