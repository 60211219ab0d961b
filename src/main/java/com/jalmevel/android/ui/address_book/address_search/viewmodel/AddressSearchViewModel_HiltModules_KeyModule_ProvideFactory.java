/*
 * Supplies the String key, qualified by HiltViewModelMap.KeySet, under which
 * AddressSearchViewModel is registered with Hilt's view model map. get() and the static provide()
 * both return AddressSearchViewModel_HiltModules.KeyModule.provide(), and checkNotNullFromProvides
 * throws if that value is null. The factory holds no state, so create() hands back one shared
 * instance.
 */
package com.jalmevel.android.ui.address_book.address_search.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class AddressSearchViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AddressSearchViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AddressSearchViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM loads this holder on the first create(), giving a single instance without any locking.
   */
  public static final class InstanceHolder {
    private static final AddressSearchViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddressSearchViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
