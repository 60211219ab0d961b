/*
 * Dagger factory that supplies AddressFormActivityViewModel_AssistedFactory objects. get delegates
 * to newInstance, which constructs a fresh assisted factory per call, while create returns one
 * shared factory held in InstanceHolder.
 */
package com.jalmevel.android.ui.address_book.address_form.container.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddressFormActivityViewModel_AssistedFactory_Factory implements Factory<AddressFormActivityViewModel_AssistedFactory> {
  @Override
  public AddressFormActivityViewModel_AssistedFactory get() {
    return newInstance();
  }

  public static AddressFormActivityViewModel_AssistedFactory_Factory create() {
    // The factory has no fields, so a single instance can serve every caller.
    return InstanceHolder.INSTANCE;
  }

  public static AddressFormActivityViewModel_AssistedFactory newInstance() {
    return new AddressFormActivityViewModel_AssistedFactory();
  }

  // INSTANCE is built when the holder class is first initialized, which happens on the first
  // create call.
  public static final class InstanceHolder {
    private static final AddressFormActivityViewModel_AssistedFactory_Factory INSTANCE = new AddressFormActivityViewModel_AssistedFactory_Factory();

    private InstanceHolder() {
    }
  }
}
