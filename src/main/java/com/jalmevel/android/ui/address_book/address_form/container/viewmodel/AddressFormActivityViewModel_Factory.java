/*
 * Supplies AddressFormActivityViewModel instances with no dependencies: get() and newInstance()
 * both call the no-argument constructor, so each call yields a new view model.
 */
package com.jalmevel.android.ui.address_book.address_form.container.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AddressFormActivityViewModel_Factory implements Factory<AddressFormActivityViewModel> {
  @Override
  public AddressFormActivityViewModel get() {
    return newInstance();
  }

  public static AddressFormActivityViewModel_Factory create() {
    // The factory holds no state, so create() always returns the one shared instance in
    // InstanceHolder, built when that class is first used.
    return InstanceHolder.INSTANCE;
  }

  public static AddressFormActivityViewModel newInstance() {
    return new AddressFormActivityViewModel();
  }

  public static final class InstanceHolder {
    private static final AddressFormActivityViewModel_Factory INSTANCE = new AddressFormActivityViewModel_Factory();

    private InstanceHolder() {
    }
  }
}
