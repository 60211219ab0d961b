/*
 * Creates PromotionAnalyticsInteractor objects from an AnalyticsSender provider. The constructor
 * or create stores the provider. Each get fetches a sender and passes it to newInstance, which
 * calls the interactor's constructor. Nothing is cached in this factory, so each get yields a new
 * interactor.
 */
package com.jalmevel.android.ui.promotions;

import com.jalmevel.android.modules.analytics.base.AnalyticsSender;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PromotionAnalyticsInteractor_Factory implements Factory<PromotionAnalyticsInteractor> {
  private final Provider<AnalyticsSender> analyticsSenderProvider;

  public PromotionAnalyticsInteractor_Factory(Provider<AnalyticsSender> analyticsSenderProvider) {
    this.analyticsSenderProvider = analyticsSenderProvider;
  }

  @Override
  public PromotionAnalyticsInteractor get() {
    // The sender is fetched on every call. Whether it is the same object each time depends on the
    // provider's scope, not on this factory.
    return newInstance(analyticsSenderProvider.get());
  }

  public static PromotionAnalyticsInteractor_Factory create(
      Provider<AnalyticsSender> analyticsSenderProvider) {
    return new PromotionAnalyticsInteractor_Factory(analyticsSenderProvider);
  }

  public static PromotionAnalyticsInteractor newInstance(AnalyticsSender analyticsSender) {
    return new PromotionAnalyticsInteractor(analyticsSender);
  }
}
