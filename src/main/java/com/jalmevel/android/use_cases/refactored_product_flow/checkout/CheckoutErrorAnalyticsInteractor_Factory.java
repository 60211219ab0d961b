/*
 * Supplies CheckoutErrorAnalyticsInteractor objects to Dagger with a single AnalyticsSender
 * dependency. get() asks the stored provider for a sender and passes it to newInstance, which
 * calls the interactor constructor, so each call yields a new interactor.
 */
package com.jalmevel.android.use_cases.refactored_product_flow.checkout;

import com.jalmevel.android.modules.analytics.base.AnalyticsSender;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CheckoutErrorAnalyticsInteractor_Factory implements Factory<CheckoutErrorAnalyticsInteractor> {
  private final Provider<AnalyticsSender> analyticsSenderProvider;

  public CheckoutErrorAnalyticsInteractor_Factory(
      Provider<AnalyticsSender> analyticsSenderProvider) {
    this.analyticsSenderProvider = analyticsSenderProvider;
  }

  @Override
  public CheckoutErrorAnalyticsInteractor get() {
    return newInstance(analyticsSenderProvider.get());
  }

  public static CheckoutErrorAnalyticsInteractor_Factory create(
      Provider<AnalyticsSender> analyticsSenderProvider) {
    return new CheckoutErrorAnalyticsInteractor_Factory(analyticsSenderProvider);
  }

  /**
   * Builds the interactor from a sender already in hand, skipping the provider entirely.
   */
  public static CheckoutErrorAnalyticsInteractor newInstance(AnalyticsSender analyticsSender) {
    return new CheckoutErrorAnalyticsInteractor(analyticsSender);
  }
}
