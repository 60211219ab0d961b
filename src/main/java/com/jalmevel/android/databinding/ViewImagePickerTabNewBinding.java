/*
 * Binds the view_image_picker_tab_new layout: a ConstraintLayout root holding a LinearLayout, a
 * CircleProgressBar and three ImageViews, exposed as typed fields. Callers get an instance through
 * the inflate overloads or by binding an existing tree. Both paths end in bind, which checks the
 * five child ids in order and throws a NullPointerException with the resource name of the first
 * absent one. The root has no public field of its own and is cast only after every child was
 * found.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalmevel.android.R;
import com.jalmevel.android.views.CircleProgressBar;

public final class ViewImagePickerTabNewBinding implements ViewBinding {
  /**
   * Held only for getRoot; no public field refers to the root in this binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout progressContainerImageTab;

  @NonNull
  public final CircleProgressBar progressImageTab;

  @NonNull
  public final ImageView viewImagePickerTabImage;

  @NonNull
  public final ImageView viewImagePickerTabImageDevicePlaceholder;

  @NonNull
  public final ImageView viewImagePickerTabMagic;

  /**
   * Private and called only from bind with views it has already checked, so no field ends up null.
   */
  private ViewImagePickerTabNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout progressContainerImageTab,
      @NonNull CircleProgressBar progressImageTab,
      @NonNull ImageView viewImagePickerTabImage,
      @NonNull ImageView viewImagePickerTabImageDevicePlaceholder,
      @NonNull ImageView viewImagePickerTabMagic) {
    this.rootView = rootView;
    this.progressContainerImageTab = progressContainerImageTab;
    this.progressImageTab = progressImageTab;
    this.viewImagePickerTabImage = viewImagePickerTabImage;
    this.viewImagePickerTabImageDevicePlaceholder = viewImagePickerTabImageDevicePlaceholder;
    this.viewImagePickerTabMagic = viewImagePickerTabMagic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewImagePickerTabNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewImagePickerTabNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given; adding to it is a separate step that needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.view_image_picker_tab_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewImagePickerTabNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.progress_container_image_tab;
      LinearLayout progressContainerImageTab = ViewBindings.findChildViewById(rootView, id);
      if (progressContainerImageTab == null) {
        break missingId;
      }

      id = R.id.progress_image_tab;
      // The generic lookup returns whatever view carries this id and the assignment casts it, so a
      // view of another class under progress_image_tab throws ClassCastException rather than the
      // missing-view error.
      CircleProgressBar progressImageTab = ViewBindings.findChildViewById(rootView, id);
      if (progressImageTab == null) {
        break missingId;
      }

      id = R.id.view_image_picker_tab_image;
      ImageView viewImagePickerTabImage = ViewBindings.findChildViewById(rootView, id);
      if (viewImagePickerTabImage == null) {
        break missingId;
      }

      id = R.id.view_image_picker_tab_image_device_placeholder;
      ImageView viewImagePickerTabImageDevicePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (viewImagePickerTabImageDevicePlaceholder == null) {
        break missingId;
      }

      id = R.id.view_image_picker_tab_magic;
      ImageView viewImagePickerTabMagic = ViewBindings.findChildViewById(rootView, id);
      if (viewImagePickerTabMagic == null) {
        break missingId;
      }

      // A root of another type fails here with ClassCastException, only after all five lookups
      // succeeded.
      return new ViewImagePickerTabNewBinding((ConstraintLayout) rootView,
          progressContainerImageTab, progressImageTab, viewImagePickerTabImage,
          viewImagePickerTabImageDevicePlaceholder, viewImagePickerTabMagic);
    }
    // Example: a tree lacking only view_image_picker_tab_magic passes four checks, leaves the
    // block with id set to R.id.view_image_picker_tab_magic, and the message ends with that id's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
