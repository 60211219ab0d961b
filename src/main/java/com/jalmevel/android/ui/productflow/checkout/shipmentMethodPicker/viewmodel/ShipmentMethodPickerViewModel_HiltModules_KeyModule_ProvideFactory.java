/*
 * Supplies the String key under which this view model is listed in Hilt's view model key set, as
 * the qualifier naming HiltViewModelMap.KeySet shows. get() and the static provide() both read the
 * key from ShipmentMethodPickerViewModel_HiltModules.KeyModule. create() always returns the single
 * shared factory held in InstanceHolder.
 */
package com.jalmevel.android.ui.productflow.checkout.shipmentMethodPicker.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ShipmentMethodPickerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ShipmentMethodPickerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if KeyModule.provide() returns null, so a missing key fails
    // here.
    return Preconditions.checkNotNullFromProvides(ShipmentMethodPickerViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    private static final ShipmentMethodPickerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ShipmentMethodPickerViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}
