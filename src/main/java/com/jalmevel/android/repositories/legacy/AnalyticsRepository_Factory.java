/*
 * Dagger factory for AnalyticsRepository, built from the Facebook app events logger and a
 * FirebaseAnalytics instance.
 */
package com.jalmevel.android.repositories.legacy;

import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The Singleton scope is only recorded here. get() still builds a new repository on every call, so
 * sharing one instance depends on the component caching it.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class AnalyticsRepository_Factory implements Factory<AnalyticsRepository> {
  private final Provider<AppEventsLogger> facebookLoggerProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  public AnalyticsRepository_Factory(Provider<AppEventsLogger> facebookLoggerProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    this.facebookLoggerProvider = facebookLoggerProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  @Override
  public AnalyticsRepository get() {
    // Asks both providers again on each call.
    return newInstance(
        facebookLoggerProvider.get(), firebaseAnalyticsProvider.get());
  }

  public static AnalyticsRepository_Factory create(
      Provider<AppEventsLogger> facebookLoggerProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    return new AnalyticsRepository_Factory(facebookLoggerProvider, firebaseAnalyticsProvider);
  }

  /**
   * Proxies {@link AnalyticsRepository#AnalyticsRepository(AppEventsLogger, FirebaseAnalytics)}.
   */
  public static AnalyticsRepository newInstance(
      AppEventsLogger facebookLogger, FirebaseAnalytics firebaseAnalytics) {
    return new AnalyticsRepository(facebookLogger, firebaseAnalytics);
  }
}
