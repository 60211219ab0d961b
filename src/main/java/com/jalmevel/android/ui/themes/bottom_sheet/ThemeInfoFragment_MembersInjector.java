/*
 * Gives a ThemeInfoFragment its ViewModelFactory. A Provider is kept from construction, and
 * injectMembers resolves it and delegates to the static setter, which callers can also use alone
 * with a factory they already hold.
 */
package com.jalmevel.android.ui.themes.bottom_sheet;

import com.jalmevel.android.di.ViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ThemeInfoFragment_MembersInjector implements MembersInjector<ThemeInfoFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public ThemeInfoFragment_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ThemeInfoFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new ThemeInfoFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ThemeInfoFragment instance) {
    // A fresh get per call means injecting the same fragment twice overwrites the earlier factory
    // with whatever the provider returns now.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.jalmevel.android.ui.themes.bottom_sheet.ThemeInfoFragment.viewModelFactory")
  public static void injectViewModelFactory(ThemeInfoFragment instance,
      ViewModelFactory viewModelFactory) {
    // This is a direct field write, so the fragment sees a factory only after this has run.
    instance.viewModelFactory = viewModelFactory;
  }
}
