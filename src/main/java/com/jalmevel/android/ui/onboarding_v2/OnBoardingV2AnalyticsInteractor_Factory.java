/*
 * Builds OnBoardingV2AnalyticsInteractor objects for Dagger by resolving an AnalyticsSender from
 * the stored provider and handing it to the constructor. get() serves the component graph. The
 * static newInstance lets a caller that already holds a sender build an interactor directly.
 */
package com.jalmevel.android.ui.onboarding_v2;

import com.jalmevel.android.modules.analytics.base.AnalyticsSender;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OnBoardingV2AnalyticsInteractor_Factory implements Factory<OnBoardingV2AnalyticsInteractor> {
  private final Provider<AnalyticsSender> analyticsSenderProvider;

  public OnBoardingV2AnalyticsInteractor_Factory(
      Provider<AnalyticsSender> analyticsSenderProvider) {
    this.analyticsSenderProvider = analyticsSenderProvider;
  }

  @Override
  public OnBoardingV2AnalyticsInteractor get() {
    // Nothing is cached here, so each call returns a new interactor. The sender inside it may
    // still be shared if its binding is scoped.
    return newInstance(analyticsSenderProvider.get());
  }

  public static OnBoardingV2AnalyticsInteractor_Factory create(
      Provider<AnalyticsSender> analyticsSenderProvider) {
    return new OnBoardingV2AnalyticsInteractor_Factory(analyticsSenderProvider);
  }

  public static OnBoardingV2AnalyticsInteractor newInstance(AnalyticsSender analyticsSender) {
    return new OnBoardingV2AnalyticsInteractor(analyticsSender);
  }
}
