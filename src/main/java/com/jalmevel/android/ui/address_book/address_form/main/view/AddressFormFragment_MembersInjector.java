/*
 * Dagger members injector for AddressFormFragment. create returns a new injector on every call,
 * and injectMembers leaves the given fragment untouched, so calling it with any instance, null
 * included, has no effect.
 */
package com.jalmevel.android.ui.address_book.address_form.main.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * An AddressFormFragment has no injected fields, so there is nothing to fill.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddressFormFragment_MembersInjector implements MembersInjector<AddressFormFragment> {
  public AddressFormFragment_MembersInjector() {
  }

  public static MembersInjector<AddressFormFragment> create() {
    return new AddressFormFragment_MembersInjector();
  }

  @Override
  public void injectMembers(AddressFormFragment instance) {
  }
}
