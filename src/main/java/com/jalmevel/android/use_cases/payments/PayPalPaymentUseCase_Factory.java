/*
 * Assembles PayPalPaymentUseCase from eleven providers: subscriptions, both payment repositories,
 * bundle payment, add-on products, promotions, analytics, account, two analytics interactors and
 * ReportOrderForRAFUseCase. The constructor and create only store the providers. get() resolves
 * all eleven in declaration order and passes them to newInstance, which calls the use case
 * constructor. PayForBundleUseCase is itself a use case, so its provider can be a
 * PayForBundleUseCase_Factory, and resolving this factory then builds that use case as well.
 */
package com.jalmevel.android.use_cases.payments;

import com.jalmevel.android.repositories.AddOnProductsRepository;
import com.jalmevel.android.repositories.PaymentRepositoryRefactored;
import com.jalmevel.android.repositories.legacy.AccountRepository;
import com.jalmevel.android.repositories.legacy.AnalyticsRepository;
import com.jalmevel.android.repositories.legacy.PromotionsRepository;
import com.jalmevel.android.repositories.legacy.SubscriptionRepository;
import com.jalmevel.android.repositories.legacy.payment.PaymentRepository;
import com.jalmevel.android.ui.payment.expired_payment.ExpiredPaymentAnalyticsInteractor;
import com.jalmevel.android.ui.productflow.PurchaseAnalyticsInteractor;
import com.jalmevel.android.use_cases.refer_friend.ReportOrderForRAFUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class PayPalPaymentUseCase_Factory implements Factory<PayPalPaymentUseCase> {
  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<PaymentRepository> paymentRepositoryProvider;

  private final Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider;

  // This provider supplies another use case rather than a repository; when it is backed by
  // PayForBundleUseCase_Factory, each get() here also resolves that factory's four payment
  // dependencies.
  private final Provider<PayForBundleUseCase> payForBundleUseCaseProvider;

  private final Provider<AddOnProductsRepository> addOnProductsRepositoryProvider;

  private final Provider<PromotionsRepository> promotionsRepositoryProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  // The two interactors come from ui packages, so building this use case also requires those
  // UI-side analytics classes to be bound in the graph.
  private final Provider<ExpiredPaymentAnalyticsInteractor> expiredPaymentAnalyticsInteractorProvider;

  private final Provider<PurchaseAnalyticsInteractor> purchaseAnalyticsInteractorProvider;

  // This is the last argument; keep it last in the constructor, get(), create and newInstance,
  // since all four parameter lists must stay aligned by position.
  private final Provider<ReportOrderForRAFUseCase> reportOrderForRAFUseCaseProvider;

  // The eleven parameters each have a distinct Provider type, so the type checker rejects them in
  // the wrong order. The body only assigns fields and performs no lookups.
  public PayPalPaymentUseCase_Factory(
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider,
      Provider<PayForBundleUseCase> payForBundleUseCaseProvider,
      Provider<AddOnProductsRepository> addOnProductsRepositoryProvider,
      Provider<PromotionsRepository> promotionsRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<ExpiredPaymentAnalyticsInteractor> expiredPaymentAnalyticsInteractorProvider,
      Provider<PurchaseAnalyticsInteractor> purchaseAnalyticsInteractorProvider,
      Provider<ReportOrderForRAFUseCase> reportOrderForRAFUseCaseProvider) {
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.paymentRepositoryProvider = paymentRepositoryProvider;
    this.paymentRepositoryRefactoredProvider = paymentRepositoryRefactoredProvider;
    this.payForBundleUseCaseProvider = payForBundleUseCaseProvider;
    this.addOnProductsRepositoryProvider = addOnProductsRepositoryProvider;
    this.promotionsRepositoryProvider = promotionsRepositoryProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.expiredPaymentAnalyticsInteractorProvider = expiredPaymentAnalyticsInteractorProvider;
    this.purchaseAnalyticsInteractorProvider = purchaseAnalyticsInteractorProvider;
    this.reportOrderForRAFUseCaseProvider = reportOrderForRAFUseCaseProvider;
  }

  @Override
  public PayPalPaymentUseCase get() {
    // Resolves every dependency on each call, including the nested PayForBundleUseCase, so the
    // returned use case is new each time. Arguments are evaluated left to right, so a failing
    // provider prevents all later ones from being queried.
    return newInstance(subscriptionRepositoryProvider.get(), paymentRepositoryProvider.get(), paymentRepositoryRefactoredProvider.get(), payForBundleUseCaseProvider.get(), addOnProductsRepositoryProvider.get(), promotionsRepositoryProvider.get(), analyticsRepositoryProvider.get(), accountRepositoryProvider.get(), expiredPaymentAnalyticsInteractorProvider.get(), purchaseAnalyticsInteractorProvider.get(), reportOrderForRAFUseCaseProvider.get());
  }

  // Static entry point for wiring code; it is equivalent to calling the constructor with the same
  // eleven providers in the same order.
  public static PayPalPaymentUseCase_Factory create(
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider,
      Provider<PayForBundleUseCase> payForBundleUseCaseProvider,
      Provider<AddOnProductsRepository> addOnProductsRepositoryProvider,
      Provider<PromotionsRepository> promotionsRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<ExpiredPaymentAnalyticsInteractor> expiredPaymentAnalyticsInteractorProvider,
      Provider<PurchaseAnalyticsInteractor> purchaseAnalyticsInteractorProvider,
      Provider<ReportOrderForRAFUseCase> reportOrderForRAFUseCaseProvider) {
    return new PayPalPaymentUseCase_Factory(subscriptionRepositoryProvider, paymentRepositoryProvider, paymentRepositoryRefactoredProvider, payForBundleUseCaseProvider, addOnProductsRepositoryProvider, promotionsRepositoryProvider, analyticsRepositoryProvider, accountRepositoryProvider, expiredPaymentAnalyticsInteractorProvider, purchaseAnalyticsInteractorProvider, reportOrderForRAFUseCaseProvider);
  }

  // Bypasses the providers entirely when all eleven collaborators are already built, and is the
  // only place in this class that calls the use case constructor.
  public static PayPalPaymentUseCase newInstance(SubscriptionRepository subscriptionRepository,
      PaymentRepository paymentRepository, PaymentRepositoryRefactored paymentRepositoryRefactored,
      PayForBundleUseCase payForBundleUseCase, AddOnProductsRepository addOnProductsRepository,
      PromotionsRepository promotionsRepository, AnalyticsRepository analyticsRepository,
      AccountRepository accountRepository,
      ExpiredPaymentAnalyticsInteractor expiredPaymentAnalyticsInteractor,
      PurchaseAnalyticsInteractor purchaseAnalyticsInteractor,
      ReportOrderForRAFUseCase reportOrderForRAFUseCase) {
    return new PayPalPaymentUseCase(subscriptionRepository, paymentRepository, paymentRepositoryRefactored, payForBundleUseCase, addOnProductsRepository, promotionsRepository, analyticsRepository, accountRepository, expiredPaymentAnalyticsInteractor, purchaseAnalyticsInteractor, reportOrderForRAFUseCase);
  }
}
