/*
 * Sets IntroScreenFragment's viewModelFactory field from a stored Provider of
 * ViewModelProvider.Factory. injectMembers fetches one value per call and passes it to the static
 * injectViewModelFactory, which writes the field; this has to run before the fragment uses the
 * factory.
 */
package com.jalmevel.android.ui.onboarding;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class IntroScreenFragment_MembersInjector implements MembersInjector<IntroScreenFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public IntroScreenFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<IntroScreenFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new IntroScreenFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(IntroScreenFragment instance) {
    // The provider is asked again for every fragment injected, so whether two fragments share a
    // factory depends on that provider.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Injects the viewModelFactory field
   */
  @InjectedFieldSignature("com.jalmevel.android.ui.onboarding.IntroScreenFragment.viewModelFactory")
  public static void injectViewModelFactory(IntroScreenFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Direct field assignment, so the fragment's field has to be visible to this package.
    instance.viewModelFactory = viewModelFactory;
  }
}
