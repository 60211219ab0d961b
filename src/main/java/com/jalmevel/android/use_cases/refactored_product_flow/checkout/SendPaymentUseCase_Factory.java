/*
 * Provides SendPaymentUseCase instances to dependency injection from four providers: the payment,
 * account and promotion repositories and the purchase analytics interactor. The providers are
 * stored at construction, resolved one by one in get, and passed to newInstance, which runs the
 * SendPaymentUseCase constructor. Because Factory extends Provider, an instance of this factory
 * can be handed to CompleteOrderUseCase_Factory as its Provider<SendPaymentUseCase>.
 */
package com.jalmevel.android.use_cases.refactored_product_flow.checkout;

import com.jalmevel.android.repositories.AccountRepositoryRefactored;
import com.jalmevel.android.repositories.PaymentRepositoryRefactored;
import com.jalmevel.android.repositories.PromotionRepositoryRefactored;
import com.jalmevel.android.ui.productflow.PurchaseAnalyticsInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class SendPaymentUseCase_Factory implements Factory<SendPaymentUseCase> {
  private final Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider;

  private final Provider<AccountRepositoryRefactored> accountRepositoryRefactoredProvider;

  private final Provider<PromotionRepositoryRefactored> promotionRepositoryRefactoredProvider;

  private final Provider<PurchaseAnalyticsInteractor> purchaseAnalyticsInteractorProvider;

  /**
   * Keeps the providers as given; nothing is looked up or validated until get.
   */
  public SendPaymentUseCase_Factory(
      Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider,
      Provider<AccountRepositoryRefactored> accountRepositoryRefactoredProvider,
      Provider<PromotionRepositoryRefactored> promotionRepositoryRefactoredProvider,
      Provider<PurchaseAnalyticsInteractor> purchaseAnalyticsInteractorProvider) {
    this.paymentRepositoryRefactoredProvider = paymentRepositoryRefactoredProvider;
    this.accountRepositoryRefactoredProvider = accountRepositoryRefactoredProvider;
    this.promotionRepositoryRefactoredProvider = promotionRepositoryRefactoredProvider;
    this.purchaseAnalyticsInteractorProvider = purchaseAnalyticsInteractorProvider;
  }

  @Override
  public SendPaymentUseCase get() {
    // Each call resolves all four providers anew and always yields a new SendPaymentUseCase.
    // Repeated calls share a repository only if its provider keeps returning the same object.
    return newInstance(paymentRepositoryRefactoredProvider.get(), accountRepositoryRefactoredProvider.get(), promotionRepositoryRefactoredProvider.get(), purchaseAnalyticsInteractorProvider.get());
  }

  public static SendPaymentUseCase_Factory create(
      Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider,
      Provider<AccountRepositoryRefactored> accountRepositoryRefactoredProvider,
      Provider<PromotionRepositoryRefactored> promotionRepositoryRefactoredProvider,
      Provider<PurchaseAnalyticsInteractor> purchaseAnalyticsInteractorProvider) {
    return new SendPaymentUseCase_Factory(paymentRepositoryRefactoredProvider, accountRepositoryRefactoredProvider, promotionRepositoryRefactoredProvider, purchaseAnalyticsInteractorProvider);
  }

  /**
   * Bypasses the providers for callers that already hold the four dependencies. get funnels
   * through here as well, so construction stays in one place.
   */
  public static SendPaymentUseCase newInstance(
      PaymentRepositoryRefactored paymentRepositoryRefactored,
      AccountRepositoryRefactored accountRepositoryRefactored,
      PromotionRepositoryRefactored promotionRepositoryRefactored,
      PurchaseAnalyticsInteractor purchaseAnalyticsInteractor) {
    return new SendPaymentUseCase(paymentRepositoryRefactored, accountRepositoryRefactored, promotionRepositoryRefactored, purchaseAnalyticsInteractor);
  }
}
