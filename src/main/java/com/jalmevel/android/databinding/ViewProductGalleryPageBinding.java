/*
 * Binds the view_product_gallery_page layout, a ConstraintLayout with a single AppCompatImageView.
 * inflate creates the tree and hands it to bind. bind looks up the image by id and returns a
 * holder with the root and the image, or throws a NullPointerException naming the id when the
 * image is absent.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalmevel.android.R;

public final class ViewProductGalleryPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView viewProductGalleryImage;

  private ViewProductGalleryPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView viewProductGalleryImage) {
    this.rootView = rootView;
    this.viewProductGalleryImage = viewProductGalleryImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductGalleryPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProductGalleryPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the root is attached by addView below, so a
    // true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.view_product_gallery_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProductGalleryPageBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id to the exception below.
    int id;
    missingId: {
      id = R.id.view_product_gallery_image;
      AppCompatImageView viewProductGalleryImage = ViewBindings.findChildViewById(rootView, id);
      if (viewProductGalleryImage == null) {
        break missingId;
      }

      // With one lookup, the only possible failure message names view_product_gallery_image; a
      // root that is not a ConstraintLayout fails at this cast instead.
      return new ViewProductGalleryPageBinding((ConstraintLayout) rootView,
          viewProductGalleryImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
