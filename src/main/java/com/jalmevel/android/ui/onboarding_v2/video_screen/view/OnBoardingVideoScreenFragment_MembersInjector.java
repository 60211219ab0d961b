/*
 * Fills OnBoardingVideoScreenFragment's viewModelProvider field. injectMembers forwards the
 * Provider it holds to the static injectViewModelProvider, which assigns it to the fragment.
 * Because a Provider of the view model is stored rather than a view model, the fragment decides
 * when get() runs and receives whatever that Provider returns on each call.
 */
package com.jalmevel.android.ui.onboarding_v2.video_screen.view;

import com.jalmevel.android.ui.onboarding_v2.video_screen.view_model.OnBoardingVideoScreenViewModel;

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
public final class OnBoardingVideoScreenFragment_MembersInjector implements MembersInjector<OnBoardingVideoScreenFragment> {
  private final Provider<OnBoardingVideoScreenViewModel> viewModelProvider;

  public OnBoardingVideoScreenFragment_MembersInjector(
      Provider<OnBoardingVideoScreenViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<OnBoardingVideoScreenFragment> create(
      Provider<OnBoardingVideoScreenViewModel> viewModelProvider) {
    return new OnBoardingVideoScreenFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(OnBoardingVideoScreenFragment instance) {
    injectViewModelProvider(instance, viewModelProvider);
  }

  // Plain field assignment, so calling it again replaces the earlier Provider. The write compiles
  // only because the fragment's field is not private and shares this package.
  @InjectedFieldSignature("com.jalmevel.android.ui.onboarding_v2.video_screen.view.OnBoardingVideoScreenFragment.viewModelProvider")
  public static void injectViewModelProvider(OnBoardingVideoScreenFragment instance,
      Provider<OnBoardingVideoScreenViewModel> viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }
}
