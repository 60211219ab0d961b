/*
 * Binds the image_picker_list_item layout, whose root is a ConstraintLayout, to four typed child
 * fields. inflate creates the tree and calls bind. bind checks folderCount, folderName, image and
 * rightArrow in that order and builds the binding only when all four are found. When one is
 * missing, it throws a NullPointerException carrying the resource name of the first absent id.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalmevel.android.R;

public final class ImagePickerListItemBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; bind casts the root to ConstraintLayout to fill it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView folderCount;

  @NonNull
  public final TextView folderName;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView rightArrow;

  /**
   * Private, so every instance comes from bind, which has already checked all four children.
   */
  private ImagePickerListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView folderCount, @NonNull TextView folderName, @NonNull ImageView image,
      @NonNull ImageView rightArrow) {
    this.rootView = rootView;
    this.folderCount = folderCount;
    this.folderName = folderName;
    this.image = image;
    this.rightArrow = rightArrow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImagePickerListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not applied until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImagePickerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root rather than the parent; attaching
    // happens below only on request.
    View root = inflater.inflate(R.layout.image_picker_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImagePickerListItemBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after a break it holds the id that was missing.
    int id;
    // Each lookup that succeeds falls through to the next; the first null jumps to the error path.
    // If image and rightArrow are both absent, id stops at R.id.image and only image is reported.
    missingId: {
      id = R.id.folderCount;
      TextView folderCount = ViewBindings.findChildViewById(rootView, id);
      if (folderCount == null) {
        break missingId;
      }

      id = R.id.folderName;
      TextView folderName = ViewBindings.findChildViewById(rootView, id);
      if (folderName == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.rightArrow;
      ImageView rightArrow = ViewBindings.findChildViewById(rootView, id);
      if (rightArrow == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; a root that is not a ConstraintLayout makes
      // the cast throw ClassCastException.
      return new ImagePickerListItemBinding((ConstraintLayout) rootView, folderCount, folderName,
          image, rightArrow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the missing view by its resource name rather than the raw number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
