/*
 * Binds the map location screen layout, a ConstraintLayout root, to twelve typed child views:
 * layouts, text views, buttons, a MapImageView and the app's own Toolbar. Both inflate overloads
 * call bind, which looks up each view by id in a fixed order and throws naming the first one
 * missing. A binding exists only when every lookup has succeeded, and the root is reached through
 * getRoot.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.jalmevel.android.R;
import com.jalmevel.android.views.MapImageView;
import com.jalmevel.android.views.Toolbar;

/**
 * All twelve child fields are final and non-null once construction has finished.
 */
public final class MapLocationActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout addLocationView;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final MaterialButton doneMap;

  @NonNull
  public final LinearLayout llLocationControlButtons;

  @NonNull
  public final LinearLayout llMapView;

  @NonNull
  public final LinearLayout locationDateView;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final MapImageView mapImage;

  @NonNull
  public final TextView mapInfo;

  /**
   * This is the app's Toolbar class from its views package, not a platform or AndroidX toolbar.
   */
  @NonNull
  public final Toolbar mapLocationToolbar;

  @NonNull
  public final MaterialButton removeDate;

  @NonNull
  public final MaterialButton removeMap;

  /**
   * Private, so bind is the only path to an instance.
   */
  private MapLocationActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout addLocationView, @NonNull TextView dateText,
      @NonNull MaterialButton doneMap, @NonNull LinearLayout llLocationControlButtons,
      @NonNull LinearLayout llMapView, @NonNull LinearLayout locationDateView,
      @NonNull TextView locationText, @NonNull MapImageView mapImage, @NonNull TextView mapInfo,
      @NonNull Toolbar mapLocationToolbar, @NonNull MaterialButton removeDate,
      @NonNull MaterialButton removeMap) {
    this.rootView = rootView;
    this.addLocationView = addLocationView;
    this.dateText = dateText;
    this.doneMap = doneMap;
    this.llLocationControlButtons = llLocationControlButtons;
    this.llMapView = llMapView;
    this.locationDateView = locationDateView;
    this.locationText = locationText;
    this.mapImage = mapImage;
    this.mapInfo = mapInfo;
    this.mapLocationToolbar = mapLocationToolbar;
    this.removeDate = removeDate;
    this.removeMap = removeMap;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapLocationActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapLocationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params from parent without adding it; adding
    // happens only under attachToParent.
    View root = inflater.inflate(R.layout.map_location_activity, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapLocationActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // Each of the twelve lookups either falls through to the next or breaks out with id set to the
    // failed id; the code after the block runs only on failure.
    missingId: {
      // The lookup order sets which view is reported: if add_location_view and date_text are both
      // missing, only add_location_view is named.
      id = R.id.add_location_view;
      LinearLayout addLocationView = rootView.findViewById(id);
      if (addLocationView == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView dateText = rootView.findViewById(id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.done_map;
      MaterialButton doneMap = rootView.findViewById(id);
      if (doneMap == null) {
        break missingId;
      }

      id = R.id.ll_location_control_buttons;
      LinearLayout llLocationControlButtons = rootView.findViewById(id);
      if (llLocationControlButtons == null) {
        break missingId;
      }

      id = R.id.ll_map_view;
      LinearLayout llMapView = rootView.findViewById(id);
      if (llMapView == null) {
        break missingId;
      }

      id = R.id.location_date_view;
      LinearLayout locationDateView = rootView.findViewById(id);
      if (locationDateView == null) {
        break missingId;
      }

      id = R.id.location_text;
      TextView locationText = rootView.findViewById(id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.map_image;
      MapImageView mapImage = rootView.findViewById(id);
      if (mapImage == null) {
        break missingId;
      }

      id = R.id.map_info;
      TextView mapInfo = rootView.findViewById(id);
      if (mapInfo == null) {
        break missingId;
      }

      // The view under map_location_toolbar must be com.jalmevel.android.views.Toolbar. A
      // different class fails with ClassCastException here, not with the missing-view exception.
      id = R.id.map_location_toolbar;
      Toolbar mapLocationToolbar = rootView.findViewById(id);
      if (mapLocationToolbar == null) {
        break missingId;
      }

      id = R.id.removeDate;
      MaterialButton removeDate = rootView.findViewById(id);
      if (removeDate == null) {
        break missingId;
      }

      id = R.id.remove_map;
      MaterialButton removeMap = rootView.findViewById(id);
      if (removeMap == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all
      // twelve lookups.
      return new MapLocationActivityBinding((ConstraintLayout) rootView, addLocationView, dateText,
          doneMap, llLocationControlButtons, llMapView, locationDateView, locationText, mapImage,
          mapInfo, mapLocationToolbar, removeDate, removeMap);
    }
    // getResourceName turns the failed id into its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
