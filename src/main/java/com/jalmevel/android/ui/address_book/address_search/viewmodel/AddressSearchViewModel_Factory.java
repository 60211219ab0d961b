/*
 * Builds AddressSearchViewModel instances for dependency injection. Each get() asks the stored
 * provider for an AddressRepositoryRefactored at call time and passes it to newInstance, which
 * calls the view model constructor. create() wraps a provider in a new factory object on each call
 * and keeps nothing cached.
 */
package com.jalmevel.android.ui.address_book.address_search.viewmodel;

import com.jalmevel.android.repositories.AddressRepositoryRefactored;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AddressSearchViewModel_Factory implements Factory<AddressSearchViewModel> {
  private final Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider;

  public AddressSearchViewModel_Factory(
      Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider) {
    this.addressRepositoryRefactoredProvider = addressRepositoryRefactoredProvider;
  }

  @Override
  public AddressSearchViewModel get() {
    // The provider is queried on every get(), so whether view models share one repository depends
    // only on how that provider is scoped.
    return newInstance(addressRepositoryRefactoredProvider.get());
  }

  public static AddressSearchViewModel_Factory create(
      Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider) {
    return new AddressSearchViewModel_Factory(addressRepositoryRefactoredProvider);
  }

  public static AddressSearchViewModel newInstance(
      AddressRepositoryRefactored addressRepositoryRefactored) {
    return new AddressSearchViewModel(addressRepositoryRefactored);
  }
}
