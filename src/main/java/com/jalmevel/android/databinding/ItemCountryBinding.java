/*
 * Binds the item_country layout: a LinearLayout root, also exposed as countryLayout, holding an
 * ImageView and a TextView found by ID. bind resolves country_flag, casts the root, then resolves
 * country_name. It throws with the resource name of the first ID it cannot find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalmevel.android.R;

public final class ItemCountryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView countryFlag;

  @NonNull
  public final LinearLayout countryLayout;

  @NonNull
  public final TextView countryName;

  /**
   * Called only from bind, once both looked-up children are non-null.
   */
  private ItemCountryBinding(@NonNull LinearLayout rootView, @NonNull ImageView countryFlag,
      @NonNull LinearLayout countryLayout, @NonNull TextView countryName) {
    this.rootView = rootView;
    this.countryFlag = countryFlag;
    this.countryLayout = countryLayout;
    this.countryName = countryName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCountryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported below.
    int id;
    missingId: {
      id = R.id.country_flag;
      ImageView countryFlag = ViewBindings.findChildViewById(rootView, id);
      if (countryFlag == null) {
        break missingId;
      }

      // No lookup happens here, so id keeps R.id.country_flag; the cast throws ClassCastException,
      // if the root is not a LinearLayout, only after country_flag was found.
      LinearLayout countryLayout = (LinearLayout) rootView;

      id = R.id.country_name;
      TextView countryName = ViewBindings.findChildViewById(rootView, id);
      if (countryName == null) {
        break missingId;
      }

      return new ItemCountryBinding((LinearLayout) rootView, countryFlag, countryLayout,
          countryName);
    }
    // Reached with id equal to R.id.country_flag or R.id.country_name, whichever lookup failed
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
