/*
 * Builds AddressSearchViewModel, which needs no dependencies. create() hands out one shared
 * factory, while every get() still constructs a new view model.
 */
package com.jalmevel.android.ui.address_book.address_search;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AddressSearchViewModel_Factory implements Factory<AddressSearchViewModel> {
  @Override
  public AddressSearchViewModel get() {
    return newInstance();
  }

  public static AddressSearchViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AddressSearchViewModel newInstance() {
    return new AddressSearchViewModel();
  }

  /**
   * INSTANCE is initialised when this holder class is first used, so the shared factory is created
   * lazily and only once.
   */
  public static final class InstanceHolder {
    private static final AddressSearchViewModel_Factory INSTANCE = new AddressSearchViewModel_Factory();

    private InstanceHolder() {
    }
  }
}
