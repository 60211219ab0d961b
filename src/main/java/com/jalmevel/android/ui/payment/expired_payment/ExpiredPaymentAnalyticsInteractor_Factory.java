/*
 * Builds ExpiredPaymentAnalyticsInteractor instances for the dependency graph. The one dependency,
 * an AnalyticsSender, is fetched from its provider each time get() is called and passed to the
 * constructor through newInstance.
 */
package com.jalmevel.android.ui.payment.expired_payment;

import com.jalmevel.android.modules.analytics.base.AnalyticsSender;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ExpiredPaymentAnalyticsInteractor_Factory implements Factory<ExpiredPaymentAnalyticsInteractor> {
  /**
   * Read on every get() call rather than cached, so the sender instance follows the provider's own
   * scoping.
   */
  private final Provider<AnalyticsSender> analyticsSenderProvider;

  public ExpiredPaymentAnalyticsInteractor_Factory(
      Provider<AnalyticsSender> analyticsSenderProvider) {
    this.analyticsSenderProvider = analyticsSenderProvider;
  }

  /**
   * Each call builds a new interactor. Any sharing of one instance must come from a scope on the
   * binding, not from this method.
   */
  @Override
  public ExpiredPaymentAnalyticsInteractor get() {
    return newInstance(analyticsSenderProvider.get());
  }

  public static ExpiredPaymentAnalyticsInteractor_Factory create(
      Provider<AnalyticsSender> analyticsSenderProvider) {
    return new ExpiredPaymentAnalyticsInteractor_Factory(analyticsSenderProvider);
  }

  /**
   * Lets callers that already hold an AnalyticsSender build the interactor without going through a
   * provider.
   */
  public static ExpiredPaymentAnalyticsInteractor newInstance(
      AnalyticsSender analyticsSender) {
    return new ExpiredPaymentAnalyticsInteractor(analyticsSender);
  }
}
