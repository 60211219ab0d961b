/*
 * Builds HomeAddressUpdateUseCase objects for Dagger from providers of the legacy and the
 * refactored address repositories. get() resolves both and hands them to newInstance(), which
 * calls the use case constructor. The factory keeps only the providers, so each get() call returns
 * a new use case.
 */
package com.jalmevel.android.use_cases.address;

import com.jalmevel.android.repositories.AddressRepositoryRefactored;
import com.jalmevel.android.repositories.legacy.AddressRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HomeAddressUpdateUseCase_Factory implements Factory<HomeAddressUpdateUseCase> {
  /**
   * The legacy repository is a different type from the refactored one, so the two providers cannot
   * be swapped without a compile error.
   */
  private final Provider<AddressRepository> addressRepositoryProvider;

  private final Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider;

  public HomeAddressUpdateUseCase_Factory(Provider<AddressRepository> addressRepositoryProvider,
      Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider) {
    this.addressRepositoryProvider = addressRepositoryProvider;
    this.addressRepositoryRefactoredProvider = addressRepositoryRefactoredProvider;
  }

  @Override
  public HomeAddressUpdateUseCase get() {
    // The legacy provider is asked first, then the refactored one; if the first throws, the second
    // is never called.
    return newInstance(addressRepositoryProvider.get(), addressRepositoryRefactoredProvider.get());
  }

  public static HomeAddressUpdateUseCase_Factory create(
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider) {
    return new HomeAddressUpdateUseCase_Factory(addressRepositoryProvider, addressRepositoryRefactoredProvider);
  }

  /**
   * Lets callers with both repositories already in hand build the use case directly, bypassing the
   * providers.
   */
  public static HomeAddressUpdateUseCase newInstance(AddressRepository addressRepository,
      AddressRepositoryRefactored addressRepositoryRefactored) {
    return new HomeAddressUpdateUseCase(addressRepository, addressRepositoryRefactored);
  }
}
