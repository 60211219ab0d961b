/*
 * Supplies DebugingAnalyticsInteractor instances to Dagger from a single AnalyticsSender provider.
 * get() resolves the sender on each call and passes it to newInstance, which calls the
 * constructor. create() wraps a provider in a new factory.
 */
package com.jalmevel.android.utils;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DebugingAnalyticsInteractor_Factory implements Factory<DebugingAnalyticsInteractor> {
  private final Provider<AnalyticsSender> analyticsSenderProvider;

  public DebugingAnalyticsInteractor_Factory(Provider<AnalyticsSender> analyticsSenderProvider) {
    this.analyticsSenderProvider = analyticsSenderProvider;
  }

  @Override
  public DebugingAnalyticsInteractor get() {
    return newInstance(analyticsSenderProvider.get());
  }

  public static DebugingAnalyticsInteractor_Factory create(
      Provider<AnalyticsSender> analyticsSenderProvider) {
    return new DebugingAnalyticsInteractor_Factory(analyticsSenderProvider);
  }

  // Usable without Dagger when an AnalyticsSender is already at hand; it does nothing besides
  // calling the constructor.
  public static DebugingAnalyticsInteractor newInstance(AnalyticsSender analyticsSender) {
    return new DebugingAnalyticsInteractor(analyticsSender);
  }
}
