/*
 * Binds the image_picker_instagram_grid_item layout, whose root is a ConstraintLayout, to five
 * typed child fields. inflate creates the tree and hands it to bind. bind finds caption, progress,
 * progress_container, selection and thumb in that order and throws a NullPointerException naming
 * the first one it cannot find. The progress, progress_container, selection and thumb ids also
 * appear in ImagePickerGridItemBinding, but this layout has a caption and no folder views.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalmevel.android.R;
import com.jalmevel.android.views.CircleProgressBar;

public final class ImagePickerInstagramGridItemBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; bind casts the root to ConstraintLayout to fill it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView caption;

  /**
   * A CircleProgressBar from the app's own views package; bind requires it by the progress id.
   */
  @NonNull
  public final CircleProgressBar progress;

  @NonNull
  public final LinearLayout progressContainer;

  /**
   * Declared as plain View, so bind accepts any view class that carries the selection id.
   */
  @NonNull
  public final View selection;

  @NonNull
  public final ImageView thumb;

  /**
   * Private, so every instance comes from bind with all five children already found.
   */
  private ImagePickerInstagramGridItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView caption, @NonNull CircleProgressBar progress,
      @NonNull LinearLayout progressContainer, @NonNull View selection, @NonNull ImageView thumb) {
    this.rootView = rootView;
    this.caption = caption;
    this.progress = progress;
    this.progressContainer = progressContainer;
    this.selection = selection;
    this.thumb = thumb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImagePickerInstagramGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImagePickerInstagramGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's LayoutParams here; addView below attaches it only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.image_picker_instagram_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImagePickerInstagramGridItemBinding bind(@NonNull View rootView) {
    int id;
    // The first null breaks out with id still holding that view's id. For example, if caption is
    // missing, nothing else is searched and caption is the id reported.
    missingId: {
      id = R.id.caption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.progress;
      CircleProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progress_container;
      LinearLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.selection;
      View selection = ViewBindings.findChildViewById(rootView, id);
      if (selection == null) {
        break missingId;
      }

      id = R.id.thumb;
      ImageView thumb = ViewBindings.findChildViewById(rootView, id);
      if (thumb == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the supplied root is not a ConstraintLayout.
      return new ImagePickerInstagramGridItemBinding((ConstraintLayout) rootView, caption, progress,
          progressContainer, selection, thumb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, when bind runs, keeps a missing child from surfacing later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
