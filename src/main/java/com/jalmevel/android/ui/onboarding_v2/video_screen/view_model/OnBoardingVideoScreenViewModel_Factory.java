/*
 * Builds OnBoardingVideoScreenViewModel from three dependencies. get resolves the account manager,
 * string formatter and analytics interactor Providers in that order and passes the values to
 * newInstance, which calls the view model constructor. create wraps a set of Providers in this
 * factory, and newInstance lets callers that already hold the values build the view model without
 * Providers.
 */
package com.jalmevel.android.ui.onboarding_v2.video_screen.view_model;

import com.jalmevel.android.database.managers.TNAccountManager;
import com.jalmevel.android.ui.onboarding_v2.OnBoardingV2AnalyticsInteractor;
import com.jalmevel.android.ui.onboarding_v2.OnBoardingV2StringFormatter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OnBoardingVideoScreenViewModel_Factory implements Factory<OnBoardingVideoScreenViewModel> {
  // Stored unresolved, so each get call draws from this Provider again.
  private final Provider<TNAccountManager> accountManagerProvider;

  private final Provider<OnBoardingV2StringFormatter> onBoardingV2StringFormatterProvider;

  private final Provider<OnBoardingV2AnalyticsInteractor> analyticsInteractorProvider;

  public OnBoardingVideoScreenViewModel_Factory(
      Provider<TNAccountManager> accountManagerProvider,
      Provider<OnBoardingV2StringFormatter> onBoardingV2StringFormatterProvider,
      Provider<OnBoardingV2AnalyticsInteractor> analyticsInteractorProvider) {
    this.accountManagerProvider = accountManagerProvider;
    this.onBoardingV2StringFormatterProvider = onBoardingV2StringFormatterProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  // Returns a new view model on every call, since newInstance always constructs one. Only the
  // dependencies may be shared, depending on what each Provider returns.
  @Override
  public OnBoardingVideoScreenViewModel get() {
    return newInstance(accountManagerProvider.get(), onBoardingV2StringFormatterProvider.get(), analyticsInteractorProvider.get());
  }

  public static OnBoardingVideoScreenViewModel_Factory create(
      Provider<TNAccountManager> accountManagerProvider,
      Provider<OnBoardingV2StringFormatter> onBoardingV2StringFormatterProvider,
      Provider<OnBoardingV2AnalyticsInteractor> analyticsInteractorProvider) {
    return new OnBoardingVideoScreenViewModel_Factory(accountManagerProvider, onBoardingV2StringFormatterProvider, analyticsInteractorProvider);
  }

  // Argument order must match the view model constructor: account manager, formatter, then
  // analytics interactor.
  public static OnBoardingVideoScreenViewModel newInstance(TNAccountManager accountManager,
      OnBoardingV2StringFormatter onBoardingV2StringFormatter,
      OnBoardingV2AnalyticsInteractor analyticsInteractor) {
    return new OnBoardingVideoScreenViewModel(accountManager, onBoardingV2StringFormatter, analyticsInteractor);
  }
}
