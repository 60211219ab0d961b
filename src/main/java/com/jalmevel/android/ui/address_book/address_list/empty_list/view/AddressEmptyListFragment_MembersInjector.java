/*
 * Dagger members injector for AddressEmptyListFragment. Each create call yields a new injector,
 * and injectMembers has an empty body, so passing any fragment, or null, changes nothing and
 * throws nothing.
 */
package com.jalmevel.android.ui.address_book.address_list.empty_list.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * An AddressEmptyListFragment has no injected fields, so there is nothing to fill.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddressEmptyListFragment_MembersInjector implements MembersInjector<AddressEmptyListFragment> {
  public AddressEmptyListFragment_MembersInjector() {
  }

  public static MembersInjector<AddressEmptyListFragment> create() {
    return new AddressEmptyListFragment_MembersInjector();
  }

  @Override
  public void injectMembers(AddressEmptyListFragment instance) {
  }
}
