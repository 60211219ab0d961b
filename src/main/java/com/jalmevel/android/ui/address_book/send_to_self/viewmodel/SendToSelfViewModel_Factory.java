/*
 * Builds SendToSelfViewModel objects from an address id chosen by the caller plus a repository
 * taken from a provider. It does not implement Factory, because get needs that extra argument at
 * call time.
 */
package com.jalmevel.android.ui.address_book.send_to_self.viewmodel;

import com.jalmevel.android.repositories.AddressRepositoryRefactored;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class SendToSelfViewModel_Factory {
  // Queried on every get, so each view model receives whatever repository the provider yields at
  // that moment.
  private final Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider;

  public SendToSelfViewModel_Factory(
      Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider) {
    this.addressRepositoryRefactoredProvider = addressRepositoryRefactoredProvider;
  }

  public SendToSelfViewModel get(int addressId) {
    // addressId is passed through unchecked. For example, get(42) builds SendToSelfViewModel(42,
    // repo), where repo is the provider's current result.
    return newInstance(addressId, addressRepositoryRefactoredProvider.get());
  }

  public static SendToSelfViewModel_Factory create(
      Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider) {
    return new SendToSelfViewModel_Factory(addressRepositoryRefactoredProvider);
  }

  // Static path that skips the provider, for callers that already hold a repository.
  public static SendToSelfViewModel newInstance(int addressId,
      AddressRepositoryRefactored addressRepositoryRefactored) {
    return new SendToSelfViewModel(addressId, addressRepositoryRefactored);
  }
}
