/*
 * Gives typed, final references to the views of the map_location_bottom_sheet_dialog layout so
 * callers never look children up themselves. Control runs from either inflate overload, which
 * builds the layout and hands its root to bind, or straight into bind for a view inflated
 * elsewhere. bind looks up every child by id in a fixed order and throws a NullPointerException
 * naming the first id it cannot find. Because of that, no binding exists with a null field, and
 * each instance stays tied to the one view tree it was built from.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalmevel.android.R;
import com.jalmevel.android.views.MapImageView;

public final class MapLocationBottomSheetDialogBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton doneMap;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final TextInputEditText inputDate;

  @NonNull
  public final TextInputEditText inputLocation;

  @NonNull
  public final ImageView ivClose;

  /**
   * The view with this id must really be a MapImageView, because the generic findViewById result
   * is assigned to this type in bind and a mismatch fails there with a ClassCastException.
   */
  @NonNull
  public final MapImageView mapImage;

  @NonNull
  public final TextView mapInfo;

  @NonNull
  public final LinearLayout mapLayout;

  @NonNull
  public final MaterialButton removeMap;

  @NonNull
  public final RecyclerView rvPlaces;

  @NonNull
  public final TextView tvChooseYourPlace;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextInputLayout viewAddOrChangeDate;

  @NonNull
  public final TextInputLayout viewAddOrChangeLocation;

  /**
   * Private, so bind is the only way to build an instance, and every argument has already passed
   * its null check.
   */
  private MapLocationBottomSheetDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton doneMap, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull Guideline guidelineTop,
      @NonNull TextInputEditText inputDate, @NonNull TextInputEditText inputLocation,
      @NonNull ImageView ivClose, @NonNull MapImageView mapImage, @NonNull TextView mapInfo,
      @NonNull LinearLayout mapLayout, @NonNull MaterialButton removeMap,
      @NonNull RecyclerView rvPlaces, @NonNull TextView tvChooseYourPlace,
      @NonNull TextView tvTitle, @NonNull TextInputLayout viewAddOrChangeDate,
      @NonNull TextInputLayout viewAddOrChangeLocation) {
    this.rootView = rootView;
    this.doneMap = doneMap;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.inputDate = inputDate;
    this.inputLocation = inputLocation;
    this.ivClose = ivClose;
    this.mapImage = mapImage;
    this.mapInfo = mapInfo;
    this.mapLayout = mapLayout;
    this.removeMap = removeMap;
    this.rvPlaces = rvPlaces;
    this.tvChooseYourPlace = tvChooseYourPlace;
    this.tvTitle = tvTitle;
    this.viewAddOrChangeDate = viewAddOrChangeDate;
    this.viewAddOrChangeLocation = viewAddOrChangeLocation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view given to bind, so adding it to a window or parent shows all the fields
    // below.
    return rootView;
  }

  @NonNull
  public static MapLocationBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapLocationBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because with true LayoutInflater returns the parent
    // rather than the layout root, and bind would then search the wrong view; the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.map_location_bottom_sheet_dialog, parent, false);
    // A caller passing true must also pass a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapLocationBottomSheetDialogBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed.
    int id;
    // Each null lookup breaks out of this block to the throw below; reaching the end of the block
    // returns the finished binding instead.
    missingId: {
      id = R.id.doneMap;
      // findViewById searches rootView and all its descendants and returns the first match, so ids
      // must be unique within the layout.
      MaterialButton doneMap = rootView.findViewById(id);
      if (doneMap == null) {
        break missingId;
      }

      id = R.id.guideline_end;
      Guideline guidelineEnd = rootView.findViewById(id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = rootView.findViewById(id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.guideline_top;
      Guideline guidelineTop = rootView.findViewById(id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.inputDate;
      TextInputEditText inputDate = rootView.findViewById(id);
      if (inputDate == null) {
        break missingId;
      }

      id = R.id.inputLocation;
      TextInputEditText inputLocation = rootView.findViewById(id);
      if (inputLocation == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.mapImage;
      MapImageView mapImage = rootView.findViewById(id);
      if (mapImage == null) {
        break missingId;
      }

      id = R.id.mapInfo;
      TextView mapInfo = rootView.findViewById(id);
      if (mapInfo == null) {
        break missingId;
      }

      id = R.id.mapLayout;
      LinearLayout mapLayout = rootView.findViewById(id);
      if (mapLayout == null) {
        break missingId;
      }

      id = R.id.removeMap;
      MaterialButton removeMap = rootView.findViewById(id);
      if (removeMap == null) {
        break missingId;
      }

      id = R.id.rvPlaces;
      RecyclerView rvPlaces = rootView.findViewById(id);
      if (rvPlaces == null) {
        break missingId;
      }

      id = R.id.tvChooseYourPlace;
      TextView tvChooseYourPlace = rootView.findViewById(id);
      if (tvChooseYourPlace == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewAddOrChangeDate;
      TextInputLayout viewAddOrChangeDate = rootView.findViewById(id);
      if (viewAddOrChangeDate == null) {
        break missingId;
      }

      id = R.id.viewAddOrChangeLocation;
      TextInputLayout viewAddOrChangeLocation = rootView.findViewById(id);
      if (viewAddOrChangeLocation == null) {
        break missingId;
      }

      // The cast needs the layout's top-level element to be a ConstraintLayout; otherwise a
      // ClassCastException is thrown here after all lookups have succeeded.
      return new MapLocationBottomSheetDialogBinding((ConstraintLayout) rootView, doneMap,
          guidelineEnd, guidelineStart, guidelineTop, inputDate, inputLocation, ivClose, mapImage,
          mapInfo, mapLayout, removeMap, rvPlaces, tvChooseYourPlace, tvTitle, viewAddOrChangeDate,
          viewAddOrChangeLocation);
    }
    // Turns the numeric id into its package:type/name form so the message says which view is
    // missing; for example, a missing removeMap ends with id/removeMap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
