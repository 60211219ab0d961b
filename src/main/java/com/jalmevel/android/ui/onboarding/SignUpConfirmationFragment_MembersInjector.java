package com.jalmevel.android.ui.onboarding;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Holds only the provider, and no factory is fetched until injectMembers runs, so building this
 * object does not touch the factory binding.
 */
@QualifierMetadata
@DaggerGenerated
public final class SignUpConfirmationFragment_MembersInjector implements MembersInjector<SignUpConfirmationFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SignUpConfirmationFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SignUpConfirmationFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new SignUpConfirmationFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SignUpConfirmationFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.jalmevel.android.ui.onboarding.SignUpConfirmationFragment.viewModelFactory")
  public static void injectViewModelFactory(SignUpConfirmationFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Overwrites any value already in the field, and the field needs at least package access for
    // this line to compile.
    instance.viewModelFactory = viewModelFactory;
  }
}
