/*
 * Binds the image_picker_grid_item layout, whose root is a TNGridSquareCell, to eight typed child
 * fields. inflate creates the tree and passes the root to bind. bind looks up the children in the
 * order they are declared and builds the binding only if all of them exist. Two of its ids,
 * thumbFolder and tv_more, also appear in ImagePickerGridFolderItemBinding, so a change to either
 * id affects both layouts.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalmevel.android.R;
import com.jalmevel.android.views.CircleProgressBar;
import com.jalmevel.android.views.TNGridSquareCell;

public final class ImagePickerGridItemBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; bind casts the root to TNGridSquareCell to fill it.
   */
  @NonNull
  private final TNGridSquareCell rootView;

  @NonNull
  public final ConstraintLayout deviceFolder;

  @NonNull
  public final RelativeLayout illustrationView;

  @NonNull
  public final CircleProgressBar progress;

  @NonNull
  public final LinearLayout progressContainer;

  /**
   * Typed as plain View because that is the class bind asks for, so any view class in the layout
   * satisfies it.
   */
  @NonNull
  public final View selection;

  @NonNull
  public final ImageView thumb;

  /**
   * Uses the same id as the folder item's thumbFolder, so a lookup by that id resolves here too
   * when this layout is in use.
   */
  @NonNull
  public final ImageView thumbFolder;

  @NonNull
  public final TextView tvMore;

  /**
   * Private, so every instance comes from bind with all eight children already found.
   */
  private ImagePickerGridItemBinding(@NonNull TNGridSquareCell rootView,
      @NonNull ConstraintLayout deviceFolder, @NonNull RelativeLayout illustrationView,
      @NonNull CircleProgressBar progress, @NonNull LinearLayout progressContainer,
      @NonNull View selection, @NonNull ImageView thumb, @NonNull ImageView thumbFolder,
      @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.deviceFolder = deviceFolder;
    this.illustrationView = illustrationView;
    this.progress = progress;
    this.progressContainer = progressContainer;
    this.selection = selection;
    this.thumb = thumb;
    this.thumbFolder = thumbFolder;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public TNGridSquareCell getRoot() {
    return rootView;
  }

  @NonNull
  public static ImagePickerGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are not applied until it is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImagePickerGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root rather than the parent; attachToParent
    // then decides whether addView runs.
    View root = inflater.inflate(R.layout.image_picker_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImagePickerGridItemBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it names the failing view.
    int id;
    // The lookups run from deviceFolder to tv_more, and the first null ends the block. For
    // example, if progress is missing, the two earlier lookups succeed, id equals R.id.progress,
    // and the later five ids are never checked.
    missingId: {
      id = R.id.deviceFolder;
      ConstraintLayout deviceFolder = ViewBindings.findChildViewById(rootView, id);
      if (deviceFolder == null) {
        break missingId;
      }

      id = R.id.illustrationView;
      RelativeLayout illustrationView = ViewBindings.findChildViewById(rootView, id);
      if (illustrationView == null) {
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
      // Like the other lookups, this one searches below the root and never matches the root
      // itself.
      View selection = ViewBindings.findChildViewById(rootView, id);
      if (selection == null) {
        break missingId;
      }

      id = R.id.thumb;
      ImageView thumb = ViewBindings.findChildViewById(rootView, id);
      if (thumb == null) {
        break missingId;
      }

      id = R.id.thumbFolder;
      ImageView thumbFolder = ViewBindings.findChildViewById(rootView, id);
      if (thumbFolder == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast fails with ClassCastException for
      // a root that is not a TNGridSquareCell.
      return new ImagePickerGridItemBinding((TNGridSquareCell) rootView, deviceFolder,
          illustrationView, progress, progressContainer, selection, thumb, thumbFolder, tvMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the first missing id, so the failure points at
    // the layout entry to restore.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
