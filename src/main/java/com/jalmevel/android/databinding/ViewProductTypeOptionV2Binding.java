/*
 * Binds the view_product_type_option_v2 layout. It keeps the product card, image, title,
 * description and info container of view_product_type and adds an AppCompatRadioButton, but has no
 * options list or continue button. inflate creates the tree and passes its root to bind, which
 * resolves seven children by id in a fixed order and builds the holder only when all are found.
 * The first missing id is turned into its resource name and thrown in a NullPointerException. A
 * caller therefore either gets seven non-null widgets plus the root, or an exception.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.jalmevel.android.R;

public final class ViewProductTypeOptionV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names match those of ViewProductTypeBinding, but this is a separate class, so code
   * written against one holder type does not accept the other.
   */
  @NonNull
  public final ConstraintLayout productInfoContainer;

  @NonNull
  public final MaterialCardView themeProductCard;

  @NonNull
  public final ConstraintLayout themeProductCardContents;

  @NonNull
  public final TextView viewProductDescription;

  @NonNull
  public final AppCompatImageView viewProductImage;

  /**
   * The radio button sits among the card's other widgets; this holder only exposes it and attaches
   * no listener.
   */
  @NonNull
  public final AppCompatRadioButton viewProductOptionRadioButton;

  @NonNull
  public final TextView viewProductTitle;

  private ViewProductTypeOptionV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout productInfoContainer, @NonNull MaterialCardView themeProductCard,
      @NonNull ConstraintLayout themeProductCardContents,
      @NonNull TextView viewProductDescription, @NonNull AppCompatImageView viewProductImage,
      @NonNull AppCompatRadioButton viewProductOptionRadioButton,
      @NonNull TextView viewProductTitle) {
    this.rootView = rootView;
    this.productInfoContainer = productInfoContainer;
    this.themeProductCard = themeProductCard;
    this.themeProductCardContents = themeProductCardContents;
    this.viewProductDescription = viewProductDescription;
    this.viewProductImage = viewProductImage;
    this.viewProductOptionRadioButton = viewProductOptionRadioButton;
    this.viewProductTitle = viewProductTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductTypeOptionV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, giving a detached root without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProductTypeOptionV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the check below rather than to the inflater, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.view_product_type_option_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProductTypeOptionV2Binding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id to the exception below.
    int id;
    missingId: {
      // Seven checks run in this order. For example, if the card and the radio button are both
      // absent, the block breaks at theme_product_card, so the message names it and the radio
      // button check is never reached.
      id = R.id.product_info_container;
      ConstraintLayout productInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (productInfoContainer == null) {
        break missingId;
      }

      id = R.id.theme_product_card;
      MaterialCardView themeProductCard = ViewBindings.findChildViewById(rootView, id);
      if (themeProductCard == null) {
        break missingId;
      }

      id = R.id.theme_product_card_contents;
      ConstraintLayout themeProductCardContents = ViewBindings.findChildViewById(rootView, id);
      if (themeProductCardContents == null) {
        break missingId;
      }

      id = R.id.view_product_description;
      TextView viewProductDescription = ViewBindings.findChildViewById(rootView, id);
      if (viewProductDescription == null) {
        break missingId;
      }

      id = R.id.view_product_image;
      AppCompatImageView viewProductImage = ViewBindings.findChildViewById(rootView, id);
      if (viewProductImage == null) {
        break missingId;
      }

      id = R.id.view_product_option_radio_button;
      AppCompatRadioButton viewProductOptionRadioButton =
          ViewBindings.findChildViewById(rootView, id);
      if (viewProductOptionRadioButton == null) {
        break missingId;
      }

      id = R.id.view_product_title;
      TextView viewProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewProductTitle == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout top element; a different root class throws
      // ClassCastException here, after all seven lookups have succeeded.
      return new ViewProductTypeOptionV2Binding((ConstraintLayout) rootView, productInfoContainer,
          themeProductCard, themeProductCardContents, viewProductDescription, viewProductImage,
          viewProductOptionRadioButton, viewProductTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
