/*
 * Creates RetentionOfferAnalyticsInteractor objects from an AnalyticsSender provider. This
 * interactor type is also one of the dependencies of MembershipPromotionViewModel_Factory. The
 * constructor or create stores the provider. Each get resolves a sender and hands it to
 * newInstance, which calls the interactor's constructor, so every get returns a new interactor.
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
public final class RetentionOfferAnalyticsInteractor_Factory implements Factory<RetentionOfferAnalyticsInteractor> {
  private final Provider<AnalyticsSender> analyticsSenderProvider;

  public RetentionOfferAnalyticsInteractor_Factory(
      Provider<AnalyticsSender> analyticsSenderProvider) {
    this.analyticsSenderProvider = analyticsSenderProvider;
  }

  @Override
  public RetentionOfferAnalyticsInteractor get() {
    // A sender is requested on every call. Whether calls share one sender is up to the provider's
    // scope.
    return newInstance(analyticsSenderProvider.get());
  }

  public static RetentionOfferAnalyticsInteractor_Factory create(
      Provider<AnalyticsSender> analyticsSenderProvider) {
    return new RetentionOfferAnalyticsInteractor_Factory(analyticsSenderProvider);
  }

  public static RetentionOfferAnalyticsInteractor newInstance(AnalyticsSender analyticsSender) {
    return new RetentionOfferAnalyticsInteractor(analyticsSender);
  }
}
