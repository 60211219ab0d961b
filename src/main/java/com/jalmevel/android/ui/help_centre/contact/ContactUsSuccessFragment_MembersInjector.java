/*
 * Provides a members injector for ContactUsSuccessFragment that holds no state and whose
 * injectMembers has an empty body.
 */
package com.jalmevel.android.ui.help_centre.contact;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * A ContactUsSuccessFragment has no injected fields, so there is nothing to fill.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ContactUsSuccessFragment_MembersInjector implements MembersInjector<ContactUsSuccessFragment> {
  public ContactUsSuccessFragment_MembersInjector() {
  }

  // Returns a new injector on every call. Since none of them holds state, all of them behave the
  // same.
  public static MembersInjector<ContactUsSuccessFragment> create() {
    return new ContactUsSuccessFragment_MembersInjector();
  }

  // Leaves the fragment untouched, whatever instance is passed.
  @Override
  public void injectMembers(ContactUsSuccessFragment instance) {
  }
}
