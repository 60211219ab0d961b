package com.jalmevel.android.ui.onboarding;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class IntroCollageScreenFragment_MembersInjector implements MembersInjector<IntroCollageScreenFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public IntroCollageScreenFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<IntroCollageScreenFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new IntroCollageScreenFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(IntroCollageScreenFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * The signature string must name the field exactly, so renaming or moving the field changes this
   * string and the assignment below together.
   */
  @InjectedFieldSignature("com.jalmevel.android.ui.onboarding.IntroCollageScreenFragment.viewModelFactory")
  public static void injectViewModelFactory(IntroCollageScreenFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Direct assignment only compiles if the field is visible in this package, so it cannot be
    // private.
    instance.viewModelFactory = viewModelFactory;
  }
}
