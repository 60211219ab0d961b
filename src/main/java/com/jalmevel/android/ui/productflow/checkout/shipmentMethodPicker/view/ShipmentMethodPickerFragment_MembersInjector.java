/*
 * Gives Dagger a members injector for ShipmentMethodPickerFragment that holds no state and, when
 * asked to inject, leaves the instance it receives untouched.
 */
package com.jalmevel.android.ui.productflow.checkout.shipmentMethodPicker.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * A ShipmentMethodPickerFragment has no injected fields, so there is nothing to fill.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ShipmentMethodPickerFragment_MembersInjector implements MembersInjector<ShipmentMethodPickerFragment> {
  public ShipmentMethodPickerFragment_MembersInjector() {
  }

  // Needs no providers, so every injector it returns is a fresh object that behaves exactly like
  // any other.
  public static MembersInjector<ShipmentMethodPickerFragment> create() {
    return new ShipmentMethodPickerFragment_MembersInjector();
  }

  @Override
  public void injectMembers(ShipmentMethodPickerFragment instance) {
  }
}
