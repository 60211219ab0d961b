/*
 * Binds one item_image_picker_grid layout, whose root is a TNGridSquareCell holding a
 * ConstraintLayout container, a CircleProgressBar, a ProgressBar, a LinearLayout, an ImageView
 * thumbnail and a TextView title. Both inflate overloads create the tree and pass it to bind. bind
 * looks up the six children in a fixed order and either builds the object through the private
 * constructor or throws for the first one missing. The fields are final, so the binding keeps
 * pointing at the same views for its whole life, and getRoot returns the root with its
 * TNGridSquareCell type rather than a plain View.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalmevel.android.R;
import com.jalmevel.android.views.CircleProgressBar;
import com.jalmevel.android.views.TNGridSquareCell;

public final class ItemImagePickerGridBinding implements ViewBinding {
  /**
   * Declared as TNGridSquareCell, not a generic layout type, so callers get that class from
   * getRoot without casting.
   */
  @NonNull
  private final TNGridSquareCell rootView;

  @NonNull
  public final ConstraintLayout mainContainer;

  /**
   * Holds the CircleProgressBar, which is a different view from the ProgressBar in progressBar;
   * both must be present in the layout for bind to succeed.
   */
  @NonNull
  public final CircleProgressBar progress;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout progressContainer;

  @NonNull
  public final ImageView thumb;

  @NonNull
  public final TextView title;

  private ItemImagePickerGridBinding(@NonNull TNGridSquareCell rootView,
      @NonNull ConstraintLayout mainContainer, @NonNull CircleProgressBar progress,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout progressContainer,
      @NonNull ImageView thumb, @NonNull TextView title) {
    this.rootView = rootView;
    this.mainContainer = mainContainer;
    this.progress = progress;
    this.progressBar = progressBar;
    this.progressContainer = progressContainer;
    this.thumb = thumb;
    this.title = title;
  }

  @Override
  @NonNull
  public TNGridSquareCell getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImagePickerGridBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the cell is returned detached and its root layout_
    // attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImagePickerGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the returned View is the TNGridSquareCell root. The
    // parent is used only to build LayoutParams for it.
    View root = inflater.inflate(R.layout.item_image_picker_grid, parent, false);
    // If this is true, parent must be non-null, because it is dereferenced directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImagePickerGridBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its name.
    int id;
    missingId: {
      // Six lookups follow in the same order as the constructor's parameters. Each one sets id
      // first, so a break always leaves id naming the view that failed.
      id = R.id.main_container;
      ConstraintLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.progress;
      CircleProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_container;
      LinearLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.thumb;
      ImageView thumb = ViewBindings.findChildViewById(rootView, id);
      if (thumb == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must actually be a TNGridSquareCell; otherwise this cast throws
      // ClassCastException before any binding is returned.
      return new ItemImagePickerGridBinding((TNGridSquareCell) rootView, mainContainer, progress,
          progressBar, progressContainer, thumb, title);
    }
    // For example, if main_container, progress and progress_bar are found but progress_container
    // is not, the fourth check breaks and the message reports progress_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
