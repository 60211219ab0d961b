/*
 * Builds HomeAddressAddUseCase objects for Dagger from providers of two address repositories, one
 * from the legacy package and one refactored, plus a SyncAddressesUseCase. get() resolves the
 * three providers and passes them to newInstance(), which calls the use case constructor. The
 * factory holds only providers, so each get() call returns a new use case.
 */
package com.jalmevel.android.use_cases.address;

import com.jalmevel.android.repositories.AddressRepositoryRefactored;
import com.jalmevel.android.repositories.legacy.AddressRepository;
import com.jalmevel.android.use_cases.account.SyncAddressesUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HomeAddressAddUseCase_Factory implements Factory<HomeAddressAddUseCase> {
  /**
   * The legacy and refactored repositories are distinct types, so mixing up their positions in the
   * constructor, create() or newInstance() fails to compile rather than wiring the wrong object.
   */
  private final Provider<AddressRepository> addressRepositoryProvider;

  private final Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider;

  private final Provider<SyncAddressesUseCase> syncAddressesUseCaseProvider;

  public HomeAddressAddUseCase_Factory(Provider<AddressRepository> addressRepositoryProvider,
      Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider,
      Provider<SyncAddressesUseCase> syncAddressesUseCaseProvider) {
    this.addressRepositoryProvider = addressRepositoryProvider;
    this.addressRepositoryRefactoredProvider = addressRepositoryRefactoredProvider;
    this.syncAddressesUseCaseProvider = syncAddressesUseCaseProvider;
  }

  @Override
  public HomeAddressAddUseCase get() {
    // Arguments are evaluated left to right, so the legacy repository is resolved first and the
    // sync use case last; a failure in one provider stops the rest.
    return newInstance(addressRepositoryProvider.get(), addressRepositoryRefactoredProvider.get(), syncAddressesUseCaseProvider.get());
  }

  public static HomeAddressAddUseCase_Factory create(
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider,
      Provider<SyncAddressesUseCase> syncAddressesUseCaseProvider) {
    return new HomeAddressAddUseCase_Factory(addressRepositoryProvider, addressRepositoryRefactoredProvider, syncAddressesUseCaseProvider);
  }

  public static HomeAddressAddUseCase newInstance(AddressRepository addressRepository,
      AddressRepositoryRefactored addressRepositoryRefactored,
      SyncAddressesUseCase syncAddressesUseCase) {
    return new HomeAddressAddUseCase(addressRepository, addressRepositoryRefactored, syncAddressesUseCase);
  }
}
