/*
 * Fills the three @Inject repository fields of CanvasAddAddressScreen through Dagger's
 * MembersInjector interface. Each field has its own Provider. injectMembers asks each provider
 * once per call, in the order canvas, address, promotions, and hands the values to static helpers
 * that assign the screen's package-private fields directly. The static helpers can also be called
 * one by one.
 */
package com.jalmevel.android.ui.canvas.add_address;

import com.jalmevel.android.repositories.legacy.AddressRepository;
import com.jalmevel.android.repositories.CanvasRepository;
import com.jalmevel.android.repositories.legacy.PromotionsRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CanvasAddAddressScreen_MembersInjector implements MembersInjector<CanvasAddAddressScreen> {
  private final Provider<CanvasRepository> canvasRepositoryProvider;

  private final Provider<AddressRepository> addressRepositoryProvider;

  private final Provider<PromotionsRepository> promotionsRepositoryProvider;

  public CanvasAddAddressScreen_MembersInjector(
      Provider<CanvasRepository> canvasRepositoryProvider,
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<PromotionsRepository> promotionsRepositoryProvider) {
    this.canvasRepositoryProvider = canvasRepositoryProvider;
    this.addressRepositoryProvider = addressRepositoryProvider;
    this.promotionsRepositoryProvider = promotionsRepositoryProvider;
  }

  // Static factory that does the same as the constructor.
  public static MembersInjector<CanvasAddAddressScreen> create(
      Provider<CanvasRepository> canvasRepositoryProvider,
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<PromotionsRepository> promotionsRepositoryProvider) {
    return new CanvasAddAddressScreen_MembersInjector(canvasRepositoryProvider, addressRepositoryProvider, promotionsRepositoryProvider);
  }

  @Override
  public void injectMembers(CanvasAddAddressScreen instance) {
    // Each call takes a value from the provider, so whether the screen gets a new or a shared
    // instance depends on the provider's scope.
    injectCanvasRepository(instance, canvasRepositoryProvider.get());
    injectAddressRepository(instance, addressRepositoryProvider.get());
    injectPromotionsRepository(instance, promotionsRepositoryProvider.get());
  }

  @InjectedFieldSignature("com.jalmevel.android.ui.canvas.add_address.CanvasAddAddressScreen.canvasRepository")
  public static void injectCanvasRepository(CanvasAddAddressScreen instance,
      CanvasRepository canvasRepository) {
    // Writes the field directly, which requires the field to stay non-private and in this package.
    instance.canvasRepository = canvasRepository;
  }

  @InjectedFieldSignature("com.jalmevel.android.ui.canvas.add_address.CanvasAddAddressScreen.addressRepository")
  public static void injectAddressRepository(CanvasAddAddressScreen instance,
      AddressRepository addressRepository) {
    instance.addressRepository = addressRepository;
  }

  @InjectedFieldSignature("com.jalmevel.android.ui.canvas.add_address.CanvasAddAddressScreen.promotionsRepository")
  public static void injectPromotionsRepository(CanvasAddAddressScreen instance,
      PromotionsRepository promotionsRepository) {
    instance.promotionsRepository = promotionsRepository;
  }
}
