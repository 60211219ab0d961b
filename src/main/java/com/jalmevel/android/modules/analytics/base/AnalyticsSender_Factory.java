/*
 * Dagger factory that builds an AnalyticsSender from six providers: the application context, the
 * Firebase, Facebook, AppsFlyer and Amplitude clients, and a BranchAnalytics instance. The static
 * create stores the providers in a new factory. Each call to get resolves every provider and
 * passes the values to newInstance, which runs the constructor. The singleton scope appears here
 * only as metadata, and the factory itself keeps no instance, so any caching of the result is left
 * to the component that holds this factory.
 */
package com.jalmevel.android.modules.analytics.base;

import android.content.Context;

import com.amplitude.api.AmplitudeClient;
import com.appsflyer.AppsFlyerLib;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class AnalyticsSender_Factory implements Factory<AnalyticsSender> {
  /**
   * Supplies the context marked by the ApplicationContext qualifier recorded in the metadata
   * above.
   */
  private final Provider<Context> contextProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<AppEventsLogger> facebookAnalyticsProvider;

  private final Provider<AppsFlyerLib> appsflyerAnalyticsProvider;

  private final Provider<AmplitudeClient> amplitudeAnalyticsProvider;

  private final Provider<BranchAnalytics> branchAnalyticsProvider;

  public AnalyticsSender_Factory(Provider<Context> contextProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<AppEventsLogger> facebookAnalyticsProvider,
      Provider<AppsFlyerLib> appsflyerAnalyticsProvider,
      Provider<AmplitudeClient> amplitudeAnalyticsProvider,
      Provider<BranchAnalytics> branchAnalyticsProvider) {
    this.contextProvider = contextProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.facebookAnalyticsProvider = facebookAnalyticsProvider;
    this.appsflyerAnalyticsProvider = appsflyerAnalyticsProvider;
    this.amplitudeAnalyticsProvider = amplitudeAnalyticsProvider;
    this.branchAnalyticsProvider = branchAnalyticsProvider;
  }

  @Override
  public AnalyticsSender get() {
    // Each call asks every provider again and constructs a new AnalyticsSender. The arguments must
    // stay in constructor order.
    return newInstance(contextProvider.get(), firebaseAnalyticsProvider.get(), facebookAnalyticsProvider.get(), appsflyerAnalyticsProvider.get(), amplitudeAnalyticsProvider.get(), branchAnalyticsProvider.get());
  }

  public static AnalyticsSender_Factory create(Provider<Context> contextProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<AppEventsLogger> facebookAnalyticsProvider,
      Provider<AppsFlyerLib> appsflyerAnalyticsProvider,
      Provider<AmplitudeClient> amplitudeAnalyticsProvider,
      Provider<BranchAnalytics> branchAnalyticsProvider) {
    // Only stores the providers. Nothing is resolved until get is called.
    return new AnalyticsSender_Factory(contextProvider, firebaseAnalyticsProvider, facebookAnalyticsProvider, appsflyerAnalyticsProvider, amplitudeAnalyticsProvider, branchAnalyticsProvider);
  }

  public static AnalyticsSender newInstance(Context context, FirebaseAnalytics firebaseAnalytics,
      AppEventsLogger facebookAnalytics, AppsFlyerLib appsflyerAnalytics,
      AmplitudeClient amplitudeAnalytics, BranchAnalytics branchAnalytics) {
    // Callers that already hold all six values can build a sender here without going through
    // providers.
    return new AnalyticsSender(context, firebaseAnalytics, facebookAnalytics, appsflyerAnalytics, amplitudeAnalytics, branchAnalytics);
  }
}
