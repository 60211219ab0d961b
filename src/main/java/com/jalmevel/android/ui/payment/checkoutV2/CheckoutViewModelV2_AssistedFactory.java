/*
 * Builds CheckoutViewModelV2 instances from a DeterminePaymentParams that the caller supplies at
 * creation time, plus 21 dependencies taken from javax.inject Providers. The injecting constructor
 * only stores one Provider per dependency. Nothing is resolved until create runs, which then calls
 * get on every provider and passes the params followed by the results to the view model
 * constructor. Beyond those providers the factory holds no state, so each create call is
 * independent of the others.
 */
package com.jalmevel.android.ui.payment.checkoutV2;

import com.jalmevel.android.prefs.PaymentPrefs;
import com.jalmevel.android.repositories.PaymentRepositoryRefactored;
import com.jalmevel.android.repositories.SubscriptionRepositoryRefactored;
import com.jalmevel.android.repositories.legacy.AnalyticsRepository;
import com.jalmevel.android.repositories.legacy.ProductRepository;
import com.jalmevel.android.repositories.legacy.PromotionsRepository;
import com.jalmevel.android.repositories.legacy.SubscriptionRepository;
import com.jalmevel.android.repositories.legacy.payment.PaymentRepository;
import com.jalmevel.android.ui.family_plan.FamilyPlanFormatter;
import com.jalmevel.android.ui.payment.expired_payment.ExpiredPaymentAnalyticsInteractor;
import com.jalmevel.android.ui.paywall.MembershipFormatter;
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.FreeTrialPayWallV3AnalyticsInteractor;
import com.jalmevel.android.ui.productflow.PurchaseAnalyticsInteractor;
import com.jalmevel.android.use_cases.membership.IncentiveOfferBannerUseCase;
import com.jalmevel.android.use_cases.membership.IncentiveOfferUseCase;
import com.jalmevel.android.use_cases.membership.MemberUpgradeOfferBannerUseCase;
import com.jalmevel.android.use_cases.membership.MembershipCheckoutUseCase;
import com.jalmevel.android.use_cases.payments.GetStripePaymentMethodSetupTokenUseCase;
import com.jalmevel.android.use_cases.product_flow.CompletePaymentUseCase;
import com.jalmevel.android.use_cases.product_flow.DeterminePaymentParams;
import com.jalmevel.android.use_cases.product_flow.DeterminePaymentUseCase;
import com.jalmevel.android.use_cases.product_flow.DeterminePromotionBundlePaymentUseCase;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Implementing the nested Factory interface lets code that holds only that interface create a view
 * model with runtime params. The other constructor arguments come from the injection graph.
 */
public final class CheckoutViewModelV2_AssistedFactory implements CheckoutViewModelV2.Factory {
  /**
   * Each field holds a Provider rather than an instance, so this factory resolves nothing at
   * construction and stays cheap to build even when the dependencies are not.
   */
  private final Provider<ProductRepository> productRepository;

  private final Provider<AnalyticsRepository> analyticsRepository;

  private final Provider<FreeTrialPayWallV3AnalyticsInteractor> freeTrialV3Analytics;

  /**
   * The legacy and the refactored payment repositories are separate providers and are both handed
   * to the view model. Neither one stands in for the other here.
   */
  private final Provider<PaymentRepository> paymentRepository;

  private final Provider<PaymentRepositoryRefactored> paymentRepositoryRefactored;

  private final Provider<SubscriptionRepository> subscriptionRepository;

  private final Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryRefactored;

  private final Provider<DeterminePaymentUseCase> determinePaymentUseCase;

  private final Provider<MembershipCheckoutUseCase> membershipCheckoutUseCase;

  private final Provider<CompletePaymentUseCase> completePaymentUseCase;

  private final Provider<MembershipFormatter> membershipFormatter;

  private final Provider<FamilyPlanFormatter> familyFormatter;

  private final Provider<IncentiveOfferBannerUseCase> incentiveOfferBannerUseCase;

  private final Provider<MemberUpgradeOfferBannerUseCase> memberUpgradeOfferBannerUseCase;

  private final Provider<IncentiveOfferUseCase> incentiveOfferUseCase;

  private final Provider<PromotionsRepository> promotionsRepository;

  private final Provider<DeterminePromotionBundlePaymentUseCase> determinePromotionBundlePaymentUseCase;

  private final Provider<ExpiredPaymentAnalyticsInteractor> expiredPaymentAnalyticsInteractor;

  private final Provider<PurchaseAnalyticsInteractor> purchaseAnalyticsInteractor;

  /**
   * Like every other field, this is final and is assigned exactly once, in the constructor.
   */
  private final Provider<GetStripePaymentMethodSetupTokenUseCase> getStripePaymentMethodSetupTokenUseCase;

  private final Provider<PaymentPrefs> paymentPrefs;

