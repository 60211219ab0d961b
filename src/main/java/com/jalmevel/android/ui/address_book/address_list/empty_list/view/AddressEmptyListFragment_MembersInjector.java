package com.jalmevel.android.ui.address_book.address_list.empty_list.view;

import com.jalmevel.android.ui.address_book.address_list.empty_list.viewmodel.AddressEmptyListViewModel;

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
public final class AddressEmptyListFragment_MembersInjector implements MembersInjector<AddressEmptyListFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<AddressEmptyListViewModel> viewModelProvider;

  // Stores both providers without calling them, so nothing is resolved before injectMembers runs.
  public AddressEmptyListFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AddressEmptyListViewModel> viewModelProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<AddressEmptyListFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AddressEmptyListViewModel> viewModelProvider) {
    return new AddressEmptyListFragment_MembersInjector(androidInjectorProvider, viewModelProvider);
  }

  // The Android injector is resolved and set first. The view model Provider itself is stored, not
  // an instance, so the fragment decides when and how often to obtain one.
  @Override
  public void injectMembers(AddressEmptyListFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelProvider(instance, viewModelProvider);
  }

  // Assigns the field directly, so the field must stay non-private and keep the name given in the
  // signature annotation.
  @InjectedFieldSignature("com.jalmevel.android.ui.address_book.address_list.empty_list.view.AddressEmptyListFragment.viewModelProvider")
  public static void injectViewModelProvider(AddressEmptyListFragment instance,
      Provider<AddressEmptyListViewModel> viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }
}
