/*
 * Provides a String key under the HiltViewModelMap.KeySet qualifier, taken from
 * AddressFormActivityViewModel_HiltModules.KeyModule.provide(). get() and provide() return the
 * same value, and create() always returns one shared stateless instance.
 */
package com.jalmevel.android.ui.address_book.address_form.container.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class AddressFormActivityViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AddressFormActivityViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive a null key.
    return Preconditions.checkNotNullFromProvides(AddressFormActivityViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    private static final AddressFormActivityViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddressFormActivityViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
