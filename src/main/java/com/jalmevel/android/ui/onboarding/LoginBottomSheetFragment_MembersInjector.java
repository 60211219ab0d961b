package com.jalmevel.android.ui.onboarding;

import com.jalmevel.android.di.ViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class LoginBottomSheetFragment_MembersInjector implements MembersInjector<LoginBottomSheetFragment> {
  /**
   * Requests the concrete ViewModelFactory class, so the fragment's field must be that type or a
   * supertype of it.
   */
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public LoginBottomSheetFragment_MembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<LoginBottomSheetFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new LoginBottomSheetFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(LoginBottomSheetFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Injects the viewModelFactory field
   */
  @InjectedFieldSignature("com.jalmevel.android.ui.onboarding.LoginBottomSheetFragment.viewModelFactory")
  public static void injectViewModelFactory(LoginBottomSheetFragment instance,
      ViewModelFactory viewModelFactory) {
    // This is a direct write into the fragment. The field must stay non-private and match the name
    // in the signature string above.
    instance.viewModelFactory = viewModelFactory;
  }
}
