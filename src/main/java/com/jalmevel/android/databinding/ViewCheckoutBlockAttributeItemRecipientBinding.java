/*
 * Binds the view_checkout_block_attribute_item_recipient layout: two buttons, two detail text
 * views, a radio button, a title and a nested ConstraintLayout, all under a ConstraintLayout root.
 * inflate creates the view tree and delegates to bind. bind finds each child by id in a fixed
 * order and throws, naming the first one it cannot find. A returned binding has every field set to
 * a found view.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.jalmevel.android.R;

public final class ViewCheckoutBlockAttributeItemRecipientBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonCtaDelivery;

  @NonNull
  public final MaterialButton buttonCtaShipping;

  @NonNull
  public final TextView deliveryDetails;

  @NonNull
  public final AppCompatRadioButton radioButton;

  /**
   * A ConstraintLayout found among the root's descendants, and distinct from the root itself.
   * getRoot returns the outer layout, so changes meant for the whole item go through getRoot
   * rather than this field.
   */
  @NonNull
  public final ConstraintLayout recipientView;

  @NonNull
  public final TextView shippingDetails;

  @NonNull
  public final TextView title;

  private ViewCheckoutBlockAttributeItemRecipientBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonCtaDelivery, @NonNull MaterialButton buttonCtaShipping,
      @NonNull TextView deliveryDetails, @NonNull AppCompatRadioButton radioButton,
      @NonNull ConstraintLayout recipientView, @NonNull TextView shippingDetails,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.buttonCtaDelivery = buttonCtaDelivery;
    this.buttonCtaShipping = buttonCtaShipping;
    this.deliveryDetails = deliveryDetails;
    this.radioButton = radioButton;
    this.recipientView = recipientView;
    this.shippingDetails = shippingDetails;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCheckoutBlockAttributeItemRecipientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is consulted only for layout parameters, because the inflater is told not to attach.
   * When attachToParent is true the root is added here instead, and the binding still wraps the
   * inflated root.
   */
  @NonNull
  public static ViewCheckoutBlockAttributeItemRecipientBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_checkout_block_attribute_item_recipient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCheckoutBlockAttributeItemRecipientBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so a break out of missingId leaves it at the id that returned
    // null. For example, a layout without the radio button exits with id equal to
    // R.id.radio_button, and the message carries that resource name.
    int id;
    missingId: {
      id = R.id.button_cta_delivery;
      MaterialButton buttonCtaDelivery = ViewBindings.findChildViewById(rootView, id);
      if (buttonCtaDelivery == null) {
        break missingId;
      }

      id = R.id.button_cta_shipping;
      MaterialButton buttonCtaShipping = ViewBindings.findChildViewById(rootView, id);
      if (buttonCtaShipping == null) {
        break missingId;
      }

      id = R.id.delivery_details;
      TextView deliveryDetails = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDetails == null) {
        break missingId;
      }

      id = R.id.radio_button;
      AppCompatRadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.recipient_view;
      ConstraintLayout recipientView = ViewBindings.findChildViewById(rootView, id);
      if (recipientView == null) {
        break missingId;
      }

      id = R.id.shipping_details;
      TextView shippingDetails = ViewBindings.findChildViewById(rootView, id);
      if (shippingDetails == null) {
        break missingId;
      }

      // title is a common id across layouts. The search covers only the subtree under rootView, so
      // a title elsewhere in the window is not picked up.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast expects the layout's root element to be a ConstraintLayout.
      return new ViewCheckoutBlockAttributeItemRecipientBinding((ConstraintLayout) rootView,
          buttonCtaDelivery, buttonCtaShipping, deliveryDetails, radioButton, recipientView,
          shippingDetails, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
