/*
 * Wraps the views of the product_front_screen layout in one object: a ConstraintLayout root, a
 * FrameLayout and three ImageViews. inflate builds the view tree and always passes it to bind, so
 * bind is the only place the lookups run. bind checks the ids in a fixed order and stops at the
 * first one it cannot find, reporting it by resource name instead of returning a partly filled
 * binding.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalmevel.android.R;

public final class ProductFrontScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flProductFrontImage;

  @NonNull
  public final ImageView ivCanvasView;

  @NonNull
  public final ImageView productFrontImage;

  @NonNull
  public final ImageView productFrontImageOverlay;

  private ProductFrontScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flProductFrontImage, @NonNull ImageView ivCanvasView,
      @NonNull ImageView productFrontImage, @NonNull ImageView productFrontImageOverlay) {
    this.rootView = rootView;
    this.flProductFrontImage = flProductFrontImage;
    this.ivCanvasView = ivCanvasView;
    this.productFrontImage = productFrontImage;
    this.productFrontImageOverlay = productFrontImageOverlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductFrontScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductFrontScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params. attachToParent
    // true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.product_front_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductFrontScreenBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Lookups run in the same order as the fields. Only the first id that cannot be found is
    // reported, even if several are missing.
    missingId: {
      id = R.id.fl_product_front_image;
      FrameLayout flProductFrontImage = ViewBindings.findChildViewById(rootView, id);
      if (flProductFrontImage == null) {
        break missingId;
      }

      id = R.id.iv_canvas_view;
      ImageView ivCanvasView = ViewBindings.findChildViewById(rootView, id);
      if (ivCanvasView == null) {
        break missingId;
      }

      id = R.id.product_front_image;
      ImageView productFrontImage = ViewBindings.findChildViewById(rootView, id);
      if (productFrontImage == null) {
        break missingId;
      }

      id = R.id.product_front_image_overlay;
      ImageView productFrontImageOverlay = ViewBindings.findChildViewById(rootView, id);
      if (productFrontImageOverlay == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The cast needs the layout root to be a
      // ConstraintLayout, or ClassCastException is thrown.
      return new ProductFrontScreenBinding((ConstraintLayout) rootView, flProductFrontImage,
          ivCanvasView, productFrontImage, productFrontImageOverlay);
    }
    // Example: if fl_product_front_image and iv_canvas_view are found but product_front_image is
    // not, id holds R.id.product_front_image, and that resource's name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
