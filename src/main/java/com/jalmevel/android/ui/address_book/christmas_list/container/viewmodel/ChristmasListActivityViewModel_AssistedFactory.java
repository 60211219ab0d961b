/*
 * Returns a new ChristmasListActivityViewModel on every create call; no constructor dependencies
 * exist, so nothing is stored.
 */
package com.jalmevel.android.ui.address_book.christmas_list.container.viewmodel;

import javax.inject.Inject;

public final class ChristmasListActivityViewModel_AssistedFactory {
  @Inject
  public ChristmasListActivityViewModel_AssistedFactory() {
  }

  public ChristmasListActivityViewModel create() {
    return new ChristmasListActivityViewModel();
  }
}
