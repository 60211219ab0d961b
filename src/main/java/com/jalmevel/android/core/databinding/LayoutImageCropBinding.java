/*
 * Gives typed access to five children of the layout_image_crop layout: a CropImageView from the
 * canhub cropper library, a bottom Guideline and three TextViews. Both inflate overloads route
 * through bind, which requires every child and builds the binding only once all five are found.
 * Otherwise it throws an exception naming the first missing resource. The root is cast to
 * ConstraintLayout and is returned unchanged by getRoot.
 */
package com.jalmevel.android.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.canhub.cropper.CropImageView;
import com.jalmevel.android.core.R;

public final class LayoutImageCropBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CropImageView cropImageView;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUsePhoto;

  private LayoutImageCropBinding(@NonNull ConstraintLayout rootView,
      @NonNull CropImageView cropImageView, @NonNull Guideline guidelineBottom,
      @NonNull TextView tvCancel, @NonNull TextView tvTitle, @NonNull TextView tvUsePhoto) {
    this.rootView = rootView;
    this.cropImageView = cropImageView;
    this.guidelineBottom = guidelineBottom;
    this.tvCancel = tvCancel;
    this.tvTitle = tvTitle;
    this.tvUsePhoto = tvUsePhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutImageCropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutImageCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_image_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutImageCropBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Checks run in declaration order, so when several children are absent only the first,
    // starting from cropImageView, is reported. id is rewritten before each lookup, so the break
    // leaves it on the failing view.
    missingId: {
      id = R.id.cropImageView;
      CropImageView cropImageView = ViewBindings.findChildViewById(rootView, id);
      if (cropImageView == null) {
        break missingId;
      }

      id = R.id.guideline_bottom;
      // A Guideline counts as a child view too, so a layout without guideline_bottom fails here
      // just like one missing a TextView.
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_use_photo;
      TextView tvUsePhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvUsePhoto == null) {
        break missingId;
      }

      return new LayoutImageCropBinding((ConstraintLayout) rootView, cropImageView, guidelineBottom,
          tvCancel, tvTitle, tvUsePhoto);
    }
    // getResourceName turns the numeric ID into a package:type/name string for the message, and
    // would itself throw if the ID had no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
