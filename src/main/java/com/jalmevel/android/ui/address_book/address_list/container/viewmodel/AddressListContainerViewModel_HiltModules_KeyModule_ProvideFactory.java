/*
 * Supplies to Dagger the key string that
 * AddressListContainerViewModel_HiltModules.KeyModule.provide returns, for Hilt's view-model key
 * set. get and the static provide give the same null-checked value, and create hands out one
 * shared stateless instance.
 */
package com.jalmevel.android.ui.address_book.address_list.container.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class AddressListContainerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AddressListContainerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module returns null, because the binding is not
    // nullable.
    return Preconditions.checkNotNullFromProvides(AddressListContainerViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    /**
     * The JVM builds this on the first use of InstanceHolder, which happens at the first create
     * call.
     */
    private static final AddressListContainerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddressListContainerViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
