package com.jalmevel.android.ui.address_book.address_form.main.view;

import com.jalmevel.android.ui.address_book.address_form.main.viewmodel.AddressFormViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddressFormFragment_MembersInjector implements MembersInjector<AddressFormFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<AddressFormViewModel> viewModelProvider;

  // Stores both providers without calling them, so nothing is resolved before injectMembers runs.
  public AddressFormFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AddressFormViewModel> viewModelProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<AddressFormFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AddressFormViewModel> viewModelProvider) {
    return new AddressFormFragment_MembersInjector(androidInjectorProvider, viewModelProvider);
  }

  // The Android injector is resolved and set first. The view model Provider itself is stored, not
  // an instance, so the fragment decides when and how often to obtain one.
  @Override
  public void injectMembers(AddressFormFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelProvider(instance, viewModelProvider);
  }

  // Assigns the field directly, so the field must stay non-private and keep the name given in the
  // signature annotation.
  @InjectedFieldSignature("com.jalmevel.android.ui.address_book.address_form.main.view.AddressFormFragment.viewModelProvider")
  public static void injectViewModelProvider(AddressFormFragment instance,
      Provider<AddressFormViewModel> viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }
}
