/*
 * Builds IncentiveOfferViewModel objects from six dependencies: four repositories, the analytics
 * repository and the membership analytics interactor. One provider per argument is kept from
 * construction or from create(). get() takes one value from each and hands them, in parameter
 * order, to newInstance, which calls the constructor. Unlike the presenter factory in the same
 * package, it takes no ControlsBus, PremiumBus or promotion-bundle payment use case.
 */
package com.jalmevel.android.ui.incentive_offer;

import com.jalmevel.android.repositories.legacy.AccountRepository;
import com.jalmevel.android.repositories.legacy.AnalyticsRepository;
import com.jalmevel.android.repositories.legacy.PromotionsRepository;
import com.jalmevel.android.repositories.legacy.SubscriptionRepository;
import com.jalmevel.android.repositories.legacy.payment.PaymentRepository;
import com.jalmevel.android.ui.paywall.MembershipAnalyticsInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class IncentiveOfferViewModel_Factory implements Factory<IncentiveOfferViewModel> {
  /**
   * Set once in the constructor and read only in get(), like the other five provider fields.
   */
  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<PromotionsRepository> promotionsRepositoryProvider;

  private final Provider<PaymentRepository> paymentRepositoryProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private final Provider<MembershipAnalyticsInteractor> membershipAnalyticsInteractorProvider;

  /**
   * All six providers are matched by position, so this order must match create() and get().
   */
  public IncentiveOfferViewModel_Factory(
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<PromotionsRepository> promotionsRepositoryProvider,
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<MembershipAnalyticsInteractor> membershipAnalyticsInteractorProvider) {
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.promotionsRepositoryProvider = promotionsRepositoryProvider;
    this.paymentRepositoryProvider = paymentRepositoryProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.membershipAnalyticsInteractorProvider = membershipAnalyticsInteractorProvider;
  }

  /**
   * Each call asks every provider once, so building two view models makes twelve provider calls.
   */
  @Override
  public IncentiveOfferViewModel get() {
    // Providers are called left to right; if one throws, the later ones are never asked and no
    // view model is returned.
    return newInstance(subscriptionRepositoryProvider.get(), accountRepositoryProvider.get(), promotionsRepositoryProvider.get(), paymentRepositoryProvider.get(), analyticsRepositoryProvider.get(), membershipAnalyticsInteractorProvider.get());
  }

  /**
   * Only forwards to the constructor, giving the same factory as calling it directly.
   */
  public static IncentiveOfferViewModel_Factory create(
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<PromotionsRepository> promotionsRepositoryProvider,
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<MembershipAnalyticsInteractor> membershipAnalyticsInteractorProvider) {
    return new IncentiveOfferViewModel_Factory(subscriptionRepositoryProvider, accountRepositoryProvider, promotionsRepositoryProvider, paymentRepositoryProvider, analyticsRepositoryProvider, membershipAnalyticsInteractorProvider);
  }

  /**
   * Lets a caller that already holds the six values build a view model without providers; get()
   * uses this same path.
   */
  public static IncentiveOfferViewModel newInstance(SubscriptionRepository subscriptionRepository,
      AccountRepository accountRepository, PromotionsRepository promotionsRepository,
      PaymentRepository paymentRepository, AnalyticsRepository analyticsRepository,
      MembershipAnalyticsInteractor membershipAnalyticsInteractor) {
    // Values are passed through with no null checks, in the same order as the parameters.
    return new IncentiveOfferViewModel(subscriptionRepository, accountRepository, promotionsRepository, paymentRepository, analyticsRepository, membershipAnalyticsInteractor);
  }
}
