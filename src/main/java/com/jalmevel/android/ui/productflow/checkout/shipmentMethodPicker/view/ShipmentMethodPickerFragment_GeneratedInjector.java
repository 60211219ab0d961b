/*
 * Declares the injection entry point Hilt installs in FragmentComponent; calling
 * injectShipmentMethodPickerFragment fills that fragment's injected members from the component.
 */
package com.jalmevel.android.ui.productflow.checkout.shipmentMethodPicker.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ShipmentMethodPickerFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ShipmentMethodPickerFragment_GeneratedInjector {
  void injectShipmentMethodPickerFragment(ShipmentMethodPickerFragment shipmentMethodPickerFragment);
}
