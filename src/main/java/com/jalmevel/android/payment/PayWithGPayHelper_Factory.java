/*
 * Constructs PayWithGPayHelper objects for the dependency injector from nine providers: the
 * payment, analytics, add-on product, promotions, subscription and account repositories, a
 * PurchaseAnalyticsInteractor, and two use cases. The constructor only stores the providers, and
 * nothing is resolved until get() is called. Each get() resolves every provider in turn and passes
 * the results to newInstance, which calls the helper's constructor, so every call yields a new
 * helper. The empty ScopeMetadata shows the binding carries no scope.
 */
package com.jalmevel.android.payment;

import com.jalmevel.android.repositories.AddOnProductsRepository;
import com.jalmevel.android.repositories.legacy.AccountRepository;
import com.jalmevel.android.repositories.legacy.AnalyticsRepository;
import com.jalmevel.android.repositories.legacy.PromotionsRepository;
import com.jalmevel.android.repositories.legacy.SubscriptionRepository;
import com.jalmevel.android.repositories.legacy.payment.PaymentRepository;
import com.jalmevel.android.ui.productflow.PurchaseAnalyticsInteractor;
import com.jalmevel.android.use_cases.payments.PayForBundleUseCase;
import com.jalmevel.android.use_cases.refer_friend.ReportOrderForRAFUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PayWithGPayHelper_Factory implements Factory<PayWithGPayHelper> {
  /**
   * There is one provider per constructor parameter of PayWithGPayHelper, and the fields are
   * declared in the same order that get() passes them on.
   */
  private final Provider<PaymentRepository> paymentRepositoryProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private final Provider<AddOnProductsRepository> addOnProductsRepositoryProvider;

  private final Provider<PromotionsRepository> promotionsRepositoryProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<PurchaseAnalyticsInteractor> purchaseAnalyticsInteractorProvider;

  private final Provider<ReportOrderForRAFUseCase> reportOrderForRAFUseCaseProvider;

  private final Provider<PayForBundleUseCase> payForBundleUseCaseProvider;

  /**
   * Stores the providers without calling them, so creating the factory does not construct any
   * dependency yet.
   */
  public PayWithGPayHelper_Factory(Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<AddOnProductsRepository> addOnProductsRepositoryProvider,
      Provider<PromotionsRepository> promotionsRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<PurchaseAnalyticsInteractor> purchaseAnalyticsInteractorProvider,
      Provider<ReportOrderForRAFUseCase> reportOrderForRAFUseCaseProvider,
      Provider<PayForBundleUseCase> payForBundleUseCaseProvider) {
    this.paymentRepositoryProvider = paymentRepositoryProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.addOnProductsRepositoryProvider = addOnProductsRepositoryProvider;
    this.promotionsRepositoryProvider = promotionsRepositoryProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.purchaseAnalyticsInteractorProvider = purchaseAnalyticsInteractorProvider;
    this.reportOrderForRAFUseCaseProvider = reportOrderForRAFUseCaseProvider;
    this.payForBundleUseCaseProvider = payForBundleUseCaseProvider;
  }

  @Override
  public PayWithGPayHelper get() {
    // Providers are resolved left to right in constructor-parameter order. If one of them throws,
    // the later ones are never called and no helper is built. Each value comes straight from its
    // provider, so whether two helpers share the same PaymentRepository or PayForBundleUseCase
    // depends on how that provider is scoped, not on this factory.
    return newInstance(paymentRepositoryProvider.get(), analyticsRepositoryProvider.get(), addOnProductsRepositoryProvider.get(), promotionsRepositoryProvider.get(), subscriptionRepositoryProvider.get(), accountRepositoryProvider.get(), purchaseAnalyticsInteractorProvider.get(), reportOrderForRAFUseCaseProvider.get(), payForBundleUseCaseProvider.get());
  }

  /**
   * Static entry point equivalent to calling the constructor with the same nine providers in the
   * same order; it adds no checks or caching.
   */
  public static PayWithGPayHelper_Factory create(
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<AddOnProductsRepository> addOnProductsRepositoryProvider,
      Provider<PromotionsRepository> promotionsRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<PurchaseAnalyticsInteractor> purchaseAnalyticsInteractorProvider,
      Provider<ReportOrderForRAFUseCase> reportOrderForRAFUseCaseProvider,
      Provider<PayForBundleUseCase> payForBundleUseCaseProvider) {
    return new PayWithGPayHelper_Factory(paymentRepositoryProvider, analyticsRepositoryProvider, addOnProductsRepositoryProvider, promotionsRepositoryProvider, subscriptionRepositoryProvider, accountRepositoryProvider, purchaseAnalyticsInteractorProvider, reportOrderForRAFUseCaseProvider, payForBundleUseCaseProvider);
  }

  /**
   * Builds a helper from values that are already resolved, bypassing the providers. The argument
   * order mirrors PayWithGPayHelper's constructor. Any change to that constructor's parameters has
   * to be repeated here, in get(), in create(), in the constructor above and in the field list, or
   * this class no longer compiles.
   */
  public static PayWithGPayHelper newInstance(PaymentRepository paymentRepository,
      AnalyticsRepository analyticsRepository, AddOnProductsRepository addOnProductsRepository,
      PromotionsRepository promotionsRepository, SubscriptionRepository subscriptionRepository,
      AccountRepository accountRepository, PurchaseAnalyticsInteractor purchaseAnalyticsInteractor,
      ReportOrderForRAFUseCase reportOrderForRAFUseCase, PayForBundleUseCase payForBundleUseCase) {
    return new PayWithGPayHelper(paymentRepository, analyticsRepository, addOnProductsRepository, promotionsRepository, subscriptionRepository, accountRepository, purchaseAnalyticsInteractor, reportOrderForRAFUseCase, payForBundleUseCase);
  }
}
