/*
 * Binds the item_shipment layout, giving typed access to a right-arrow image and three text views
 * for recipient address, recipient name and status. It also exposes an addressRow field, which is
 * the ConstraintLayout root itself rather than a child. Views come from inflate or from the
 * caller, and bind checks the four looked-up children before it builds the holder. Because
 * addressRow aliases the root, changes made through it and through getRoot affect the same view.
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
import androidx.viewbinding.ViewBindings;

import com.jalmevel.android.R;

public final class ItemShipmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout addressRow;

  @NonNull
  public final ImageView shipmentArrowRight;

  @NonNull
  public final TextView shipmentRecipientAddress;

  @NonNull
  public final TextView shipmentRecipientName;

  @NonNull
  public final TextView shipmentStatus;

  private ItemShipmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout addressRow, @NonNull ImageView shipmentArrowRight,
      @NonNull TextView shipmentRecipientAddress, @NonNull TextView shipmentRecipientName,
      @NonNull TextView shipmentStatus) {
    this.rootView = rootView;
    this.addressRow = addressRow;
    this.shipmentArrowRight = shipmentArrowRight;
    this.shipmentRecipientAddress = shipmentRecipientAddress;
    this.shipmentRecipientName = shipmentRecipientName;
    this.shipmentStatus = shipmentStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShipmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShipmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation passes the parent for layout params but leaves attaching to the addView call
    // below. A true attachToParent with a null parent therefore fails there.
    View root = inflater.inflate(R.layout.item_shipment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShipmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // addressRow is not looked up by id. It is the root cast to ConstraintLayout, so it can
      // never be the missing child, and the cast throws ClassCastException before any lookup if
      // the root has another type.
      ConstraintLayout addressRow = (ConstraintLayout) rootView;

      // id is set only from here on, and each step overwrites it. A break therefore always leaves
      // id at the child that failed, for example shipment_status if the last lookup returns null.
      id = R.id.shipment_arrow_right;
      ImageView shipmentArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (shipmentArrowRight == null) {
        break missingId;
      }

      id = R.id.shipment_recipient_address;
      TextView shipmentRecipientAddress = ViewBindings.findChildViewById(rootView, id);
      if (shipmentRecipientAddress == null) {
        break missingId;
      }

      id = R.id.shipment_recipient_name;
      TextView shipmentRecipientName = ViewBindings.findChildViewById(rootView, id);
      if (shipmentRecipientName == null) {
        break missingId;
      }

      id = R.id.shipment_status;
      TextView shipmentStatus = ViewBindings.findChildViewById(rootView, id);
      if (shipmentStatus == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as addressRow, so both fields refer to
      // the same object.
      return new ItemShipmentBinding((ConstraintLayout) rootView, addressRow, shipmentArrowRight,
          shipmentRecipientAddress, shipmentRecipientName, shipmentStatus);
    }
    // getResourceName resolves the id that caused the break into a readable name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
