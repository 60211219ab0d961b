/*
 * Dagger factory that builds an OnBoardingAnalyticsInteractor from an AnalyticsSender. get holds a
 * provider and pulls the sender on each call, while newInstance constructs the interactor directly
 * from a sender already in hand.
 */
package com.jalmevel.android.ui.onboarding;

import com.jalmevel.android.modules.analytics.base.AnalyticsSender;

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
public final class OnBoardingAnalyticsInteractor_Factory implements Factory<OnBoardingAnalyticsInteractor> {
  // The sender is kept as a provider, so it is not resolved until get runs.
  private final Provider<AnalyticsSender> analyticsSenderProvider;

  public OnBoardingAnalyticsInteractor_Factory(
      Provider<AnalyticsSender> analyticsSenderProvider) {
    this.analyticsSenderProvider = analyticsSenderProvider;
  }

  @Override
  public OnBoardingAnalyticsInteractor get() {
    // Every call builds a new interactor. Whether the sender is shared depends on how its provider
    // is bound.
    return newInstance(analyticsSenderProvider.get());
  }

  public static OnBoardingAnalyticsInteractor_Factory create(
      Provider<AnalyticsSender> analyticsSenderProvider) {
    // Same as calling the constructor with the given provider.
    return new OnBoardingAnalyticsInteractor_Factory(analyticsSenderProvider);
  }

  public static OnBoardingAnalyticsInteractor newInstance(AnalyticsSender analyticsSender) {
    return new OnBoardingAnalyticsInteractor(analyticsSender);
  }
}
