package com.jalmevel.android.ui.productflow.checkout.adapters;

import com.jalmevel.android.repositories.AddressRepositoryRefactored;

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
public final class CheckoutRecipientsWrapperAdapter_MembersInjector implements MembersInjector<CheckoutRecipientsWrapperAdapter> {
  // Kept as a Provider so each injectMembers call asks for the repository at that moment instead
  // of reusing a value held here.
  private final Provider<AddressRepositoryRefactored> addressRepositoryProvider;

  public CheckoutRecipientsWrapperAdapter_MembersInjector(
      Provider<AddressRepositoryRefactored> addressRepositoryProvider) {
    this.addressRepositoryProvider = addressRepositoryProvider;
  }

  public static MembersInjector<CheckoutRecipientsWrapperAdapter> create(
      Provider<AddressRepositoryRefactored> addressRepositoryProvider) {
    return new CheckoutRecipientsWrapperAdapter_MembersInjector(addressRepositoryProvider);
  }

  @Override
  public void injectMembers(CheckoutRecipientsWrapperAdapter instance) {
    // Whether adapters share one repository depends on how the binding is scoped, not on this
    // class.
    injectAddressRepository(instance, addressRepositoryProvider.get());
  }

  @InjectedFieldSignature("com.jalmevel.android.ui.productflow.checkout.adapters.CheckoutRecipientsWrapperAdapter.addressRepository")
  public static void injectAddressRepository(CheckoutRecipientsWrapperAdapter instance,
      AddressRepositoryRefactored addressRepository) {
    // Assigned directly, so addressRepository must stay visible within this package, and it is
    // unset until injectMembers runs.
    instance.addressRepository = addressRepository;
  }
}
