package com.jalmevel.android.ui.help_centre.contact;

import com.jalmevel.android.di.ViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Sets the single viewModelFactory field of ContactUsSuccessFragment. The provider is queried on
 * every injectMembers call, never at construction.
 */
@QualifierMetadata
@DaggerGenerated
public final class ContactUsSuccessFragment_MembersInjector implements MembersInjector<ContactUsSuccessFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public ContactUsSuccessFragment_MembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ContactUsSuccessFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new ContactUsSuccessFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ContactUsSuccessFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.jalmevel.android.ui.help_centre.contact.ContactUsSuccessFragment.viewModelFactory")
  public static void injectViewModelFactory(ContactUsSuccessFragment instance,
      ViewModelFactory viewModelFactory) {
    // A direct write, so the field must stay non-private and visible to this package. A null value
    // is stored without any check.
    instance.viewModelFactory = viewModelFactory;
  }
}
