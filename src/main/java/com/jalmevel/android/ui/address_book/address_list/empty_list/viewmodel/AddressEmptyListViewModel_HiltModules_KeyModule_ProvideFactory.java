/*
 * Supplies, through Dagger, the String key under which Hilt's view model key set registers
 * AddressEmptyListViewModel. get() delegates to provide(), which returns
 * AddressEmptyListViewModel_HiltModules.KeyModule.provide() and throws NullPointerException if
 * that value is null.
 */
package com.jalmevel.android.ui.address_book.address_list.empty_list.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class AddressEmptyListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AddressEmptyListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AddressEmptyListViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Lazy holder: the single stateless factory that create() returns is built when this class is
   * first loaded.
   */
  public static final class InstanceHolder {
    private static final AddressEmptyListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddressEmptyListViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
