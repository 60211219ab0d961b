/*
 * Dagger factory that builds RatingModalAnalyticsInteractor from an AnalyticsSender provider; no
 * scope is recorded, and every get() resolves the sender and constructs a new interactor.
 */
package com.jalmevel.android.ui.rating;

import com.jalmevel.android.modules.analytics.base.AnalyticsSender;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RatingModalAnalyticsInteractor_Factory implements Factory<RatingModalAnalyticsInteractor> {
  private final Provider<AnalyticsSender> analyticsSenderProvider;

  public RatingModalAnalyticsInteractor_Factory(Provider<AnalyticsSender> analyticsSenderProvider) {
    this.analyticsSenderProvider = analyticsSenderProvider;
  }

  @Override
  public RatingModalAnalyticsInteractor get() {
    // The provider is asked on each call rather than at construction, so the sender is resolved
    // only when an interactor is needed.
    return newInstance(analyticsSenderProvider.get());
  }

  public static RatingModalAnalyticsInteractor_Factory create(
      Provider<AnalyticsSender> analyticsSenderProvider) {
    return new RatingModalAnalyticsInteractor_Factory(analyticsSenderProvider);
  }

  /**
   * Static path used when a sender is already in hand, going around any provider.
   */
  public static RatingModalAnalyticsInteractor newInstance(AnalyticsSender analyticsSender) {
    return new RatingModalAnalyticsInteractor(analyticsSender);
  }
}
