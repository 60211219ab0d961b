/*
 * Supplies OnBoardingV2TrialFragment with a source for its view-model factory. injectMembers hands
 * the stored Provider to the static injectViewModelProvider, which writes it into the fragment's
 * viewModelProvider field. The Provider itself is stored, not a Factory, so the fragment obtains
 * the Factory only when it calls get() on it.
 */
package com.jalmevel.android.ui.onboarding_v2.trial_screen.view;

import com.jalmevel.android.ui.onboarding_v2.trial_screen.viewmodel.OnBoardingV2TrialViewModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OnBoardingV2TrialFragment_MembersInjector implements MembersInjector<OnBoardingV2TrialFragment> {
  // Set once in the constructor and shared by every fragment injected through this injector.
  private final Provider<OnBoardingV2TrialViewModel.Factory> viewModelProvider;

  public OnBoardingV2TrialFragment_MembersInjector(
      Provider<OnBoardingV2TrialViewModel.Factory> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<OnBoardingV2TrialFragment> create(
      Provider<OnBoardingV2TrialViewModel.Factory> viewModelProvider) {
    return new OnBoardingV2TrialFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(OnBoardingV2TrialFragment instance) {
    injectViewModelProvider(instance, viewModelProvider);
  }

  // Static so the field can be set without an injector instance. The write compiles only because
  // the fragment's field is not private and both classes share this package. A second call
  // replaces the earlier Provider.
  @InjectedFieldSignature("com.jalmevel.android.ui.onboarding_v2.trial_screen.view.OnBoardingV2TrialFragment.viewModelProvider")
  public static void injectViewModelProvider(OnBoardingV2TrialFragment instance,
      Provider<OnBoardingV2TrialViewModel.Factory> viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }
}
