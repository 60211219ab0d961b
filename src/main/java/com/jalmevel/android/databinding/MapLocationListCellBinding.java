/*
 * Wraps the map_location_list_cell layout: a ConstraintLayout root with two ImageViews and a title
 * TextView. inflate hands the new view to bind. bind finds ivMapView, then ivMapViewSelected, then
 * tvMapTitle, and throws naming the first one that is missing. The root is cast to
 * ConstraintLayout only after all three lookups succeed.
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

public final class MapLocationListCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMapView;

  @NonNull
  public final ImageView ivMapViewSelected;

  @NonNull
  public final TextView tvMapTitle;

  /**
   * Private, so that every instance comes from bind with all three children already verified.
   */
  private MapLocationListCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMapView, @NonNull ImageView ivMapViewSelected,
      @NonNull TextView tvMapTitle) {
    this.rootView = rootView;
    this.ivMapView = ivMapView;
    this.ivMapViewSelected = ivMapViewSelected;
    this.tvMapTitle = tvMapTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapLocationListCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapLocationListCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind sees the layout's own root. addView then attaches it
    // when asked, and a null parent in that case throws.
    View root = inflater.inflate(R.layout.map_location_list_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapLocationListCellBinding bind(@NonNull View rootView) {
    // Records the ID currently being searched, so the exception can report it after a break.
    int id;
    missingId: {
      // The order of the lookups decides which ID gets reported when several are missing. For
      // example, if both image views are absent, the message names ivMapView.
      id = R.id.ivMapView;
      ImageView ivMapView = ViewBindings.findChildViewById(rootView, id);
      if (ivMapView == null) {
        break missingId;
      }

      id = R.id.ivMapViewSelected;
      ImageView ivMapViewSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivMapViewSelected == null) {
        break missingId;
      }

      id = R.id.tvMapTitle;
      TextView tvMapTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMapTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException at this cast, after the
      // child checks have passed.
      return new MapLocationListCellBinding((ConstraintLayout) rootView, ivMapView,
          ivMapViewSelected, tvMapTitle);
    }
    // The numeric ID is converted to its resource name, so the NullPointerException message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
