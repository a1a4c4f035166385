/*
 * Inflates dialog_xs_active_data and binds its root ConstraintLayout plus seven child views: three
 * TextViews with generic ids, a nested ConstraintLayout, and hot, name and ranking TextViews. The
 * inflate overloads create the view tree and pass its root to bind, which checks the ids one at a
 * time in a fixed order. A holder is built only when all seven lookups succeed, so every public
 * field is non-null once construction returns.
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

public final class DialogXsActiveDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final TextView hotText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView rankingText;

  private DialogXsActiveDataBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textView,
      @NonNull TextView textView1, @NonNull TextView textView2, @NonNull ConstraintLayout clContent,
      @NonNull TextView hotText, @NonNull TextView nameText, @NonNull TextView rankingText) {
    this.rootView = rootView;
    this.textView = textView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    // clContent is a ConstraintLayout found below rootView and is a separate view from the root
    // returned by getRoot.
    this.clContent = clContent;
    this.hotText = hotText;
    this.nameText = nameText;
    this.rankingText = rankingText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogXsActiveDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the inflated root has no container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogXsActiveDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that root is the layout's top view, which bind casts.
    // Attaching happens afterwards by hand, which means attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_xs_active_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogXsActiveDataBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // Lookups run in the order below, and only the first absent id is reported. For example, if
    // textview1 and xs_dialog_active_data_hot are both missing, the exception names textview1.
    missingId: {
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

      id = R.id.textview2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.xs_dialog_active_data_cl_content;
      // Assigning the result to ConstraintLayout casts the found view. The view under this id must
      // therefore be a ConstraintLayout or a subclass, or a ClassCastException is thrown.
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.xs_dialog_active_data_hot;
      TextView hotText = ViewBindings.findChildViewById(rootView, id);
      if (hotText == null) {
        break missingId;
      }

      id = R.id.xs_dialog_active_data_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.xs_dialog_active_data_ranking;
      TextView rankingText = ViewBindings.findChildViewById(rootView, id);
      if (rankingText == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout for this cast to succeed.
      return new DialogXsActiveDataBinding((ConstraintLayout) rootView, textView, textView1,
          textView2, clContent, hotText, nameText, rankingText);
    }
    // id still holds the lookup that failed, so the message names exactly one resource, in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
