/*
 * Gives typed, non-null access to a shipment method row: a ConstraintLayout root holding a
 * MaterialCardView, an ImageView, three TextViews and an AppCompatRadioButton. Both inflate
 * overloads hand the inflated view to bind, which finds the six children by ID in a fixed order
 * and returns the binding only when all are present, throwing with the first missing ID otherwise.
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

public final class ViewShipmentMethodItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView containerCard;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView price;

  @NonNull
  public final AppCompatRadioButton radioButton;

  @NonNull
  public final TextView title;

  private ViewShipmentMethodItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView containerCard, @NonNull TextView description,
      @NonNull ImageView icon, @NonNull TextView price, @NonNull AppCompatRadioButton radioButton,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.containerCard = containerCard;
    this.description = description;
    this.icon = icon;
    this.price = price;
    this.radioButton = radioButton;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShipmentMethodItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container supplies layout params and nothing is attached; the caller
    // places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShipmentMethodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params for parent; the
    // attach below is opt-in and then needs parent to be non-null.
    View root = inflater.inflate(R.layout.view_shipment_method_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShipmentMethodItemBinding bind(@NonNull View rootView) {
    int id;
    // A null result breaks out with id still holding the ID searched; with container_card,
    // description and icon found but price absent, the message names price, and radio_button and
    // title are never searched.
    missingId: {
      id = R.id.container_card;
      MaterialCardView containerCard = ViewBindings.findChildViewById(rootView, id);
      if (containerCard == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.radio_button;
      AppCompatRadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new ViewShipmentMethodItemBinding((ConstraintLayout) rootView, containerCard,
          description, icon, price, radioButton, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the full resource name of the missing view's ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
