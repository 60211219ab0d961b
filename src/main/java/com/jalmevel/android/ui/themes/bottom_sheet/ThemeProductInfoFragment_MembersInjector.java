/*
 * Injects a ViewModelFactory into a ThemeProductInfoFragment. create and the constructor both just
 * store the Provider. injectMembers asks that Provider for a factory at injection time, not at
 * construction, and routes it through injectViewModelFactory, which assigns the field.
 */
package com.jalmevel.android.ui.themes.bottom_sheet;

import com.jalmevel.android.di.ViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ThemeProductInfoFragment_MembersInjector implements MembersInjector<ThemeProductInfoFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public ThemeProductInfoFragment_MembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ThemeProductInfoFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new ThemeProductInfoFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ThemeProductInfoFragment instance) {
    // Resolving the provider here, not in the constructor, lets one injector serve many fragments,
    // each getting what the binding yields at that moment.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.jalmevel.android.ui.themes.bottom_sheet.ThemeProductInfoFragment.viewModelFactory")
  public static void injectViewModelFactory(ThemeProductInfoFragment instance,
      ViewModelFactory viewModelFactory) {
    // The assignment needs the field to be at least package-visible, and a later call replaces any
    // earlier value.
    instance.viewModelFactory = viewModelFactory;
  }
}
