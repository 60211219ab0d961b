package com.jalmevel.android.ui.onboarding.occasion_panels.view;

import com.jalmevel.android.ui.onboarding.occasion_panels.viewmodel.OccasionPanelsViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class OccasionPanelsFragment_MembersInjector implements MembersInjector<OccasionPanelsFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<OccasionPanelsViewModel> viewModelProvider;

  public OccasionPanelsFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<OccasionPanelsViewModel> viewModelProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<OccasionPanelsFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<OccasionPanelsViewModel> viewModelProvider) {
    return new OccasionPanelsFragment_MembersInjector(androidInjectorProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(OccasionPanelsFragment instance) {
    // The DaggerFragment field is set first, because supertype members come before this fragment's
    // own under javax.inject.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // The provider itself is stored instead of a value from it, so the fragment decides when, and
    // how often, to call get().
    injectViewModelProvider(instance, viewModelProvider);
  }

  /**
   * The field holds a Provider of the view model, so changing its name or type means updating this
   * string too.
   */
  @InjectedFieldSignature("com.jalmevel.android.ui.onboarding.occasion_panels.view.OccasionPanelsFragment.viewModelProvider")
  public static void injectViewModelProvider(OccasionPanelsFragment instance,
      Provider<OccasionPanelsViewModel> viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }
}