  /**
   * The injector calls this with one provider per dependency. Adding a dependency means adding a
   * field, a parameter here, an assignment below, and an argument in create at the position the
   * view model constructor expects.
   */
  @Inject
  public CheckoutViewModelV2_AssistedFactory(Provider<ProductRepository> productRepository,
      Provider<AnalyticsRepository> analyticsRepository,
      Provider<FreeTrialPayWallV3AnalyticsInteractor> freeTrialV3Analytics,
      Provider<PaymentRepository> paymentRepository,
      Provider<PaymentRepositoryRefactored> paymentRepositoryRefactored,
      Provider<SubscriptionRepository> subscriptionRepository,
      Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryRefactored,
      Provider<DeterminePaymentUseCase> determinePaymentUseCase,
      Provider<MembershipCheckoutUseCase> membershipCheckoutUseCase,
      Provider<CompletePaymentUseCase> completePaymentUseCase,
      Provider<MembershipFormatter> membershipFormatter,
      Provider<FamilyPlanFormatter> familyFormatter,
      Provider<IncentiveOfferBannerUseCase> incentiveOfferBannerUseCase,
      Provider<MemberUpgradeOfferBannerUseCase> memberUpgradeOfferBannerUseCase,
      Provider<IncentiveOfferUseCase> incentiveOfferUseCase,
      Provider<PromotionsRepository> promotionsRepository,
      Provider<DeterminePromotionBundlePaymentUseCase> determinePromotionBundlePaymentUseCase,
      Provider<ExpiredPaymentAnalyticsInteractor> expiredPaymentAnalyticsInteractor,
      Provider<PurchaseAnalyticsInteractor> purchaseAnalyticsInteractor,
      Provider<GetStripePaymentMethodSetupTokenUseCase> getStripePaymentMethodSetupTokenUseCase,
      Provider<PaymentPrefs> paymentPrefs) {
    // Only references are stored. No get call and no null check happen here, so a faulty binding
    // surfaces only when create runs.
    this.productRepository = productRepository;
    this.analyticsRepository = analyticsRepository;
    this.freeTrialV3Analytics = freeTrialV3Analytics;
    this.paymentRepository = paymentRepository;
    this.paymentRepositoryRefactored = paymentRepositoryRefactored;
    this.subscriptionRepository = subscriptionRepository;
    this.subscriptionRepositoryRefactored = subscriptionRepositoryRefactored;
    this.determinePaymentUseCase = determinePaymentUseCase;
    this.membershipCheckoutUseCase = membershipCheckoutUseCase;
    this.completePaymentUseCase = completePaymentUseCase;
    this.membershipFormatter = membershipFormatter;
    this.familyFormatter = familyFormatter;
    this.incentiveOfferBannerUseCase = incentiveOfferBannerUseCase;
    this.memberUpgradeOfferBannerUseCase = memberUpgradeOfferBannerUseCase;
    this.incentiveOfferUseCase = incentiveOfferUseCase;
    this.promotionsRepository = promotionsRepository;
    this.determinePromotionBundlePaymentUseCase = determinePromotionBundlePaymentUseCase;
    this.expiredPaymentAnalyticsInteractor = expiredPaymentAnalyticsInteractor;
    this.purchaseAnalyticsInteractor = purchaseAnalyticsInteractor;
    this.getStripePaymentMethodSetupTokenUseCase = getStripePaymentMethodSetupTokenUseCase;
    this.paymentPrefs = paymentPrefs;
  }

  /**
   * Each call makes a new view model and calls get on all 21 providers once. Two calls therefore
   * make 42 get calls. Whether two view models share, say, one PaymentRepository depends on how
   * that type's binding is scoped, not on this factory.
   */
  @Override
  public CheckoutViewModelV2 create(DeterminePaymentParams param) {
    // Arguments are matched by position, so this order must follow the CheckoutViewModelV2
    // constructor's parameter list exactly. The caller's param goes first and the provider results
    // follow in field order.
    return new CheckoutViewModelV2(param, productRepository.get(), analyticsRepository.get(), freeTrialV3Analytics.get(), paymentRepository.get(), paymentRepositoryRefactored.get(), subscriptionRepository.get(), subscriptionRepositoryRefactored.get(), determinePaymentUseCase.get(), membershipCheckoutUseCase.get(), completePaymentUseCase.get(), membershipFormatter.get(), familyFormatter.get(), incentiveOfferBannerUseCase.get(), memberUpgradeOfferBannerUseCase.get(), incentiveOfferUseCase.get(), promotionsRepository.get(), determinePromotionBundlePaymentUseCase.get(), expiredPaymentAnalyticsInteractor.get(), purchaseAnalyticsInteractor.get(), getStripePaymentMethodSetupTokenUseCase.get(), paymentPrefs.get());
  }
}
