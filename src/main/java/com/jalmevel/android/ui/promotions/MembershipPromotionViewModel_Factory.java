/*
 * Builds MembershipPromotionViewModel instances for dependency injection from five providers, one
 * per constructor argument. The constructor or create stores the providers. Each get call asks
 * every provider for a value and passes the values, in constructor order, to newInstance, which
 * calls the view model constructor. Nothing is cached here, so every get returns a new view model.
 * Whether the repositories inside are shared depends on the providers supplied.
 */
package com.jalmevel.android.ui.promotions;

import com.jalmevel.android.repositories.legacy.AnalyticsRepository;
import com.jalmevel.android.repositories.legacy.PromotionsRepository;
import com.jalmevel.android.repositories.legacy.SubscriptionRepository;
import com.jalmevel.android.repositories.legacy.payment.PaymentRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MembershipPromotionViewModel_Factory implements Factory<MembershipPromotionViewModel> {
  /**
   * Providers are kept instead of values so that each dependency is resolved only when a view
   * model is requested, once per get call.
   */
  private final Provider<PromotionsRepository> promotionsRepositoryProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private final Provider<PaymentRepository> paymentRepositoryProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<RetentionOfferAnalyticsInteractor> retentionOfferAnalyticsInteractorProvider;

  public MembershipPromotionViewModel_Factory(
      Provider<PromotionsRepository> promotionsRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<RetentionOfferAnalyticsInteractor> retentionOfferAnalyticsInteractorProvider) {
    this.promotionsRepositoryProvider = promotionsRepositoryProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.paymentRepositoryProvider = paymentRepositoryProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.retentionOfferAnalyticsInteractorProvider = retentionOfferAnalyticsInteractorProvider;
  }

  @Override
  public MembershipPromotionViewModel get() {
    // Each call resolves all five providers left to right and builds a fresh view model. An
    // exception from any provider ends the call before a view model exists.
    return newInstance(promotionsRepositoryProvider.get(), analyticsRepositoryProvider.get(), paymentRepositoryProvider.get(), subscriptionRepositoryProvider.get(), retentionOfferAnalyticsInteractorProvider.get());
  }

  /**
   * Static equivalent of the constructor. It keeps no shared instance, so two calls give two
   * separate factories over the same providers.
   */
  public static MembershipPromotionViewModel_Factory create(
      Provider<PromotionsRepository> promotionsRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<RetentionOfferAnalyticsInteractor> retentionOfferAnalyticsInteractorProvider) {
    return new MembershipPromotionViewModel_Factory(promotionsRepositoryProvider, analyticsRepositoryProvider, paymentRepositoryProvider, subscriptionRepositoryProvider, retentionOfferAnalyticsInteractorProvider);
  }

  /**
   * Builds the view model from values already resolved, for callers that hold instances and do not
   * need providers.
   */
  public static MembershipPromotionViewModel newInstance(
      PromotionsRepository promotionsRepository, AnalyticsRepository analyticsRepository,
      PaymentRepository paymentRepository, SubscriptionRepository subscriptionRepository,
      RetentionOfferAnalyticsInteractor retentionOfferAnalyticsInteractor) {
    return new MembershipPromotionViewModel(promotionsRepository, analyticsRepository, paymentRepository, subscriptionRepository, retentionOfferAnalyticsInteractor);
  }
}
