/*
 * Binds the image_picker_grid_folder_item layout, whose root is a TNGridSquareCell, to two typed
 * child fields. The inflate overloads create the tree and call bind, which checks thumbFolder and
 * then tv_more. It stops at the first missing view and throws a NullPointerException carrying that
 * view's resource name.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalmevel.android.R;
import com.jalmevel.android.views.TNGridSquareCell;

public final class ImagePickerGridFolderItemBinding implements ViewBinding {
  @NonNull
  private final TNGridSquareCell rootView;

  @NonNull
  public final ImageView thumbFolder;

  @NonNull
  public final TextView tvMore;

  private ImagePickerGridFolderItemBinding(@NonNull TNGridSquareCell rootView,
      @NonNull ImageView thumbFolder, @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.thumbFolder = thumbFolder;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public TNGridSquareCell getRoot() {
    return rootView;
  }

  @NonNull
  public static ImagePickerGridFolderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImagePickerGridFolderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build LayoutParams; the root is added to it below only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.image_picker_grid_folder_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImagePickerGridFolderItemBinding bind(@NonNull View rootView) {
    int id;
    // The first missing id breaks out to the error path with id still set to it; if both views are
    // absent, only thumbFolder is reported.
    missingId: {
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

      // The cast throws ClassCastException when bind is given a root that is not a
      // TNGridSquareCell.
      return new ImagePickerGridFolderItemBinding((TNGridSquareCell) rootView, thumbFolder, tvMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
