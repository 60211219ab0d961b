/*
 * Gives typed access to one row of a color picker: a FrameLayout root holding two ImageViews for
 * the color circle and its selection marker. inflate builds the tree and passes the root to bind,
 * which requires both images before the private constructor stores them.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalmevel.android.R;

public final class ViewColorPickerRowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView circleColorSelectionView;

  @NonNull
  public final ImageView circleColorView;

  private ViewColorPickerRowBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView circleColorSelectionView, @NonNull ImageView circleColorView) {
    // rootView is the FrameLayout returned by getRoot, and both images are found beneath it.
    this.rootView = rootView;
    this.circleColorSelectionView = circleColorSelectionView;
    this.circleColorView = circleColorView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewColorPickerRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewColorPickerRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. With attachToParent true, parent
    // must be non-null, because the root is then added to it.
    View root = inflater.inflate(R.layout.view_color_picker_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewColorPickerRowBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn and reports the first missing ID.
    int id;
    missingId: {
      // The selection view is checked before the color view, so when both are missing the message
      // names circle_color_selection_view.
      id = R.id.circle_color_selection_view;
      ImageView circleColorSelectionView = ViewBindings.findChildViewById(rootView, id);
      if (circleColorSelectionView == null) {
        break missingId;
      }

      id = R.id.circle_color_view;
      ImageView circleColorView = ViewBindings.findChildViewById(rootView, id);
      if (circleColorView == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after both images are found, so a root of another type
      // raises ClassCastException at this point.
      return new ViewColorPickerRowBinding((FrameLayout) rootView, circleColorSelectionView,
          circleColorView);
    }
    // id holds the ID that failed, shown in package:type/entry form in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
