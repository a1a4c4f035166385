/*
 * Gives typed access to the dialog_xs_id_card layout: two ImageViews, two TextViews and the
 * ConstraintLayout root. inflate creates the view tree from the resource, and bind resolves the
 * four children by id, in field order, before constructing the binding. Because construction
 * happens only after every lookup succeeds, no field of a returned binding is null. A missing
 * child makes bind throw a NullPointerException naming the first absent id.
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

public final class DialogXsIdCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageview;

  @NonNull
  public final ImageView imageview1;

  @NonNull
  public final TextView xsDialogIdCardBtn;

  @NonNull
  public final TextView xsDialogIdCardId;

  private DialogXsIdCardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageview,
      @NonNull ImageView imageview1, @NonNull TextView xsDialogIdCardBtn,
      @NonNull TextView xsDialogIdCardId) {
    this.rootView = rootView;
    this.imageview = imageview;
    this.imageview1 = imageview1;
    this.xsDialogIdCardBtn = xsDialogIdCardBtn;
    this.xsDialogIdCardId = xsDialogIdCardId;
  }

  /**
   * Returns the root passed into bind. The image and text fields are descendants of this view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogXsIdCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so nothing is attached and the root gets no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogXsIdCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the inflated root rather than parent, while a
    // non-null parent still builds its LayoutParams.
    View root = inflater.inflate(R.layout.dialog_xs_id_card, parent, false);
    if (attachToParent) {
      // Attaching by hand requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogXsIdCardBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    missingId: {
      // Checks start with the two ImageViews. If imageview is found but imageview1 is not, the
      // break leaves id at R.id.imageview1 for the message.
      id = R.id.imageview;
      ImageView imageview = ViewBindings.findChildViewById(rootView, id);
      if (imageview == null) {
        break missingId;
      }

      id = R.id.imageview1;
      ImageView imageview1 = ViewBindings.findChildViewById(rootView, id);
      if (imageview1 == null) {
        break missingId;
      }

      id = R.id.xs_dialog_id_card_btn;
      TextView xsDialogIdCardBtn = ViewBindings.findChildViewById(rootView, id);
      if (xsDialogIdCardBtn == null) {
        break missingId;
      }

      id = R.id.xs_dialog_id_card_id;
      // The generic lookup casts to TextView. A view of another class under this id throws
      // ClassCastException at this assignment.
      TextView xsDialogIdCardId = ViewBindings.findChildViewById(rootView, id);
      if (xsDialogIdCardId == null) {
        break missingId;
      }

      // Reached only when all four children exist. The root must be a ConstraintLayout for this
      // cast.
      return new DialogXsIdCardBinding((ConstraintLayout) rootView, imageview, imageview1,
          xsDialogIdCardBtn, xsDialogIdCardId);
    }
    // Turns the missing child's numeric id into its full resource name for the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
