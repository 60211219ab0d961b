/*
 * Sets AddressSearchFragment's viewModelFactory field from a single provider, calling get() anew
 * on every injectMembers call. create simply wraps the constructor. injectViewModelFactory can
 * assign a factory directly, without a provider.
 */
package com.jalmevel.android.ui.address_book.address_search;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class AddressSearchFragment_MembersInjector implements MembersInjector<AddressSearchFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public AddressSearchFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AddressSearchFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new AddressSearchFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AddressSearchFragment instance) {
    // The factory is resolved at injection time, not when the injector is built. Two fragments
    // injected by the same injector each trigger their own get() call.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.jalmevel.android.ui.address_book.address_search.AddressSearchFragment.viewModelFactory")
  public static void injectViewModelFactory(AddressSearchFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
