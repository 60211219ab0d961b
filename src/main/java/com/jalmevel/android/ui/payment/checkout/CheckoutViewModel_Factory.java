/*
 * Builds CheckoutViewModel objects from sixteen dependencies. These are repositories for products,
 * analytics, payments, subscriptions, promotions, orders and add-on products, use cases that
 * determine and complete a payment or a membership checkout, two formatters, and analytics
 * interactors. The constructor and create() only store one Provider per dependency. get() resolves
 * all sixteen in a fixed order and hands them to newInstance, which calls the view model's
 * constructor. The constructor, create and newInstance must keep the same argument order as
 * CheckoutViewModel's own constructor, since values are passed by position.
 */
package com.jalmevel.android.ui.payment.checkout;

import com.jalmevel.android.repositories.AddOnProductsRepository;
import com.jalmevel.android.repositories.legacy.AnalyticsRepository;
import com.jalmevel.android.repositories.legacy.OrderRepository;
import com.jalmevel.android.repositories.legacy.ProductRepository;
import com.jalmevel.android.repositories.legacy.PromotionsRepository;
import com.jalmevel.android.repositories.legacy.SubscriptionRepository;
import com.jalmevel.android.repositories.legacy.payment.PaymentRepository;
import com.jalmevel.android.ui.family_plan.FamilyPlanFormatter;
import com.jalmevel.android.ui.payment.expired_payment.ExpiredPaymentAnalyticsInteractor;
import com.jalmevel.android.ui.paywall.MembershipFormatter;
import com.jalmevel.android.ui.paywall.membership.FreeTrialPayWallV3AnalyticsInteractor;
import com.jalmevel.android.ui.productflow.PurchaseAnalyticsInteractor;
import com.jalmevel.android.use_cases.membership.MembershipCheckoutUseCase;
import com.jalmevel.android.use_cases.product_flow.CompletePaymentUseCase;
import com.jalmevel.android.use_cases.product_flow.DeterminePaymentUseCase;
import com.jalmevel.android.use_cases.product_flow.DeterminePromotionBundlePaymentUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The empty ScopeMetadata carries no scope name, and get() itself keeps no cache: every call
 * constructs a new CheckoutViewModel.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CheckoutViewModel_Factory implements Factory<CheckoutViewModel> {
  /**
   * Each field holds a provider, not a value; the dependency is fetched only when get() runs, so a
   * provider that fails surfaces at view-model creation rather than here.
   */
  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  /**
   * Named freeTrialV3AnalyticsProvider, but in newInstance its value becomes the
   * freeTrialV3AnalyticsInteractor argument.
   */
  private final Provider<FreeTrialPayWallV3AnalyticsInteractor> freeTrialV3AnalyticsProvider;

  /**
   * PaymentRepository and SubscriptionRepository sit fourth and fifth in every argument list;
   * get() resolves them right after the free-trial analytics interactor.
   */
  private final Provider<PaymentRepository> paymentRepositoryProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<DeterminePaymentUseCase> determinePaymentUseCaseProvider;

  private final Provider<MembershipCheckoutUseCase> membershipCheckoutUseCaseProvider;

  private final Provider<CompletePaymentUseCase> completePaymentUseCaseProvider;

  private final Provider<MembershipFormatter> membershipFormatterProvider;

  private final Provider<FamilyPlanFormatter> familyFormatterProvider;

  private final Provider<PromotionsRepository> promotionsRepositoryProvider;

  /**
   * The order repository is twelfth in all argument lists, between the promotions repository and
   * the promotion bundle use case.
   */
  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<DeterminePromotionBundlePaymentUseCase> determinePromotionBundlePaymentUseCaseProvider;

  private final Provider<AddOnProductsRepository> addOnProductsRepositoryProvider;

  private final Provider<ExpiredPaymentAnalyticsInteractor> expiredPaymentAnalyticsInteractorProvider;

  /**
   * Last of the sixteen providers, and last in every argument list. Adding a dependency means
   * appending it consistently to the fields, constructor, create, get and newInstance.
   */
  private final Provider<PurchaseAnalyticsInteractor> purchaseAnalyticsInteractorProvider;

  public CheckoutViewModel_Factory(Provider<ProductRepository> productRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<FreeTrialPayWallV3AnalyticsInteractor> freeTrialV3AnalyticsProvider,
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<DeterminePaymentUseCase> determinePaymentUseCaseProvider,
      Provider<MembershipCheckoutUseCase> membershipCheckoutUseCaseProvider,
      Provider<CompletePaymentUseCase> completePaymentUseCaseProvider,
      Provider<MembershipFormatter> membershipFormatterProvider,
      Provider<FamilyPlanFormatter> familyFormatterProvider,
      Provider<PromotionsRepository> promotionsRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<DeterminePromotionBundlePaymentUseCase> determinePromotionBundlePaymentUseCaseProvider,
      Provider<AddOnProductsRepository> addOnProductsRepositoryProvider,
      Provider<ExpiredPaymentAnalyticsInteractor> expiredPaymentAnalyticsInteractorProvider,
      Provider<PurchaseAnalyticsInteractor> purchaseAnalyticsInteractorProvider) {
    // Plain assignments with no null checks; a null provider is stored and only fails with a
    // NullPointerException when get() calls it.
    this.productRepositoryProvider = productRepositoryProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.freeTrialV3AnalyticsProvider = freeTrialV3AnalyticsProvider;
    this.paymentRepositoryProvider = paymentRepositoryProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.determinePaymentUseCaseProvider = determinePaymentUseCaseProvider;
    this.membershipCheckoutUseCaseProvider = membershipCheckoutUseCaseProvider;
    this.completePaymentUseCaseProvider = completePaymentUseCaseProvider;
    this.membershipFormatterProvider = membershipFormatterProvider;
    this.familyFormatterProvider = familyFormatterProvider;
    this.promotionsRepositoryProvider = promotionsRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.determinePromotionBundlePaymentUseCaseProvider = determinePromotionBundlePaymentUseCaseProvider;
    this.addOnProductsRepositoryProvider = addOnProductsRepositoryProvider;
    this.expiredPaymentAnalyticsInteractorProvider = expiredPaymentAnalyticsInteractorProvider;
    this.purchaseAnalyticsInteractorProvider = purchaseAnalyticsInteractorProvider;
  }

  /**
   * Every call returns a distinct CheckoutViewModel; whether its dependencies are shared between
   * calls is decided by each provider, not by this method.
   */
  @Override
  public CheckoutViewModel get() {
    // Java evaluates the sixteen provider.get() calls left to right, so productRepository is
    // resolved first and purchaseAnalyticsInteractor last. If, say, the eighth call
    // (completePaymentUseCaseProvider) throws, the first seven values are already fetched but no
    // view model is built.
    return newInstance(productRepositoryProvider.get(), analyticsRepositoryProvider.get(), freeTrialV3AnalyticsProvider.get(), paymentRepositoryProvider.get(), subscriptionRepositoryProvider.get(), determinePaymentUseCaseProvider.get(), membershipCheckoutUseCaseProvider.get(), completePaymentUseCaseProvider.get(), membershipFormatterProvider.get(), familyFormatterProvider.get(), promotionsRepositoryProvider.get(), orderRepositoryProvider.get(), determinePromotionBundlePaymentUseCaseProvider.get(), addOnProductsRepositoryProvider.get(), expiredPaymentAnalyticsInteractorProvider.get(), purchaseAnalyticsInteractorProvider.get());
  }

  /**
   * Static counterpart of the constructor, returning this concrete factory type; it stores the
   * sixteen providers and resolves none.
   */
  public static CheckoutViewModel_Factory create(
      Provider<ProductRepository> productRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<FreeTrialPayWallV3AnalyticsInteractor> freeTrialV3AnalyticsProvider,
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<DeterminePaymentUseCase> determinePaymentUseCaseProvider,
      Provider<MembershipCheckoutUseCase> membershipCheckoutUseCaseProvider,
      Provider<CompletePaymentUseCase> completePaymentUseCaseProvider,
      Provider<MembershipFormatter> membershipFormatterProvider,
      Provider<FamilyPlanFormatter> familyFormatterProvider,
      Provider<PromotionsRepository> promotionsRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<DeterminePromotionBundlePaymentUseCase> determinePromotionBundlePaymentUseCaseProvider,
      Provider<AddOnProductsRepository> addOnProductsRepositoryProvider,
      Provider<ExpiredPaymentAnalyticsInteractor> expiredPaymentAnalyticsInteractorProvider,
      Provider<PurchaseAnalyticsInteractor> purchaseAnalyticsInteractorProvider) {
    // Argument order here must match the constructor's; since all sixteen types differ, swapping
    // two positions fails to compile rather than miswiring.
    return new CheckoutViewModel_Factory(productRepositoryProvider, analyticsRepositoryProvider, freeTrialV3AnalyticsProvider, paymentRepositoryProvider, subscriptionRepositoryProvider, determinePaymentUseCaseProvider, membershipCheckoutUseCaseProvider, completePaymentUseCaseProvider, membershipFormatterProvider, familyFormatterProvider, promotionsRepositoryProvider, orderRepositoryProvider, determinePromotionBundlePaymentUseCaseProvider, addOnProductsRepositoryProvider, expiredPaymentAnalyticsInteractorProvider, purchaseAnalyticsInteractorProvider);
  }

  /**
   * Usable without any providers when the caller already holds the sixteen objects. It adds no
   * checks, so whatever is passed, null included, goes straight to the CheckoutViewModel
   * constructor.
   */
  public static CheckoutViewModel newInstance(ProductRepository productRepository,
      AnalyticsRepository analyticsRepository,
      FreeTrialPayWallV3AnalyticsInteractor freeTrialV3AnalyticsInteractor,
      PaymentRepository paymentRepository, SubscriptionRepository subscriptionRepository,
      DeterminePaymentUseCase determinePaymentUseCase,
      MembershipCheckoutUseCase membershipCheckoutUseCase,
      CompletePaymentUseCase completePaymentUseCase, MembershipFormatter membershipFormatter,
      FamilyPlanFormatter familyFormatter, PromotionsRepository promotionsRepository,
      OrderRepository orderRepository,
      DeterminePromotionBundlePaymentUseCase determinePromotionBundlePaymentUseCase,
      AddOnProductsRepository addOnProductsRepository,
      ExpiredPaymentAnalyticsInteractor expiredPaymentAnalyticsInteractor,
      PurchaseAnalyticsInteractor purchaseAnalyticsInteractor) {
    // Example: the object passed as familyFormatter lands in the constructor's tenth position,
    // right after membershipFormatter and before promotionsRepository.
    return new CheckoutViewModel(productRepository, analyticsRepository, freeTrialV3AnalyticsInteractor, paymentRepository, subscriptionRepository, determinePaymentUseCase, membershipCheckoutUseCase, completePaymentUseCase, membershipFormatter, familyFormatter, promotionsRepository, orderRepository, determinePromotionBundlePaymentUseCase, addOnProductsRepository, expiredPaymentAnalyticsInteractor, purchaseAnalyticsInteractor);
  }
}
