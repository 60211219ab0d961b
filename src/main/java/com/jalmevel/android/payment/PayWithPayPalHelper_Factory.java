/*
 * Constructs PayWithPayPalHelper objects for the dependency injector from nine providers: the
 * subscription, payment, analytics, add-on product, promotions and account repositories, the
 * expired-payment and purchase analytics interactors, and a PayPalPaymentUseCase. Construction
 * only records the providers. get() resolves all of them at once and hands the values to
 * newInstance, which calls the helper's constructor, so each get() returns a separate helper. The
 * empty ScopeMetadata marks the binding as unscoped, and the factory holds no state beyond its
 * providers.
 */
package com.jalmevel.android.payment;

import com.jalmevel.android.repositories.AddOnProductsRepository;
import com.jalmevel.android.repositories.legacy.AccountRepository;
import com.jalmevel.android.repositories.legacy.AnalyticsRepository;
import com.jalmevel.android.repositories.legacy.PromotionsRepository;
import com.jalmevel.android.repositories.legacy.SubscriptionRepository;
import com.jalmevel.android.repositories.legacy.payment.PaymentRepository;
import com.jalmevel.android.ui.payment.expired_payment.ExpiredPaymentAnalyticsInteractor;
import com.jalmevel.android.ui.productflow.PurchaseAnalyticsInteractor;
import com.jalmevel.android.use_cases.payments.PayPalPaymentUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PayWithPayPalHelper_Factory implements Factory<PayWithPayPalHelper> {
  /**
   * The fields follow PayWithPayPalHelper's parameter order, which starts with the subscription
   * repository, unlike the Google Pay factory where the payment repository comes first.
   */
  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<PaymentRepository> paymentRepositoryProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private final Provider<AddOnProductsRepository> addOnProductsRepositoryProvider;

  private final Provider<PromotionsRepository> promotionsRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<ExpiredPaymentAnalyticsInteractor> expiredPaymentAnalyticsInteractorProvider;

  private final Provider<PurchaseAnalyticsInteractor> purchaseAnalyticsInteractorProvider;

  private final Provider<PayPalPaymentUseCase> payPalPaymentUseCaseProvider;

  /**
   * Only assigns the providers; no dependency is created or checked here, so a provider that fails
   * shows up only on the first get().
   */
  public PayWithPayPalHelper_Factory(
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<AddOnProductsRepository> addOnProductsRepositoryProvider,
      Provider<PromotionsRepository> promotionsRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<ExpiredPaymentAnalyticsInteractor> expiredPaymentAnalyticsInteractorProvider,
      Provider<PurchaseAnalyticsInteractor> purchaseAnalyticsInteractorProvider,
      Provider<PayPalPaymentUseCase> payPalPaymentUseCaseProvider) {
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.paymentRepositoryProvider = paymentRepositoryProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.addOnProductsRepositoryProvider = addOnProductsRepositoryProvider;
    this.promotionsRepositoryProvider = promotionsRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.expiredPaymentAnalyticsInteractorProvider = expiredPaymentAnalyticsInteractorProvider;
    this.purchaseAnalyticsInteractorProvider = purchaseAnalyticsInteractorProvider;
    this.payPalPaymentUseCaseProvider = payPalPaymentUseCaseProvider;
  }

  @Override
  public PayWithPayPalHelper get() {
    // Resolution runs left to right, starting with the subscription repository and ending with the
    // PayPal use case. A provider that throws stops the chain before the helper is constructed,
    // and the providers after it are not touched. Every call asks each provider again, so fresh or
    // shared dependencies depend entirely on each provider's own scoping.
    return newInstance(subscriptionRepositoryProvider.get(), paymentRepositoryProvider.get(), analyticsRepositoryProvider.get(), addOnProductsRepositoryProvider.get(), promotionsRepositoryProvider.get(), accountRepositoryProvider.get(), expiredPaymentAnalyticsInteractorProvider.get(), purchaseAnalyticsInteractorProvider.get(), payPalPaymentUseCaseProvider.get());
  }

  /**
   * Static counterpart to the constructor, taking the providers in the identical order; component
   * code can use it to obtain the factory without calling new.
   */
  public static PayWithPayPalHelper_Factory create(
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<AddOnProductsRepository> addOnProductsRepositoryProvider,
      Provider<PromotionsRepository> promotionsRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<ExpiredPaymentAnalyticsInteractor> expiredPaymentAnalyticsInteractorProvider,
      Provider<PurchaseAnalyticsInteractor> purchaseAnalyticsInteractorProvider,
      Provider<PayPalPaymentUseCase> payPalPaymentUseCaseProvider) {
    return new PayWithPayPalHelper_Factory(subscriptionRepositoryProvider, paymentRepositoryProvider, analyticsRepositoryProvider, addOnProductsRepositoryProvider, promotionsRepositoryProvider, accountRepositoryProvider, expiredPaymentAnalyticsInteractorProvider, purchaseAnalyticsInteractorProvider, payPalPaymentUseCaseProvider);
  }

  /**
   * Creates the helper directly from resolved values, for callers that already hold the
   * dependencies. Its parameter order is the contract with PayWithPayPalHelper's constructor.
   * Adding, removing or reordering a dependency there means updating this method, get(), create(),
   * the constructor and the fields together.
   */
  public static PayWithPayPalHelper newInstance(SubscriptionRepository subscriptionRepository,
      PaymentRepository paymentRepository, AnalyticsRepository analyticsRepository,
      AddOnProductsRepository addOnProductsRepository, PromotionsRepository promotionsRepository,
      AccountRepository accountRepository,
      ExpiredPaymentAnalyticsInteractor expiredPaymentAnalyticsInteractor,
      PurchaseAnalyticsInteractor purchaseAnalyticsInteractor,
      PayPalPaymentUseCase payPalPaymentUseCase) {
    return new PayWithPayPalHelper(subscriptionRepository, paymentRepository, analyticsRepository, addOnProductsRepository, promotionsRepository, accountRepository, expiredPaymentAnalyticsInteractor, purchaseAnalyticsInteractor, payPalPaymentUseCase);
  }
}
