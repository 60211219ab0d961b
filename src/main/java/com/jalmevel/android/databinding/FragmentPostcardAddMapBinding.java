/*
 * Binds the fragment_postcard_add_map layout: done and remove buttons, date and location inputs, a
 * close icon, a map image and info text, a places list and a text input layout. inflate builds the
 * tree, and bind resolves the nine children one by one. bind wraps the root only when all are
 * present and otherwise throws with the first missing id's name.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalmevel.android.R;

public final class FragmentPostcardAddMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonDone;

  @NonNull
  public final MaterialButton buttonRemove;

  @NonNull
  public final TextInputEditText inputDate;

  @NonNull
  public final TextInputEditText inputLocation;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView mapImage;

  @NonNull
  public final TextView mapInfo;

  @NonNull
  public final RecyclerView rvPlaces;

  @NonNull
  public final TextInputLayout viewAddOrChangeDate;

  /**
   * Private, so instances come only from bind once all nine lookups succeed.
   */
  private FragmentPostcardAddMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonDone, @NonNull MaterialButton buttonRemove,
      @NonNull TextInputEditText inputDate, @NonNull TextInputEditText inputLocation,
      @NonNull ImageView ivClose, @NonNull ImageView mapImage, @NonNull TextView mapInfo,
      @NonNull RecyclerView rvPlaces, @NonNull TextInputLayout viewAddOrChangeDate) {
    this.rootView = rootView;
    this.buttonDone = buttonDone;
    this.buttonRemove = buttonRemove;
    this.inputDate = inputDate;
    this.inputLocation = inputLocation;
    this.ivClose = ivClose;
    this.mapImage = mapImage;
    this.mapInfo = mapInfo;
    this.rvPlaces = rvPlaces;
    this.viewAddOrChangeDate = viewAddOrChangeDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPostcardAddMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPostcardAddMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only to build layout params during inflation. The manual addView below runs
    // only when attachToParent is true and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_postcard_add_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPostcardAddMapBinding bind(@NonNull View rootView) {
    // Set before each lookup so the exception identifies the first missing view. With map_image
    // and rvPlaces both absent, the block exits at map_image and that name is reported.
    int id;
    missingId: {
      // Lookups follow the constructor's argument order, so the reported id is the earliest
      // missing one in that order.
      id = R.id.button_done;
      MaterialButton buttonDone = ViewBindings.findChildViewById(rootView, id);
      if (buttonDone == null) {
        break missingId;
      }

      id = R.id.button_remove;
      MaterialButton buttonRemove = ViewBindings.findChildViewById(rootView, id);
      if (buttonRemove == null) {
        break missingId;
      }

      id = R.id.input_date;
      // The generic result is cast on assignment, so a view of another type under input_date
      // throws ClassCastException here.
      TextInputEditText inputDate = ViewBindings.findChildViewById(rootView, id);
      if (inputDate == null) {
        break missingId;
      }

      id = R.id.input_location;
      TextInputEditText inputLocation = ViewBindings.findChildViewById(rootView, id);
      if (inputLocation == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.map_image;
      ImageView mapImage = ViewBindings.findChildViewById(rootView, id);
      if (mapImage == null) {
        break missingId;
      }

      id = R.id.map_info;
      TextView mapInfo = ViewBindings.findChildViewById(rootView, id);
      if (mapInfo == null) {
        break missingId;
      }

      // rvPlaces and viewAddOrChangeDate use camelCase ids, so the missing-view message names them
      // in that form.
      id = R.id.rvPlaces;
      RecyclerView rvPlaces = ViewBindings.findChildViewById(rootView, id);
      if (rvPlaces == null) {
        break missingId;
      }

      id = R.id.viewAddOrChangeDate;
      TextInputLayout viewAddOrChangeDate = ViewBindings.findChildViewById(rootView, id);
      if (viewAddOrChangeDate == null) {
        break missingId;
      }

      // The cast needs the bound root to be a ConstraintLayout.
      return new FragmentPostcardAddMapBinding((ConstraintLayout) rootView, buttonDone,
          buttonRemove, inputDate, inputLocation, ivClose, mapImage, mapInfo, rvPlaces,
          viewAddOrChangeDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
