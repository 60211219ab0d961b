/*
 * Builds HomeAddressReplaceUseCase objects for Dagger from one provider of the refactored address
 * repository. create() and the constructor only store the provider; get() resolves it and calls
 * newInstance() to make a new use case every time.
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
public final class HomeAddressReplaceUseCase_Factory implements Factory<HomeAddressReplaceUseCase> {
  private final Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider;

  public HomeAddressReplaceUseCase_Factory(
      Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider) {
    this.addressRepositoryRefactoredProvider = addressRepositoryRefactoredProvider;
  }

  @Override
  public HomeAddressReplaceUseCase get() {
    // A null provider stored at construction surfaces only here, as NullPointerException, because
    // nothing checks it earlier.
    return newInstance(addressRepositoryRefactoredProvider.get());
  }

  public static HomeAddressReplaceUseCase_Factory create(
      Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider) {
    return new HomeAddressReplaceUseCase_Factory(addressRepositoryRefactoredProvider);
  }

  public static HomeAddressReplaceUseCase newInstance(
      AddressRepositoryRefactored addressRepositoryRefactored) {
    return new HomeAddressReplaceUseCase(addressRepositoryRefactored);
  }
}
