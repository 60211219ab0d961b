package com.jalmevel.android.ui.address_book.address_search.view;

import com.jalmevel.android.ui.address_book.address_search.viewmodel.AddressSearchViewModel;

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
public final class AddressSearchFragment_MembersInjector implements MembersInjector<AddressSearchFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<AddressSearchViewModel> viewModelProvider;

  // Stores both providers without calling them, so nothing is resolved before injectMembers runs.
  public AddressSearchFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AddressSearchViewModel> viewModelProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<AddressSearchFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AddressSearchViewModel> viewModelProvider) {
    return new AddressSearchFragment_MembersInjector(androidInjectorProvider, viewModelProvider);
  }

  // The Android injector is resolved and set first. The view model Provider itself is stored, not
  // an instance, so the fragment decides when and how often to obtain one.
  @Override
  public void injectMembers(AddressSearchFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelProvider(instance, viewModelProvider);
  }

  // Assigns the field directly, so the field must stay non-private and keep the name given in the
  // signature annotation.
  @InjectedFieldSignature("com.jalmevel.android.ui.address_book.address_search.view.AddressSearchFragment.viewModelProvider")
  public static void injectViewModelProvider(AddressSearchFragment instance,
      Provider<AddressSearchViewModel> viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }
}
