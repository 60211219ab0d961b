/*
 * Dagger factory that produces AddressListContainerViewModel_AssistedFactory objects. Static
 * create takes providers for AddressRepository and TNAccountManager and wraps them in a new
 * factory; each later get call passes those same two providers through newInstance. Every result
 * is therefore a new assisted factory, but all results from one factory share the same provider
 * objects and differ only in identity.
 */
package com.jalmevel.android.ui.address_book.address_list.container.viewmodel;

import com.jalmevel.android.database.managers.TNAccountManager;
import com.jalmevel.android.repositories.legacy.AddressRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddressListContainerViewModel_AssistedFactory_Factory implements Factory<AddressListContainerViewModel_AssistedFactory> {
  // Stored and forwarded unresolved, so no repository or account manager is obtained here; that
  // happens only when the assisted factory's own create method runs.
  private final Provider<AddressRepository> addressRepositoryProvider;

  private final Provider<TNAccountManager> accountManagerProvider;

  public AddressListContainerViewModel_AssistedFactory_Factory(
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<TNAccountManager> accountManagerProvider) {
    this.addressRepositoryProvider = addressRepositoryProvider;
    this.accountManagerProvider = accountManagerProvider;
  }

  @Override
  public AddressListContainerViewModel_AssistedFactory get() {
    return newInstance(addressRepositoryProvider, accountManagerProvider);
  }

  public static AddressListContainerViewModel_AssistedFactory_Factory create(
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<TNAccountManager> accountManagerProvider) {
    return new AddressListContainerViewModel_AssistedFactory_Factory(addressRepositoryProvider, accountManagerProvider);
  }

  public static AddressListContainerViewModel_AssistedFactory newInstance(
      Provider<AddressRepository> addressRepository,
      Provider<TNAccountManager> accountManager) {
    return new AddressListContainerViewModel_AssistedFactory(addressRepository, accountManager);
  }
}
