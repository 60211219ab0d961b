/*
 * Builds PurchaseAnalyticsInteractor from a provider of AnalyticsSender. create() wraps the
 * provider in a new factory; get() resolves a sender and passes it to newInstance, which calls the
 * constructor.
 */
package com.jalmevel.android.ui.productflow;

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
public final class PurchaseAnalyticsInteractor_Factory implements Factory<PurchaseAnalyticsInteractor> {
  private final Provider<AnalyticsSender> analyticsSenderProvider;

  public PurchaseAnalyticsInteractor_Factory(Provider<AnalyticsSender> analyticsSenderProvider) {
    this.analyticsSenderProvider = analyticsSenderProvider;
  }

  @Override
  public PurchaseAnalyticsInteractor get() {
    // The sender is resolved on every get(), so each interactor receives whatever instance the
    // provider's scope yields.
    return newInstance(analyticsSenderProvider.get());
  }

  public static PurchaseAnalyticsInteractor_Factory create(
      Provider<AnalyticsSender> analyticsSenderProvider) {
    return new PurchaseAnalyticsInteractor_Factory(analyticsSenderProvider);
  }

  // Static so a caller that already holds a sender can build the interactor without any provider.
  public static PurchaseAnalyticsInteractor newInstance(AnalyticsSender analyticsSender) {
    return new PurchaseAnalyticsInteractor(analyticsSender);
  }
}
