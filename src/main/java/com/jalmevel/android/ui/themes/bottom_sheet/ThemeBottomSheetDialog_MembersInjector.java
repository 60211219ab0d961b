/*
 * Sets the viewModelFactory field of a ThemeBottomSheetDialog through Dagger's MembersInjector
 * contract. The constructor or create stores a Provider, and each injectMembers call takes one
 * factory from it and passes it to the static setter.
 */
package com.jalmevel.android.ui.themes.bottom_sheet;

import com.jalmevel.android.di.ViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ThemeBottomSheetDialog_MembersInjector implements MembersInjector<ThemeBottomSheetDialog> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public ThemeBottomSheetDialog_MembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ThemeBottomSheetDialog> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new ThemeBottomSheetDialog_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ThemeBottomSheetDialog instance) {
    // The provider is queried on every injection, so whether repeated calls reuse one factory or
    // get a new one depends on its binding.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.jalmevel.android.ui.themes.bottom_sheet.ThemeBottomSheetDialog.viewModelFactory")
  public static void injectViewModelFactory(ThemeBottomSheetDialog instance,
      ViewModelFactory viewModelFactory) {
    // This writes the field directly, so the field must stay visible within this package.
    instance.viewModelFactory = viewModelFactory;
  }
}
