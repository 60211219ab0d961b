/*
 * Builds FreeTrialPaywallV2ViewModel objects for Dagger from thirteen providers of repositories,
 * use cases, buses and analytics interactors. The providers are stored once, at construction or
 * through the static create method. Each call to get then pulls one value from every provider and
 * hands them in a fixed order to newInstance, which calls the view model constructor. The class
 * keeps no state apart from those final provider references, so get may be called any number of
 * times, and each call returns a new view model.
 */
package com.jalmevel.android.ui.paywall.free_trial_paywall_v2;

import com.jalmevel.android.repositories.ExperimentsRepository;
import com.jalmevel.android.repositories.legacy.AccountRepository;
import com.jalmevel.android.repositories.legacy.AnalyticsRepository;
import com.jalmevel.android.repositories.legacy.PromotionsRepository;
import com.jalmevel.android.repositories.legacy.SubscriptionRepository;
import com.jalmevel.android.repositories.legacy.payment.PaymentRepository;
import com.jalmevel.android.ui.controls.ControlsBus;
import com.jalmevel.android.ui.payment.PaymentBus;
import com.jalmevel.android.ui.paywall.MembershipAnalyticsInteractor;
import com.jalmevel.android.ui.paywall.premium_bus.PremiumBus;
import com.jalmevel.android.use_cases.product_flow.DeterminePaymentUseCase;
import com.jalmevel.android.use_cases.product_flow.DeterminePromotionBundlePaymentUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The empty ScopeMetadata and QualifierMetadata mark the factory as unscoped with unqualified
 * dependencies, so nothing here caches the view model it builds.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FreeTrialPaywallV2ViewModel_Factory implements Factory<FreeTrialPaywallV2ViewModel> {
  /**
   * Each provider field is only stored and is not read until get runs, so a dependency is resolved
   * at view model creation time rather than when the factory is built.
   */
  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<DeterminePaymentUseCase> determinePaymentUseCaseProvider;

  private final Provider<ExperimentsRepository> experimentsRepositoryProvider;

  private final Provider<PaymentBus> paymentBusProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<PromotionsRepository> promotionsRepositoryProvider;

  private final Provider<PaymentRepository> paymentRepositoryProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private final Provider<ControlsBus> controlsBusProvider;

  private final Provider<DeterminePromotionBundlePaymentUseCase> determinePromotionBundlePaymentUseCaseProvider;

  /**
   * Despite the short name, this supplies the PremiumBus and is passed as the eleventh argument.
   */
  private final Provider<PremiumBus> busProvider;

  private final Provider<FreeTrialPayWallV2AnalyticsInteractor> payWallV2analyticsInteractorProvider;

  private final Provider<MembershipAnalyticsInteractor> membershipAnalyticsInteractorProvider;

  public FreeTrialPaywallV2ViewModel_Factory(
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<DeterminePaymentUseCase> determinePaymentUseCaseProvider,
      Provider<ExperimentsRepository> experimentsRepositoryProvider,
      Provider<PaymentBus> paymentBusProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<PromotionsRepository> promotionsRepositoryProvider,
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<ControlsBus> controlsBusProvider,
      Provider<DeterminePromotionBundlePaymentUseCase> determinePromotionBundlePaymentUseCaseProvider,
      Provider<PremiumBus> busProvider,
      Provider<FreeTrialPayWallV2AnalyticsInteractor> payWallV2analyticsInteractorProvider,
      Provider<MembershipAnalyticsInteractor> membershipAnalyticsInteractorProvider) {
    // No null checks are made here, so a null provider shows up only later, as a
    // NullPointerException when get calls it.
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.determinePaymentUseCaseProvider = determinePaymentUseCaseProvider;
    this.experimentsRepositoryProvider = experimentsRepositoryProvider;
    this.paymentBusProvider = paymentBusProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.promotionsRepositoryProvider = promotionsRepositoryProvider;
    this.paymentRepositoryProvider = paymentRepositoryProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.controlsBusProvider = controlsBusProvider;
    this.determinePromotionBundlePaymentUseCaseProvider = determinePromotionBundlePaymentUseCaseProvider;
    this.busProvider = busProvider;
    this.payWallV2analyticsInteractorProvider = payWallV2analyticsInteractorProvider;
    this.membershipAnalyticsInteractorProvider = membershipAnalyticsInteractorProvider;
  }

  /**
   * Java evaluates the arguments left to right, so the providers are queried in the order they are
   * written, from subscriptionRepositoryProvider to membershipAnalyticsInteractorProvider. If one
   * throws, the providers after it are never called and no view model is built. Whether repeated
   * calls share dependency instances depends only on what each provider returns.
   */
  @Override
  public FreeTrialPaywallV2ViewModel get() {
    return newInstance(subscriptionRepositoryProvider.get(), determinePaymentUseCaseProvider.get(), experimentsRepositoryProvider.get(), paymentBusProvider.get(), accountRepositoryProvider.get(), promotionsRepositoryProvider.get(), paymentRepositoryProvider.get(), analyticsRepositoryProvider.get(), controlsBusProvider.get(), determinePromotionBundlePaymentUseCaseProvider.get(), busProvider.get(), payWallV2analyticsInteractorProvider.get(), membershipAnalyticsInteractorProvider.get());
  }

  /**
   * Static entry point that does the same as the public constructor. The parameters must stay in
   * the same order as the fields so that each provider reaches its matching slot.
   */
  public static FreeTrialPaywallV2ViewModel_Factory create(
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<DeterminePaymentUseCase> determinePaymentUseCaseProvider,
      Provider<ExperimentsRepository> experimentsRepositoryProvider,
      Provider<PaymentBus> paymentBusProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<PromotionsRepository> promotionsRepositoryProvider,
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<ControlsBus> controlsBusProvider,
      Provider<DeterminePromotionBundlePaymentUseCase> determinePromotionBundlePaymentUseCaseProvider,
      Provider<PremiumBus> busProvider,
      Provider<FreeTrialPayWallV2AnalyticsInteractor> payWallV2analyticsInteractorProvider,
      Provider<MembershipAnalyticsInteractor> membershipAnalyticsInteractorProvider) {
    return new FreeTrialPaywallV2ViewModel_Factory(subscriptionRepositoryProvider, determinePaymentUseCaseProvider, experimentsRepositoryProvider, paymentBusProvider, accountRepositoryProvider, promotionsRepositoryProvider, paymentRepositoryProvider, analyticsRepositoryProvider, controlsBusProvider, determinePromotionBundlePaymentUseCaseProvider, busProvider, payWallV2analyticsInteractorProvider, membershipAnalyticsInteractorProvider);
  }

  /**
   * Builds the view model directly from ready-made dependencies and skips the providers entirely,
   * which is useful where the instances are already at hand. The arguments are passed by position,
   * so reordering parameters here, in get or in create must be done in all three places together.
   */
  public static FreeTrialPaywallV2ViewModel newInstance(
      SubscriptionRepository subscriptionRepository,
      DeterminePaymentUseCase determinePaymentUseCase,
      ExperimentsRepository experimentsRepository, PaymentBus paymentBus,
      AccountRepository accountRepository, PromotionsRepository promotionsRepository,
      PaymentRepository paymentRepository, AnalyticsRepository analyticsRepository,
      ControlsBus controlsBus,
      DeterminePromotionBundlePaymentUseCase determinePromotionBundlePaymentUseCase,
      PremiumBus bus,
      FreeTrialPayWallV2AnalyticsInteractor payWallV2analyticsInteractor,
      MembershipAnalyticsInteractor membershipAnalyticsInteractor) {
    return new FreeTrialPaywallV2ViewModel(subscriptionRepository, determinePaymentUseCase, experimentsRepository, paymentBus, accountRepository, promotionsRepository, paymentRepository, analyticsRepository, controlsBus, determinePromotionBundlePaymentUseCase, bus, payWallV2analyticsInteractor, membershipAnalyticsInteractor);
  }
}
