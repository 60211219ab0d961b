/*
 * Holds typed references to the theme product layout: a card, image, info icon and title under a
 * ConstraintLayout root. Either inflate overload creates the layout and passes its root to bind.
 * bind searches for the four children by id in order, throws a NullPointerException naming the
 * first one absent, and otherwise builds the holder through the private constructor.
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

import com.google.android.material.card.MaterialCardView;
import com.jalmevel.android.R;

public final class ViewThemeProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A child of the root found by id, not the root itself, so styling it leaves the root untouched.
   */
  @NonNull
  public final MaterialCardView themeProductCard;

  @NonNull
  public final ImageView viewProductImage;

  @NonNull
  public final ImageView viewProductInfo;

  @NonNull
  public final TextView viewProductTitle;

  private ViewThemeProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView themeProductCard, @NonNull ImageView viewProductImage,
      @NonNull ImageView viewProductInfo, @NonNull TextView viewProductTitle) {
    this.rootView = rootView;
    this.themeProductCard = themeProductCard;
    this.viewProductImage = viewProductImage;
    this.viewProductInfo = viewProductInfo;
    this.viewProductTitle = viewProductTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewThemeProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewThemeProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater use its layout parameters without attaching,
    // so bind gets the layout's own root. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_theme_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewThemeProductBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup stores its id before searching, so a break out of this labeled block leaves the
    // id of the missing view for the error below.
    missingId: {
      id = R.id.theme_product_card;
      MaterialCardView themeProductCard = (MaterialCardView) rootView.findViewById(id);
      if (themeProductCard == null) {
        break missingId;
      }

      id = R.id.view_product_image;
      ImageView viewProductImage = (ImageView) rootView.findViewById(id);
      if (viewProductImage == null) {
        break missingId;
      }

      id = R.id.view_product_info;
      ImageView viewProductInfo = (ImageView) rootView.findViewById(id);
      if (viewProductInfo == null) {
        break missingId;
      }

      id = R.id.view_product_title;
      TextView viewProductTitle = (TextView) rootView.findViewById(id);
      if (viewProductTitle == null) {
        break missingId;
      }

      // The root cast follows the lookups, so a missing child is reported before a root that is
      // not a ConstraintLayout raises ClassCastException.
      return new ViewThemeProductBinding((ConstraintLayout) rootView, themeProductCard,
          viewProductImage, viewProductInfo, viewProductTitle);
    }
    // getResourceName turns the numeric id into its package:id/name form, so the message names the
    // view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
