/*
 * Implements SendToSelfViewModelFactory by pairing a count from the caller with a repository
 * fetched from the injected provider. The fetch happens at each create call, so the provider's
 * binding decides whether view models share one repository.
 */
package com.jalmevel.android.ui.address_book.send_to_self.viewmodel;

import com.jalmevel.android.repositories.AddressRepositoryRefactored;

import javax.inject.Inject;
import javax.inject.Provider;

public final class SendToSelfViewModel_AssistedFactory implements SendToSelfViewModelFactory {
  private final Provider<AddressRepositoryRefactored> addressRepositoryRefactored;

  @Inject
  public SendToSelfViewModel_AssistedFactory(
      Provider<AddressRepositoryRefactored> addressRepositoryRefactored) {
    this.addressRepositoryRefactored = addressRepositoryRefactored;
  }

  @Override
  public SendToSelfViewModel create(int stsCount) {
    // stsCount goes through unchanged, with no range check here.
    return new SendToSelfViewModel(stsCount, addressRepositoryRefactored.get());
  }
}
