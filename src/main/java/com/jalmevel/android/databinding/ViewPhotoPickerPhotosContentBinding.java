/*
 * Wraps view_photo_picker_photos_content, whose root is a LinearLayout, exposing two
 * MaterialButtons, a RecyclerView and a ProgressBar. Both inflate overloads lead to bind, which
 * looks the four children up in field order. It builds the binding only when all four are present,
 * and otherwise throws with the first missing id's resource name.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.jalmevel.android.R;

@SuppressWarnings("all")
public final class ViewPhotoPickerPhotosContentBinding implements ViewBinding {
  /**
   * Typed LinearLayout, unlike the ConstraintLayout root of the designs content binding; the cast
   * in bind fails for any other root class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnGooglePhotos;

  @NonNull
  public final MaterialButton btnYourPhotos;

  @NonNull
  public final RecyclerView imagesList;

  @NonNull
  public final ProgressBar progressBar;

  private ViewPhotoPickerPhotosContentBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnGooglePhotos, @NonNull MaterialButton btnYourPhotos,
      @NonNull RecyclerView imagesList, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.btnGooglePhotos = btnGooglePhotos;
    this.btnYourPhotos = btnYourPhotos;
    this.imagesList = imagesList;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPhotoPickerPhotosContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPhotoPickerPhotosContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the root is added at most once, below.
    View root = inflater.inflate(R.layout.view_photo_picker_photos_content, parent, false);
    if (attachToParent) {
      // Runs before bind, so a tree missing a child is already in the parent when the exception is
      // thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPhotoPickerPhotosContentBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Lookup order is btn_google_photos, btn_your_photos, images_list, progress_bar; with both
    // buttons absent, btn_google_photos is named.
    missingId: {
      id = R.id.btn_google_photos;
      MaterialButton btnGooglePhotos = ViewBindings.findChildViewById(rootView, id);
      if (btnGooglePhotos == null) {
        break missingId;
      }

      id = R.id.btn_your_photos;
      MaterialButton btnYourPhotos = ViewBindings.findChildViewById(rootView, id);
      if (btnYourPhotos == null) {
        break missingId;
      }

      id = R.id.images_list;
      RecyclerView imagesList = ViewBindings.findChildViewById(rootView, id);
      if (imagesList == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views, which is what lets every field be
      // NonNull.
      return new ViewPhotoPickerPhotosContentBinding((LinearLayout) rootView, btnGooglePhotos,
          btnYourPhotos, imagesList, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
