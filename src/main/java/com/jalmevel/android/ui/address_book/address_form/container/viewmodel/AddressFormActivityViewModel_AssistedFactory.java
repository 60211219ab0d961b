/*
 * Builds a new AddressFormActivityViewModel on every create call; the injectable constructor takes
 * no dependencies, so nothing is stored.
 */
package com.jalmevel.android.ui.address_book.address_form.container.viewmodel;

import javax.inject.Inject;

public final class AddressFormActivityViewModel_AssistedFactory {
  @Inject
  public AddressFormActivityViewModel_AssistedFactory() {
  }

  public AddressFormActivityViewModel create() {
    return new AddressFormActivityViewModel();
  }
}
