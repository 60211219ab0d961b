/*
 * Supplies AddProfilePictureUseCase objects to Dagger. It holds one Provider for each constructor
 * dependency, and on each get() it pulls a value from every provider and passes them to the use
 * case constructor. The static create method builds the factory from the four providers.
 * newInstance is the only place that calls the constructor, so get() and callers that already hold
 * the dependencies both go through it. The four final provider references, fixed at construction,
 * are the only state.
 */
package com.jalmevel.android.use_cases.profile_picture;

import com.jalmevel.android.repositories.AddressRepositoryRefactored;
import com.jalmevel.android.repositories.OrderRepositoryRefactored;
import com.jalmevel.android.repositories.legacy.AddressRepository;
import com.jalmevel.android.use_cases.account.SyncAddressesUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The empty scope metadata records no scope, so nothing caches the result and each get() yields a
 * new use case.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AddProfilePictureUseCase_Factory implements Factory<AddProfilePictureUseCase> {
  private final Provider<AddressRepository> addressRepositoryProvider;

  private final Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider;

  private final Provider<SyncAddressesUseCase> syncAddressesUseCaseProvider;

  /**
   * The field is named orderRepositoryProvider, but its type is the refactored order repository,
   * matching the last constructor parameter.
   */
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
    // Java evaluates arguments left to right, so the legacy address repository is fetched first
    // and the order repository last. If any provider throws, the later ones are not asked and no
    // use case is built.
    return newInstance(addressRepositoryProvider.get(), addressRepositoryRefactoredProvider.get(), syncAddressesUseCaseProvider.get(), orderRepositoryProvider.get());
  }

  public static AddProfilePictureUseCase_Factory create(
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider,
      Provider<SyncAddressesUseCase> syncAddressesUseCaseProvider,
      Provider<OrderRepositoryRefactored> orderRepositoryProvider) {
    return new AddProfilePictureUseCase_Factory(addressRepositoryProvider, addressRepositoryRefactoredProvider, syncAddressesUseCaseProvider, orderRepositoryProvider);
  }

  public static AddProfilePictureUseCase newInstance(AddressRepository addressRepository,
      AddressRepositoryRefactored addressRepositoryRefactored,
      SyncAddressesUseCase syncAddressesUseCase, OrderRepositoryRefactored orderRepository) {
    return new AddProfilePictureUseCase(addressRepository, addressRepositoryRefactored, syncAddressesUseCase, orderRepository);
  }
}
