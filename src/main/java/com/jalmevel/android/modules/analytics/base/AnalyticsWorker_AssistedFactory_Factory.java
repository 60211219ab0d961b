/*
 * Supplies AnalyticsWorker_AssistedFactory to Dagger. get() hands the Gson and AnalyticsHttp
 * providers themselves to the new assisted factory rather than resolving them, so their values are
 * fetched only when that factory creates a worker.
 */
package com.jalmevel.android.modules.analytics.base;

import com.google.gson.Gson;
import com.jalmevel.android.modules.network.http.AnalyticsHttp;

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
public final class AnalyticsWorker_AssistedFactory_Factory implements Factory<AnalyticsWorker_AssistedFactory> {
  private final Provider<Gson> gsonProvider;

  private final Provider<AnalyticsHttp> analyticsHttpProvider;

  public AnalyticsWorker_AssistedFactory_Factory(Provider<Gson> gsonProvider,
      Provider<AnalyticsHttp> analyticsHttpProvider) {
    this.gsonProvider = gsonProvider;
    this.analyticsHttpProvider = analyticsHttpProvider;
  }

  @Override
  public AnalyticsWorker_AssistedFactory get() {
    // No get() is called on either provider here; the assisted factory keeps them and resolves
    // both on each create call.
    return newInstance(gsonProvider, analyticsHttpProvider);
  }

  public static AnalyticsWorker_AssistedFactory_Factory create(Provider<Gson> gsonProvider,
      Provider<AnalyticsHttp> analyticsHttpProvider) {
    return new AnalyticsWorker_AssistedFactory_Factory(gsonProvider, analyticsHttpProvider);
  }

  // Static path that get() uses; it can also build the assisted factory directly from a pair of
  // providers.
  public static AnalyticsWorker_AssistedFactory newInstance(Provider<Gson> gsonProvider,
      Provider<AnalyticsHttp> analyticsHttpProvider) {
    return new AnalyticsWorker_AssistedFactory(gsonProvider, analyticsHttpProvider);
  }
}
