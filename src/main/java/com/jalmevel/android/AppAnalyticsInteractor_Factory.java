/*
 * Builds AppAnalyticsInteractor objects from an AnalyticsSender held behind a Provider. get
 * resolves the provider at each call and passes the sender to newInstance, which calls the
 * constructor, so every get returns a new interactor; create builds the factory itself from the
 * provider.
 */
package com.jalmevel.android;

import com.jalmevel.android.modules.analytics.base.AnalyticsSender;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppAnalyticsInteractor_Factory implements Factory<AppAnalyticsInteractor> {
  private final Provider<AnalyticsSender> analyticsSenderProvider;

  public AppAnalyticsInteractor_Factory(Provider<AnalyticsSender> analyticsSenderProvider) {
    this.analyticsSenderProvider = analyticsSenderProvider;
  }

  @Override
  public AppAnalyticsInteractor get() {
    return newInstance(analyticsSenderProvider.get());
  }

  public static AppAnalyticsInteractor_Factory create(Provider<AnalyticsSender> analyticsSenderProvider) {
    return new AppAnalyticsInteractor_Factory(analyticsSenderProvider);
  }

  public static AppAnalyticsInteractor newInstance(AnalyticsSender analyticsSender) {
    return new AppAnalyticsInteractor(analyticsSender);
  }
}
