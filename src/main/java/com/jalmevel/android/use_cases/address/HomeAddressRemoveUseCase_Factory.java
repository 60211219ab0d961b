/*
 * Builds HomeAddressRemoveUseCase objects for Dagger from a single provider of the refactored
 * address repository. get() resolves that provider on each call and passes the result to
 * newInstance(), so every call yields a separate use case.
 */
package com.jalmevel.android.use_cases.address;

import com.jalmevel.android.repositories.AddressRepositoryRefactored;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HomeAddressRemoveUseCase_Factory implements Factory<HomeAddressRemoveUseCase> {
  private final Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider;

  public HomeAddressRemoveUseCase_Factory(
      Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider) {
    this.addressRepositoryRefactoredProvider = addressRepositoryRefactoredProvider;
  }

  @Override
  public HomeAddressRemoveUseCase get() {
    // Each call asks the provider again; whether the repository itself is shared depends on that
    // provider, not on this factory.
    return newInstance(addressRepositoryRefactoredProvider.get());
  }

  public static HomeAddressRemoveUseCase_Factory create(
      Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider) {
    return new HomeAddressRemoveUseCase_Factory(addressRepositoryRefactoredProvider);
  }

  public static HomeAddressRemoveUseCase newInstance(
      AddressRepositoryRefactored addressRepositoryRefactored) {
    return new HomeAddressRemoveUseCase(addressRepositoryRefactored);
  }
}
