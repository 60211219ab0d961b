package com.jalmevel.android.ui.help_centre.home;

import com.jalmevel.android.di.ViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Fills the only injected field of HelpCentreHomeFragment. The field is assigned directly, so it
 * must not be private.
 */
@QualifierMetadata
@DaggerGenerated
public final class HelpCentreHomeFragment_MembersInjector implements MembersInjector<HelpCentreHomeFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public HelpCentreHomeFragment_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<HelpCentreHomeFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new HelpCentreHomeFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(HelpCentreHomeFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.jalmevel.android.ui.help_centre.home.HelpCentreHomeFragment.viewModelFactory")
  public static void injectViewModelFactory(HelpCentreHomeFragment instance,
      ViewModelFactory viewModelFactory) {
    // No null check here: whatever the provider returned is stored as is.
    instance.viewModelFactory = viewModelFactory;
  }
}
