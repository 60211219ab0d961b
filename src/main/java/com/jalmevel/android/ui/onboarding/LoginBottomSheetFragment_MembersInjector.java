/*
 * Writes the viewModelFactory field of a LoginBottomSheetFragment from a stored
 * ViewModelProvider.Factory provider. create wraps the provider in a new injector, and
 * injectMembers fetches a value on each call and stores it through the static setter below.
 */
package com.jalmevel.android.ui.onboarding;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class LoginBottomSheetFragment_MembersInjector implements MembersInjector<LoginBottomSheetFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public LoginBottomSheetFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<LoginBottomSheetFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new LoginBottomSheetFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(LoginBottomSheetFragment instance) {
    // A value is requested once per injected fragment, and nothing is kept in this injector
    // between calls.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Injects the viewModelFactory field
   */
  @InjectedFieldSignature("com.jalmevel.android.ui.onboarding.LoginBottomSheetFragment.viewModelFactory")
  public static void injectViewModelFactory(LoginBottomSheetFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // The field is written directly, which requires that it is not private in
    // LoginBottomSheetFragment.
    instance.viewModelFactory = viewModelFactory;
  }
}
