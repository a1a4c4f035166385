/*
 * Wraps the fragment_xs_active_details_img_item layout, whose whole tree is a single ImageView, so
 * no child lookups are needed. inflate creates the view and passes it to bind, which casts it and
 * stores it twice: as rootView and as the public imageView field.
 */
package com.galvinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvinor.R;

public final class FragmentXsActiveDetailsImgItemBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  /**
   * Refers to the same object as rootView, since the layout's root is itself the image.
   */
  @NonNull
  public final ImageView imageView;

  private FragmentXsActiveDetailsImgItemBinding(@NonNull ImageView rootView,
      @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentXsActiveDetailsImgItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller adds getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentXsActiveDetailsImgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the ImageView itself rather than parent; attaching
    // with a null parent would fail.
    View root = inflater.inflate(R.layout.fragment_xs_active_details_img_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentXsActiveDetailsImgItemBinding bind(@NonNull View rootView) {
    // Catches a null root at run time, despite the @NonNull annotation, and gives a message of
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws a ClassCastException if the layout root is not an ImageView.
    ImageView imageView = (ImageView) rootView;

    return new FragmentXsActiveDetailsImgItemBinding((ImageView) rootView, imageView);
  }
}
