package com.jalmevel.android.ui.help_centre.contact;

import com.jalmevel.android.di.ViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Sets the single viewModelFactory field of ContactUsBottomSheet. The provider is queried on every
 * injectMembers call, never at construction.
 */
@QualifierMetadata
@DaggerGenerated
public final class ContactUsBottomSheet_MembersInjector implements MembersInjector<ContactUsBottomSheet> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public ContactUsBottomSheet_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ContactUsBottomSheet> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new ContactUsBottomSheet_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ContactUsBottomSheet instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.jalmevel.android.ui.help_centre.contact.ContactUsBottomSheet.viewModelFactory")
  public static void injectViewModelFactory(ContactUsBottomSheet instance,
      ViewModelFactory viewModelFactory) {
    // A direct write, so the field must stay non-private and visible to this package. A null value
    // is stored unchecked.
    instance.viewModelFactory = viewModelFactory;
  }
}
