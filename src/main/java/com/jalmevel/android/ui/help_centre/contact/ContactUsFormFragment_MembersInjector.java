/*
 * Provides a members injector for ContactUsFormFragment with an empty injectMembers, so injection
 * has no effect on the fragment.
 */
package com.jalmevel.android.ui.help_centre.contact;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * A ContactUsFormFragment has no injected fields, so there is nothing to fill.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ContactUsFormFragment_MembersInjector implements MembersInjector<ContactUsFormFragment> {
  public ContactUsFormFragment_MembersInjector() {
  }

  public static MembersInjector<ContactUsFormFragment> create() {
    return new ContactUsFormFragment_MembersInjector();
  }

  // No field is written and the argument is never read, so even a null instance passes without
  // error.
  @Override
  public void injectMembers(ContactUsFormFragment instance) {
  }
}
