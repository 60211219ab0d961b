package com.jalmevel.android.ui.help_centre.contact;

import com.jalmevel.android.di.ViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Sets the single viewModelFactory field of ContactUsFormFragment. The provider is queried on
 * every injectMembers call, never at construction.
 */
@QualifierMetadata
@DaggerGenerated
public final class ContactUsFormFragment_MembersInjector implements MembersInjector<ContactUsFormFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public ContactUsFormFragment_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ContactUsFormFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new ContactUsFormFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ContactUsFormFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.jalmevel.android.ui.help_centre.contact.ContactUsFormFragment.viewModelFactory")
  public static void injectViewModelFactory(ContactUsFormFragment instance,
      ViewModelFactory viewModelFactory) {
    // A direct write, so the field must stay non-private and visible to this package. A null value
    // is stored unchecked.
    instance.viewModelFactory = viewModelFactory;
  }
}
