/*
 * Provides MembershipGiftingAnalyticsInteractor to Dagger, built from one AnalyticsSender taken
 * from a provider each time get is called. create builds the factory, and newInstance is the plain
 * constructor call.
 */
package com.jalmevel.android.ui.paywall;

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
public final class MembershipGiftingAnalyticsInteractor_Factory implements Factory<MembershipGiftingAnalyticsInteractor> {
  private final Provider<AnalyticsSender> analyticsSenderProvider;

  public MembershipGiftingAnalyticsInteractor_Factory(
      Provider<AnalyticsSender> analyticsSenderProvider) {
    this.analyticsSenderProvider = analyticsSenderProvider;
  }

  @Override
  public MembershipGiftingAnalyticsInteractor get() {
    // Each call yields a new interactor; whether the AnalyticsSender is shared depends on the
    // provider's scope.
    return newInstance(analyticsSenderProvider.get());
  }

  public static MembershipGiftingAnalyticsInteractor_Factory create(
      Provider<AnalyticsSender> analyticsSenderProvider) {
    return new MembershipGiftingAnalyticsInteractor_Factory(analyticsSenderProvider);
  }

  // Lets callers build the interactor without a factory when an AnalyticsSender is already at
  // hand.
  public static MembershipGiftingAnalyticsInteractor newInstance(AnalyticsSender analyticsSender) {
    return new MembershipGiftingAnalyticsInteractor(analyticsSender);
  }
}
