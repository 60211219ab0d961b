/*
 * Dagger factory for AddProfilePictureUseCase that brings together the legacy and refactored
 * address repositories, the address-sync use case and the refactored order repository. The
 * providers are captured once, and every get() resolves all four and builds a fresh use case
 * through newInstance. create and newInstance give static routes for generated components and for
 * construction by hand.
 */
package com.jalmevel.android.use_cases.address;

import com.jalmevel.android.repositories.AddressRepositoryRefactored;
import com.jalmevel.android.repositories.OrderRepositoryRefactored;
import com.jalmevel.android.repositories.legacy.AddressRepository;
import com.jalmevel.android.use_cases.account.SyncAddressesUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AddProfilePictureUseCase_Factory implements Factory<AddProfilePictureUseCase> {
  // The legacy and refactored address repositories are distinct types from different packages, and
  // both are required.
  private final Provider<AddressRepository> addressRepositoryProvider;

  private final Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider;

  private final Provider<SyncAddressesUseCase> syncAddressesUseCaseProvider;

  private final Provider<OrderRepositoryRefactored> orderRepositoryProvider;

  public AddProfilePictureUseCase_Factory(
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider,
      Provider<SyncAddressesUseCase> syncAddressesUseCaseProvider,
      Provider<OrderRepositoryRefactored> orderRepositoryProvider) {
    this.addressRepositoryProvider = addressRepositoryProvider;
    this.addressRepositoryRefactoredProvider = addressRepositoryRefactoredProvider;
    this.syncAddressesUseCaseProvider = syncAddressesUseCaseProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  @Override
  public AddProfilePictureUseCase get() {
    return newInstance(addressRepositoryProvider.get(), addressRepositoryRefactoredProvider.get(), syncAddressesUseCaseProvider.get(), orderRepositoryProvider.get());
  }

  public static AddProfilePictureUseCase_Factory create(
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider,
      Provider<SyncAddressesUseCase> syncAddressesUseCaseProvider,
      Provider<OrderRepositoryRefactored> orderRepositoryProvider) {
    return new AddProfilePictureUseCase_Factory(addressRepositoryProvider, addressRepositoryRefactoredProvider, syncAddressesUseCaseProvider, orderRepositoryProvider);
  }

  // The argument order is legacy address repository, refactored address repository, sync use case,
  // order repository; the two address repositories cannot be swapped by mistake, because their
  // types differ.
  public static AddProfilePictureUseCase newInstance(AddressRepository addressRepository,
      AddressRepositoryRefactored addressRepositoryRefactored,
      SyncAddressesUseCase syncAddressesUseCase, OrderRepositoryRefactored orderRepository) {
    return new AddProfilePictureUseCase(addressRepository, addressRepositoryRefactored, syncAddressesUseCase, orderRepository);
  }
}
