/*
 * Wraps the item_picker_device_folder layout in a holder with typed fields for its thumbnail image
 * and its name and number text views. Both inflate overloads end in bind, which finds each child
 * by id, and bind can also be called on a view that was inflated elsewhere.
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

public final class ItemPickerDeviceFolderBinding implements ViewBinding {
  @NonNull
  private final TNGridSquareCell rootView;

  @NonNull
  public final ImageView thumb;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  private ItemPickerDeviceFolderBinding(@NonNull TNGridSquareCell rootView,
      @NonNull ImageView thumb, @NonNull TextView tvName, @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.thumb = thumb;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public TNGridSquareCell getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPickerDeviceFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPickerDeviceFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params from it while attachToRoot stays
    // false. The attaching is done below, so attachToParent set to true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.item_picker_device_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPickerDeviceFolderBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id tried, so a break lets the lines after the block name the missing
    // child. A layout lacking tv_name stops at the second lookup and reports tv_name.
    missingId: {
      id = R.id.thumb;
      ImageView thumb = ViewBindings.findChildViewById(rootView, id);
      if (thumb == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a TNGridSquareCell.
      return new ItemPickerDeviceFolderBinding((TNGridSquareCell) rootView, thumb, tvName, tvNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
