/*
 * Supplies SendToSelfViewModel_AssistedFactory objects through Dagger's Factory interface. It
 * stores the repository provider it was given and passes that provider on to each new assisted
 * factory. The static create wraps a provider in this class, and newInstance builds the assisted
 * factory directly.
 */
package com.jalmevel.android.ui.address_book.send_to_self.viewmodel;

import com.jalmevel.android.repositories.AddressRepositoryRefactored;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SendToSelfViewModel_AssistedFactory_Factory implements Factory<SendToSelfViewModel_AssistedFactory> {
  private final Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider;

  public SendToSelfViewModel_AssistedFactory_Factory(
      Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider) {
    this.addressRepositoryRefactoredProvider = addressRepositoryRefactoredProvider;
  }

  @Override
  public SendToSelfViewModel_AssistedFactory get() {
    // Hands over the provider without calling get, so no repository is resolved until a view model
    // is created.
    return newInstance(addressRepositoryRefactoredProvider);
  }

  /**
   * Builds a new Factory on each call rather than sharing one, because each instance holds its own
   * provider.
   */
  public static SendToSelfViewModel_AssistedFactory_Factory create(
      Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider) {
    return new SendToSelfViewModel_AssistedFactory_Factory(addressRepositoryRefactoredProvider);
  }

  public static SendToSelfViewModel_AssistedFactory newInstance(
      Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider) {
    return new SendToSelfViewModel_AssistedFactory(addressRepositoryRefactoredProvider);
  }
}
