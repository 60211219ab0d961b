/*
 * Binds the place_search_result_item layout, a RelativeLayout row that holds an expand icon,
 * primary and secondary prediction texts, a progress view and a separator. bind searches each
 * child by id in field order and creates the binding only when all five exist. Otherwise it throws
 * a NullPointerException with the first missing id's resource name.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalmevel.android.R;

public final class PlaceSearchResultItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icExpand;

  @NonNull
  public final TextView placesAutocompletePredictionPrimaryText;

  @NonNull
  public final TextView placesAutocompletePredictionSecondaryText;

  /**
   * Typed as plain View, so bind accepts any widget under this id; callers must cast to reach a
   * subtype's methods.
   */
  @NonNull
  public final View placesAutocompleteProgress;

  @NonNull
  public final View placesAutocompleteSeparator;

  private PlaceSearchResultItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icExpand,
      @NonNull TextView placesAutocompletePredictionPrimaryText,
      @NonNull TextView placesAutocompletePredictionSecondaryText,
      @NonNull View placesAutocompleteProgress, @NonNull View placesAutocompleteSeparator) {
    this.rootView = rootView;
    this.icExpand = icExpand;
    this.placesAutocompletePredictionPrimaryText = placesAutocompletePredictionPrimaryText;
    this.placesAutocompletePredictionSecondaryText = placesAutocompletePredictionSecondaryText;
    this.placesAutocompleteProgress = placesAutocompleteProgress;
    this.placesAutocompleteSeparator = placesAutocompleteSeparator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaceSearchResultItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is false in the inflater call; the root is added to parent only under
   * attachToParent, which then needs a non-null parent.
   */
  @NonNull
  public static PlaceSearchResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.place_search_result_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups stop at the first null, so only one missing id is reported even when several are
   * absent, e.g. ic_expand ahead of places_autocomplete_separator.
   */
  @NonNull
  public static PlaceSearchResultItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ic_expand;
      ImageView icExpand = ViewBindings.findChildViewById(rootView, id);
      if (icExpand == null) {
        break missingId;
      }

      id = R.id.places_autocomplete_prediction_primary_text;
      TextView placesAutocompletePredictionPrimaryText = ViewBindings.findChildViewById(rootView, id);
      if (placesAutocompletePredictionPrimaryText == null) {
        break missingId;
      }

      id = R.id.places_autocomplete_prediction_secondary_text;
      TextView placesAutocompletePredictionSecondaryText = ViewBindings.findChildViewById(rootView, id);
      if (placesAutocompletePredictionSecondaryText == null) {
        break missingId;
      }

      id = R.id.places_autocomplete_progress;
      View placesAutocompleteProgress = ViewBindings.findChildViewById(rootView, id);
      if (placesAutocompleteProgress == null) {
        break missingId;
      }

      id = R.id.places_autocomplete_separator;
      View placesAutocompleteSeparator = ViewBindings.findChildViewById(rootView, id);
      if (placesAutocompleteSeparator == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout, after all lookups have
      // passed.
      return new PlaceSearchResultItemBinding((RelativeLayout) rootView, icExpand,
          placesAutocompletePredictionPrimaryText, placesAutocompletePredictionSecondaryText,
          placesAutocompleteProgress, placesAutocompleteSeparator);
    }
    // Reached only through a break, with id still set to the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
