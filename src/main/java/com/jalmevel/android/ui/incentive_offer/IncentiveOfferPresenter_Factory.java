/*
 * Builds IncentiveOfferPresenter objects from nine dependencies. The factory holds one provider
 * for each constructor argument: four repositories, analytics, the controls bus, the
 * promotion-bundle payment use case, the premium bus and the membership analytics interactor.
 * get() pulls one value from each provider and passes them to newInstance, which calls the
 * constructor. create() only forwards its providers to the constructor, so the two ways of
 * building the factory act the same.
 */
package com.jalmevel.android.ui.incentive_offer;

import com.jalmevel.android.repositories.legacy.AccountRepository;
import com.jalmevel.android.repositories.legacy.AnalyticsRepository;
import com.jalmevel.android.repositories.legacy.PromotionsRepository;
import com.jalmevel.android.repositories.legacy.SubscriptionRepository;
import com.jalmevel.android.repositories.legacy.payment.PaymentRepository;
import com.jalmevel.android.ui.controls.ControlsBus;
import com.jalmevel.android.ui.paywall.MembershipAnalyticsInteractor;
import com.jalmevel.android.ui.paywall.premium_bus.PremiumBus;
import com.jalmevel.android.use_cases.product_flow.DeterminePromotionBundlePaymentUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class IncentiveOfferPresenter_Factory implements Factory<IncentiveOfferPresenter> {
  /**
   * Like the other eight provider fields, it is set once in the constructor and read only inside
   * get().
   */
  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<PromotionsRepository> promotionsRepositoryProvider;

  private final Provider<PaymentRepository> paymentRepositoryProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private final Provider<ControlsBus> controlsBusProvider;

  private final Provider<DeterminePromotionBundlePaymentUseCase> determinePromotionBundlePaymentUseCaseProvider;

  /**
   * Named busProvider but typed PremiumBus; its value becomes the bus argument of newInstance.
   */
  private final Provider<PremiumBus> busProvider;

  private final Provider<MembershipAnalyticsInteractor> membershipAnalyticsInteractorProvider;

  /**
   * The parameter order must match create() and the argument order in get(), because all nine are
   * passed by position.
   */
  public IncentiveOfferPresenter_Factory(
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<PromotionsRepository> promotionsRepositoryProvider,
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<ControlsBus> controlsBusProvider,
      Provider<DeterminePromotionBundlePaymentUseCase> determinePromotionBundlePaymentUseCaseProvider,
      Provider<PremiumBus> busProvider,
      Provider<MembershipAnalyticsInteractor> membershipAnalyticsInteractorProvider) {
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.promotionsRepositoryProvider = promotionsRepositoryProvider;
    this.paymentRepositoryProvider = paymentRepositoryProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.controlsBusProvider = controlsBusProvider;
    this.determinePromotionBundlePaymentUseCaseProvider = determinePromotionBundlePaymentUseCaseProvider;
    this.busProvider = busProvider;
    this.membershipAnalyticsInteractorProvider = membershipAnalyticsInteractorProvider;
  }

  /**
   * Each call asks all nine providers for a value, so three calls make twenty-seven provider
   * calls; whether the values are shared or fresh depends on what each provider returns.
   */
  @Override
  public IncentiveOfferPresenter get() {
    // Arguments are read left to right, so a provider that throws stops the build and leaves the
    // later providers uncalled.
    return newInstance(subscriptionRepositoryProvider.get(), accountRepositoryProvider.get(), promotionsRepositoryProvider.get(), paymentRepositoryProvider.get(), analyticsRepositoryProvider.get(), controlsBusProvider.get(), determinePromotionBundlePaymentUseCaseProvider.get(), busProvider.get(), membershipAnalyticsInteractorProvider.get());
  }

  /**
   * Does no work beyond the constructor; it exists so callers need not name the constructor.
   */
  public static IncentiveOfferPresenter_Factory create(
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<PromotionsRepository> promotionsRepositoryProvider,
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<ControlsBus> controlsBusProvider,
      Provider<DeterminePromotionBundlePaymentUseCase> determinePromotionBundlePaymentUseCaseProvider,
      Provider<PremiumBus> busProvider,
      Provider<MembershipAnalyticsInteractor> membershipAnalyticsInteractorProvider) {
    return new IncentiveOfferPresenter_Factory(subscriptionRepositoryProvider, accountRepositoryProvider, promotionsRepositoryProvider, paymentRepositoryProvider, analyticsRepositoryProvider, controlsBusProvider, determinePromotionBundlePaymentUseCaseProvider, busProvider, membershipAnalyticsInteractorProvider);
  }

  /**
   * Builds a presenter from values the caller already has, with no provider involved; get() goes
   * through here too, so both paths reach the constructor the same way.
   */
  public static IncentiveOfferPresenter newInstance(SubscriptionRepository subscriptionRepository,
      AccountRepository accountRepository, PromotionsRepository promotionsRepository,
      PaymentRepository paymentRepository, AnalyticsRepository analyticsRepository,
      ControlsBus controlsBus,
      DeterminePromotionBundlePaymentUseCase determinePromotionBundlePaymentUseCase,
      PremiumBus bus, MembershipAnalyticsInteractor membershipAnalyticsInteractor) {
    // No argument is checked here, so nulls reach the presenter constructor unchanged.
    return new IncentiveOfferPresenter(subscriptionRepository, accountRepository, promotionsRepository, paymentRepository, analyticsRepository, controlsBus, determinePromotionBundlePaymentUseCase, bus, membershipAnalyticsInteractor);
  }
}
