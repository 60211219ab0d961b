package com.jalmevel.android.ui.productflow.checkout.shipmentMethodPicker.view;

import com.jalmevel.android.ui.productflow.checkout.shipmentMethodPicker.viewmodel.ShipmentMethodPickerViewModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ShipmentMethodPickerFragment_MembersInjector implements MembersInjector<ShipmentMethodPickerFragment> {
  private final Provider<ShipmentMethodPickerViewModel> viewModelProvider;

  public ShipmentMethodPickerFragment_MembersInjector(Provider<ShipmentMethodPickerViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<ShipmentMethodPickerFragment> create(
      Provider<ShipmentMethodPickerViewModel> viewModelProvider) {
    return new ShipmentMethodPickerFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(ShipmentMethodPickerFragment instance) {
    injectViewModelProvider(instance, viewModelProvider);
  }

  @InjectedFieldSignature("com.jalmevel.android.ui.productflow.checkout.shipmentMethodPicker.view.ShipmentMethodPickerFragment.viewModelProvider")
  public static void injectViewModelProvider(ShipmentMethodPickerFragment instance,
      Provider<ShipmentMethodPickerViewModel> viewModelProvider) {
    // Stores the Provider rather than a view model, so nothing is created at injection time and
    // the fragment obtains its view model whenever it calls get(). This direct assignment only
    // compiles while the field stays non-private.
    instance.viewModelProvider = viewModelProvider;
  }
}
