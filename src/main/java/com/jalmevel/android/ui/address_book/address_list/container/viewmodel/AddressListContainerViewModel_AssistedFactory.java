/*
 * Creates AddressListContainerViewModel instances from two injected providers, one for an
 * AddressRepository and one for a TNAccountManager.
 */
package com.jalmevel.android.ui.address_book.address_list.container.viewmodel;

import com.jalmevel.android.database.managers.TNAccountManager;
import com.jalmevel.android.repositories.legacy.AddressRepository;

import javax.inject.Inject;
import javax.inject.Provider;

public final class AddressListContainerViewModel_AssistedFactory {
  /**
   * Providers are kept instead of resolved values, so both are queried only when create runs, once
   * per call.
   */
  private final Provider<AddressRepository> addressRepository;

  private final Provider<TNAccountManager> accountManager;

  @Inject
  public AddressListContainerViewModel_AssistedFactory(Provider<AddressRepository> addressRepository,
      Provider<TNAccountManager> accountManager) {
    this.addressRepository = addressRepository;
    this.accountManager = accountManager;
  }

  public AddressListContainerViewModel create() {
    // The repository is passed first and the account manager second, matching the view model
    // constructor's parameter order.
    return new AddressListContainerViewModel(addressRepository.get(), accountManager.get());
  }
}
