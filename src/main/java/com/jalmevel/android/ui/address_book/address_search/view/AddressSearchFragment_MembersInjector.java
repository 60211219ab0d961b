/*
 * Dagger members injector for AddressSearchFragment. create makes a new injector on every call,
 * and because injectMembers does nothing, invoking it with any instance, null included, has no
 * effect.
 */
package com.jalmevel.android.ui.address_book.address_search.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * An AddressSearchFragment has no injected fields, so there is nothing to fill.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddressSearchFragment_MembersInjector implements MembersInjector<AddressSearchFragment> {
  public AddressSearchFragment_MembersInjector() {
  }

  public static MembersInjector<AddressSearchFragment> create() {
    return new AddressSearchFragment_MembersInjector();
  }

  @Override
  public void injectMembers(AddressSearchFragment instance) {
  }
}
