/*
 * Dagger members injector that fills the two dependency fields of AnalyticsRepository. create
 * wraps the two providers. injectMembers asks each provider for a value at call time and passes it
 * to a static helper, which assigns the field directly, so those fields must be visible to this
 * package.
 */
package com.jalmevel.android.repositories;

import com.jalmevel.android.modules.analytics.base.AnalyticsSender;
import com.jalmevel.android.modules.network.http.AnalyticsHttp;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AnalyticsRepository_MembersInjector implements MembersInjector<AnalyticsRepository> {
  private final Provider<AnalyticsHttp> analyticsHttpProvider;

  private final Provider<AnalyticsSender> analyticsSenderProvider;

  public AnalyticsRepository_MembersInjector(Provider<AnalyticsHttp> analyticsHttpProvider,
      Provider<AnalyticsSender> analyticsSenderProvider) {
    this.analyticsHttpProvider = analyticsHttpProvider;
    this.analyticsSenderProvider = analyticsSenderProvider;
  }

  public static MembersInjector<AnalyticsRepository> create(
      Provider<AnalyticsHttp> analyticsHttpProvider,
      Provider<AnalyticsSender> analyticsSenderProvider) {
    return new AnalyticsRepository_MembersInjector(analyticsHttpProvider, analyticsSenderProvider);
  }

  @Override
  public void injectMembers(AnalyticsRepository instance) {
    // The providers are queried on every injection, so whether instances are shared depends on
    // their scoping.
    injectAnalyticsHttp(instance, analyticsHttpProvider.get());
    injectAnalyticsSender(instance, analyticsSenderProvider.get());
  }

  // The annotation records the fully qualified field this helper writes.
  @InjectedFieldSignature("com.jalmevel.android.repositories.AnalyticsRepository.analyticsHttp")
  public static void injectAnalyticsHttp(AnalyticsRepository instance,
      AnalyticsHttp analyticsHttp) {
    instance.analyticsHttp = analyticsHttp;
  }

  @InjectedFieldSignature("com.jalmevel.android.repositories.AnalyticsRepository.analyticsSender")
  public static void injectAnalyticsSender(AnalyticsRepository instance,
      AnalyticsSender analyticsSender) {
    instance.analyticsSender = analyticsSender;
  }
}
