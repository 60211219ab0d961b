/*
 * Binds view_gift_variant_picker_item to typed fields: a ConstraintLayout holding two
 * MaterialCardViews, an ImageView, an AppCompatRadioButton and two TextViews. The inflate
 * overloads inflate the layout and pass its root to bind. bind requires all six children, checked
 * one at a time in a fixed order. The two cards are separate children with their own ids,
 * container_card and image_container, and each is required.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.jalmevel.android.R;

public final class ViewGiftVariantPickerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView containerCard;

  @NonNull
  public final ImageView image;

  @NonNull
  public final MaterialCardView imageContainer;

  @NonNull
  public final TextView price;

  @NonNull
  public final AppCompatRadioButton radioButton;

  @NonNull
  public final TextView variantDescription;

  /**
   * Private, so instances come only from bind, after all six lookups have returned non-null views.
   */
  private ViewGiftVariantPickerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView containerCard, @NonNull ImageView image,
      @NonNull MaterialCardView imageContainer, @NonNull TextView price,
      @NonNull AppCompatRadioButton radioButton, @NonNull TextView variantDescription) {
    this.rootView = rootView;
    this.containerCard = containerCard;
    this.image = image;
    this.imageContainer = imageContainer;
    this.price = price;
    this.radioButton = radioButton;
    this.variantDescription = variantDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGiftVariantPickerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGiftVariantPickerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done separately so that bind receives
    // the layout root, and attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.view_gift_variant_picker_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGiftVariantPickerItemBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one leaves its id in `id`.
    int id;
    // Each null result breaks out of this block with id naming that child, skipping every later
    // lookup and the constructor.
    missingId: {
      id = R.id.container_card;
      MaterialCardView containerCard = ViewBindings.findChildViewById(rootView, id);
      if (containerCard == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The second card is checked after image, so a layout missing both image and image_container
      // reports image.
      id = R.id.image_container;
      MaterialCardView imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      // Example: with radio_button absent, id is left as R.id.radio_button, and
      // variant_description is never searched for.
      id = R.id.radio_button;
      AppCompatRadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.variant_description;
      TextView variantDescription = ViewBindings.findChildViewById(rootView, id);
      if (variantDescription == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all six children are found, so a root of the
      // wrong type fails with ClassCastException instead of the missing-view error.
      return new ViewGiftVariantPickerItemBinding((ConstraintLayout) rootView, containerCard, image,
          imageContainer, price, radioButton, variantDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
