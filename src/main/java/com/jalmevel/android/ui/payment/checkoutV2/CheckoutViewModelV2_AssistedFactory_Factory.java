/*
 * Supplies a CheckoutViewModelV2_AssistedFactory through Dagger's Factory interface by holding
 * twenty-one Providers for the checkout screen's repositories, use cases, formatters, analytics
 * interactors and payment preferences. The static create method builds this factory from those
 * Providers. Its get() forwards them through newInstance, and newInstance hands them on unchanged
 * to the assisted factory's constructor. No dependency is resolved here: the Provider objects
 * themselves travel along this path, so each dependency is obtained only when the assisted factory
 * later asks its Provider. The only state is the final Provider fields, set once in the
 * constructor and read by get().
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
import com.jalmevel.android.use_cases.product_flow.DeterminePaymentUseCase;
import com.jalmevel.android.use_cases.product_flow.DeterminePromotionBundlePaymentUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The scope and qualifier markers carry no values, so this binding has no scope and its
 * dependencies carry no qualifiers. Nothing here caches the assisted factory, so each get() call
 * builds a fresh one.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CheckoutViewModelV2_AssistedFactory_Factory implements Factory<CheckoutViewModelV2_AssistedFactory> {
  /**
   * Every field holds a Provider rather than an instance, so keeping one costs nothing until a
   * later caller invokes its get(). All twenty-one fields are final and are read only by get().
   */
  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private final Provider<FreeTrialPayWallV3AnalyticsInteractor> freeTrialV3AnalyticsProvider;

  private final Provider<PaymentRepository> paymentRepositoryProvider;

  /**
   * The refactored payment repository is held alongside the other PaymentRepository, and the two
   * subscription repositories below are held the same way. Each one travels to its own constructor
   * slot, so neither replaces the other here.
   */
  private final Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryRefactoredProvider;

  private final Provider<DeterminePaymentUseCase> determinePaymentUseCaseProvider;

  private final Provider<MembershipCheckoutUseCase> membershipCheckoutUseCaseProvider;

  private final Provider<CompletePaymentUseCase> completePaymentUseCaseProvider;

  private final Provider<MembershipFormatter> membershipFormatterProvider;

  private final Provider<FamilyPlanFormatter> familyFormatterProvider;

  private final Provider<IncentiveOfferBannerUseCase> incentiveOfferBannerUseCaseProvider;

  private final Provider<MemberUpgradeOfferBannerUseCase> memberUpgradeOfferBannerUseCaseProvider;

  private final Provider<IncentiveOfferUseCase> incentiveOfferUseCaseProvider;

  private final Provider<PromotionsRepository> promotionsRepositoryProvider;

  private final Provider<DeterminePromotionBundlePaymentUseCase> determinePromotionBundlePaymentUseCaseProvider;

  private final Provider<ExpiredPaymentAnalyticsInteractor> expiredPaymentAnalyticsInteractorProvider;

  private final Provider<PurchaseAnalyticsInteractor> purchaseAnalyticsInteractorProvider;

  private final Provider<GetStripePaymentMethodSetupTokenUseCase> getStripePaymentMethodSetupTokenUseCaseProvider;

  /**
   * This is the last of the Providers, and it is also the final argument in every call below. Its
   * position must stay in step with the constructor's parameter order.
   */
  private final Provider<PaymentPrefs> paymentPrefsProvider;

  /**
   * Takes the twenty-one Providers in a fixed order that create, get and newInstance all repeat.
   * Adding or removing a dependency means changing the field list, this parameter list and all
   * three argument lists together, or the calls will not compile.
   */
  public CheckoutViewModelV2_AssistedFactory_Factory(
      Provider<ProductRepository> productRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<FreeTrialPayWallV3AnalyticsInteractor> freeTrialV3AnalyticsProvider,
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryRefactoredProvider,
      Provider<DeterminePaymentUseCase> determinePaymentUseCaseProvider,
      Provider<MembershipCheckoutUseCase> membershipCheckoutUseCaseProvider,
      Provider<CompletePaymentUseCase> completePaymentUseCaseProvider,
      Provider<MembershipFormatter> membershipFormatterProvider,
      Provider<FamilyPlanFormatter> familyFormatterProvider,
      Provider<IncentiveOfferBannerUseCase> incentiveOfferBannerUseCaseProvider,
      Provider<MemberUpgradeOfferBannerUseCase> memberUpgradeOfferBannerUseCaseProvider,
      Provider<IncentiveOfferUseCase> incentiveOfferUseCaseProvider,
      Provider<PromotionsRepository> promotionsRepositoryProvider,
      Provider<DeterminePromotionBundlePaymentUseCase> determinePromotionBundlePaymentUseCaseProvider,
      Provider<ExpiredPaymentAnalyticsInteractor> expiredPaymentAnalyticsInteractorProvider,
      Provider<PurchaseAnalyticsInteractor> purchaseAnalyticsInteractorProvider,
      Provider<GetStripePaymentMethodSetupTokenUseCase> getStripePaymentMethodSetupTokenUseCaseProvider,
      Provider<PaymentPrefs> paymentPrefsProvider) {
    // Each assignment stores one Provider reference as given. The constructor does no other work,
    // so building this factory never touches any dependency.
    this.productRepositoryProvider = productRepositoryProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.freeTrialV3AnalyticsProvider = freeTrialV3AnalyticsProvider;
    this.paymentRepositoryProvider = paymentRepositoryProvider;
    this.paymentRepositoryRefactoredProvider = paymentRepositoryRefactoredProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.subscriptionRepositoryRefactoredProvider = subscriptionRepositoryRefactoredProvider;
    this.determinePaymentUseCaseProvider = determinePaymentUseCaseProvider;
    this.membershipCheckoutUseCaseProvider = membershipCheckoutUseCaseProvider;
    this.completePaymentUseCaseProvider = completePaymentUseCaseProvider;
    this.membershipFormatterProvider = membershipFormatterProvider;
    this.familyFormatterProvider = familyFormatterProvider;
    this.incentiveOfferBannerUseCaseProvider = incentiveOfferBannerUseCaseProvider;
    this.memberUpgradeOfferBannerUseCaseProvider = memberUpgradeOfferBannerUseCaseProvider;
    this.incentiveOfferUseCaseProvider = incentiveOfferUseCaseProvider;
    this.promotionsRepositoryProvider = promotionsRepositoryProvider;
    this.determinePromotionBundlePaymentUseCaseProvider = determinePromotionBundlePaymentUseCaseProvider;
    this.expiredPaymentAnalyticsInteractorProvider = expiredPaymentAnalyticsInteractorProvider;
    this.purchaseAnalyticsInteractorProvider = purchaseAnalyticsInteractorProvider;
    this.getStripePaymentMethodSetupTokenUseCaseProvider = getStripePaymentMethodSetupTokenUseCaseProvider;
    this.paymentPrefsProvider = paymentPrefsProvider;
  }

  /**
   * Builds a new assisted factory on every call by passing the stored Providers, in constructor
   * order, to newInstance. For example, two calls to get() give two distinct
   * CheckoutViewModelV2_AssistedFactory objects that share the same twenty-one Provider
   * references. Whatever each Provider returns then decides whether those two objects also share
   * dependencies.
   */
  @Override
  public CheckoutViewModelV2_AssistedFactory get() {
    // The fields are passed as Providers, not through their get() methods, which keeps dependency
    // creation deferred until the assisted factory needs a value.
    return newInstance(productRepositoryProvider, analyticsRepositoryProvider, freeTrialV3AnalyticsProvider, paymentRepositoryProvider, paymentRepositoryRefactoredProvider, subscriptionRepositoryProvider, subscriptionRepositoryRefactoredProvider, determinePaymentUseCaseProvider, membershipCheckoutUseCaseProvider, completePaymentUseCaseProvider, membershipFormatterProvider, familyFormatterProvider, incentiveOfferBannerUseCaseProvider, memberUpgradeOfferBannerUseCaseProvider, incentiveOfferUseCaseProvider, promotionsRepositoryProvider, determinePromotionBundlePaymentUseCaseProvider, expiredPaymentAnalyticsInteractorProvider, purchaseAnalyticsInteractorProvider, getStripePaymentMethodSetupTokenUseCaseProvider, paymentPrefsProvider);
  }

  /**
   * Static entry point that only wraps the constructor. It takes the same Providers in the same
   * order and returns a factory whose get() can then be called any number of times.
   */
  public static CheckoutViewModelV2_AssistedFactory_Factory create(
      Provider<ProductRepository> productRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<FreeTrialPayWallV3AnalyticsInteractor> freeTrialV3AnalyticsProvider,
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryRefactoredProvider,
      Provider<DeterminePaymentUseCase> determinePaymentUseCaseProvider,
      Provider<MembershipCheckoutUseCase> membershipCheckoutUseCaseProvider,
      Provider<CompletePaymentUseCase> completePaymentUseCaseProvider,
      Provider<MembershipFormatter> membershipFormatterProvider,
      Provider<FamilyPlanFormatter> familyFormatterProvider,
      Provider<IncentiveOfferBannerUseCase> incentiveOfferBannerUseCaseProvider,
      Provider<MemberUpgradeOfferBannerUseCase> memberUpgradeOfferBannerUseCaseProvider,
      Provider<IncentiveOfferUseCase> incentiveOfferUseCaseProvider,
      Provider<PromotionsRepository> promotionsRepositoryProvider,
      Provider<DeterminePromotionBundlePaymentUseCase> determinePromotionBundlePaymentUseCaseProvider,
      Provider<ExpiredPaymentAnalyticsInteractor> expiredPaymentAnalyticsInteractorProvider,
      Provider<PurchaseAnalyticsInteractor> purchaseAnalyticsInteractorProvider,
      Provider<GetStripePaymentMethodSetupTokenUseCase> getStripePaymentMethodSetupTokenUseCaseProvider,
      Provider<PaymentPrefs> paymentPrefsProvider) {
    // Arguments go straight through in declaration order. Every parameter is a Provider of a
    // different type, so a swapped pair would fail to compile rather than wire the wrong
    // dependency.
    return new CheckoutViewModelV2_AssistedFactory_Factory(productRepositoryProvider, analyticsRepositoryProvider, freeTrialV3AnalyticsProvider, paymentRepositoryProvider, paymentRepositoryRefactoredProvider, subscriptionRepositoryProvider, subscriptionRepositoryRefactoredProvider, determinePaymentUseCaseProvider, membershipCheckoutUseCaseProvider, completePaymentUseCaseProvider, membershipFormatterProvider, familyFormatterProvider, incentiveOfferBannerUseCaseProvider, memberUpgradeOfferBannerUseCaseProvider, incentiveOfferUseCaseProvider, promotionsRepositoryProvider, determinePromotionBundlePaymentUseCaseProvider, expiredPaymentAnalyticsInteractorProvider, purchaseAnalyticsInteractorProvider, getStripePaymentMethodSetupTokenUseCaseProvider, paymentPrefsProvider);
  }

  /**
   * Lets a caller build the assisted factory directly from Providers, without first making this
   * factory; get() is just this method applied to the stored fields. The parameter names drop the
   * Provider suffix, but the values are still Providers, so no dependency is created by this call.
   */
  public static CheckoutViewModelV2_AssistedFactory newInstance(
      Provider<ProductRepository> productRepository,
      Provider<AnalyticsRepository> analyticsRepository,
      Provider<FreeTrialPayWallV3AnalyticsInteractor> freeTrialV3Analytics,
      Provider<PaymentRepository> paymentRepository,
      Provider<PaymentRepositoryRefactored> paymentRepositoryRefactored,
      Provider<SubscriptionRepository> subscriptionRepository,
      Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryRefactored,
      Provider<DeterminePaymentUseCase> determinePaymentUseCase,
      Provider<MembershipCheckoutUseCase> membershipCheckoutUseCase,
      Provider<CompletePaymentUseCase> completePaymentUseCase,
      Provider<MembershipFormatter> membershipFormatter, Provider<FamilyPlanFormatter> familyFormatter,
      Provider<IncentiveOfferBannerUseCase> incentiveOfferBannerUseCase,
      Provider<MemberUpgradeOfferBannerUseCase> memberUpgradeOfferBannerUseCase,
      Provider<IncentiveOfferUseCase> incentiveOfferUseCase,
      Provider<PromotionsRepository> promotionsRepository,
      Provider<DeterminePromotionBundlePaymentUseCase> determinePromotionBundlePaymentUseCase,
      Provider<ExpiredPaymentAnalyticsInteractor> expiredPaymentAnalyticsInteractor,
      Provider<PurchaseAnalyticsInteractor> purchaseAnalyticsInteractor,
      Provider<GetStripePaymentMethodSetupTokenUseCase> getStripePaymentMethodSetupTokenUseCase,
      Provider<PaymentPrefs> paymentPrefs) {
    // Passes all twenty-one Providers, unchanged and in declaration order, to the assisted
    // factory's constructor, so any change in that constructor's parameter order must be mirrored
    // here.
    return new CheckoutViewModelV2_AssistedFactory(productRepository, analyticsRepository, freeTrialV3Analytics, paymentRepository, paymentRepositoryRefactored, subscriptionRepository, subscriptionRepositoryRefactored, determinePaymentUseCase, membershipCheckoutUseCase, completePaymentUseCase, membershipFormatter, familyFormatter, incentiveOfferBannerUseCase, memberUpgradeOfferBannerUseCase, incentiveOfferUseCase, promotionsRepository, determinePromotionBundlePaymentUseCase, expiredPaymentAnalyticsInteractor, purchaseAnalyticsInteractor, getStripePaymentMethodSetupTokenUseCase, paymentPrefs);
  }
}
