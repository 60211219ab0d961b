/*
 * Binds the fragment_shipment_method_picker layout, exposing its add and cancel buttons, a
 * RecyclerView for the list, and the title and subtitle text views as final fields. inflate builds
 * the view tree and delegates to bind. bind resolves each child by id beneath the given root and
 * constructs the binding only when all five are present. Nothing in the instance is recomputed
 * after construction.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.jalmevel.android.R;

public final class FragmentShipmentMethodPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton addButton;

  @NonNull
  public final MaterialButton cancelButton;

  /**
   * Only the RecyclerView itself is captured. This class sets no adapter or layout manager on it,
   * so the caller must supply both before the list shows anything.
   */
  @NonNull
  public final RecyclerView shipmentMethodsList;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private FragmentShipmentMethodPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton addButton, @NonNull MaterialButton cancelButton,
      @NonNull RecyclerView shipmentMethodsList, @NonNull TextView subtitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.cancelButton = cancelButton;
    this.shipmentMethodsList = shipmentMethodsList;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShipmentMethodPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to the inflater keeps the new root detached, so layout parameters come from
   * parent without the inflater returning parent. Attachment happens only through the explicit
   * addView below.
   */
  @NonNull
  public static FragmentShipmentMethodPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_shipment_method_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShipmentMethodPickerBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup. When a lookup returns null and control breaks out of
    // missingId, the message is built from that view's resource name. For instance, if the list is
    // missing, the message carries the name for R.id.shipment_methods_list.
    int id;
    missingId: {
      id = R.id.add_button;
      MaterialButton addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.shipment_methods_list;
      RecyclerView shipmentMethodsList = ViewBindings.findChildViewById(rootView, id);
      if (shipmentMethodsList == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FragmentShipmentMethodPickerBinding((ConstraintLayout) rootView, addButton,
          cancelButton, shipmentMethodsList, subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
