/*
 * Provides a members injector for ContactUsBottomSheet whose injectMembers does nothing, so
 * calling it leaves the instance unchanged.
 */
package com.jalmevel.android.ui.help_centre.contact;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * A ContactUsBottomSheet has no injected fields, so there is nothing to fill.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ContactUsBottomSheet_MembersInjector implements MembersInjector<ContactUsBottomSheet> {
  public ContactUsBottomSheet_MembersInjector() {
  }

  public static MembersInjector<ContactUsBottomSheet> create() {
    return new ContactUsBottomSheet_MembersInjector();
  }

  // Accepts any instance, null included, because the body never reads it.
  @Override
  public void injectMembers(ContactUsBottomSheet instance) {
  }
}
