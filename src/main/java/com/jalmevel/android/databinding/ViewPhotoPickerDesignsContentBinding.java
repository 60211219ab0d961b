/*
 * Wraps view_photo_picker_designs_content, holding its root ConstraintLayout, two RecyclerViews
 * and a LottieAnimationView. Callers inflate the layout or pass an existing tree to bind. bind
 * checks images_list, lottie_progress_bar and tags_list in that order and throws
 * NullPointerException naming the first absent one.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.jalmevel.android.R;

@SuppressWarnings("all")
public final class ViewPhotoPickerDesignsContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * images_list is also used by the photos content binding; each lookup searches only under the
   * given root, so the shared id causes no clash between the two.
   */
  @NonNull
  public final RecyclerView imagesList;

  /**
   * Looked up as LottieAnimationView, so the view under lottie_progress_bar must be that class or
   * the assignment throws ClassCastException.
   */
  @NonNull
  public final LottieAnimationView lottieProgressBar;

  @NonNull
  public final RecyclerView tagsList;

  private ViewPhotoPickerDesignsContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView imagesList, @NonNull LottieAnimationView lottieProgressBar,
      @NonNull RecyclerView tagsList) {
    this.rootView = rootView;
    this.imagesList = imagesList;
    this.lottieProgressBar = lottieProgressBar;
    this.tagsList = tagsList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPhotoPickerDesignsContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPhotoPickerDesignsContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; the inflater never attaches the root to it.
    View root = inflater.inflate(R.layout.view_photo_picker_designs_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPhotoPickerDesignsContentBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // If tags_list alone is missing, the two views before it are found and then discarded when the
    // exception is thrown.
    missingId: {
      id = R.id.images_list;
      RecyclerView imagesList = ViewBindings.findChildViewById(rootView, id);
      if (imagesList == null) {
        break missingId;
      }

      id = R.id.lottie_progress_bar;
      LottieAnimationView lottieProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (lottieProgressBar == null) {
        break missingId;
      }

      id = R.id.tags_list;
      RecyclerView tagsList = ViewBindings.findChildViewById(rootView, id);
      if (tagsList == null) {
        break missingId;
      }

      return new ViewPhotoPickerDesignsContentBinding((ConstraintLayout) rootView, imagesList,
          lottieProgressBar, tagsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
