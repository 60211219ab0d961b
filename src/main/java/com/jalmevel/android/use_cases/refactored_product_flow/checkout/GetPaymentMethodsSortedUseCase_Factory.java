/*
 * Supplies GetPaymentMethodsSortedUseCase instances built from the refactored payment repository
 * and the refactored subscription repository. get resolves both providers on each call and
 * forwards them to newInstance, so each call yields a distinct use case object.
 */
package com.jalmevel.android.use_cases.refactored_product_flow.checkout;

import com.jalmevel.android.repositories.PaymentRepositoryRefactored;
import com.jalmevel.android.repositories.SubscriptionRepositoryRefactored;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetPaymentMethodsSortedUseCase_Factory implements Factory<GetPaymentMethodsSortedUseCase> {
  private final Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider;

  /**
   * The field name drops the Refactored suffix, but the provider supplies
   * SubscriptionRepositoryRefactored, unlike the legacy SubscriptionRepository used by the payment
   * data factory.
   */
  private final Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryProvider;

  public GetPaymentMethodsSortedUseCase_Factory(
      Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider,
      Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryProvider) {
    this.paymentRepositoryRefactoredProvider = paymentRepositoryRefactoredProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
  }

  @Override
  public GetPaymentMethodsSortedUseCase get() {
    // Resolution order is payment first, subscription second; if either provider throws, no use
    // case is built.
    return newInstance(paymentRepositoryRefactoredProvider.get(), subscriptionRepositoryProvider.get());
  }

  public static GetPaymentMethodsSortedUseCase_Factory create(
      Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider,
      Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryProvider) {
    return new GetPaymentMethodsSortedUseCase_Factory(paymentRepositoryRefactoredProvider, subscriptionRepositoryProvider);
  }

  /**
   * The two parameters have different types, so passing them in the wrong order would not compile.
   */
  public static GetPaymentMethodsSortedUseCase newInstance(
      PaymentRepositoryRefactored paymentRepositoryRefactored,
      SubscriptionRepositoryRefactored subscriptionRepositoryRefactored) {
    return new GetPaymentMethodsSortedUseCase(paymentRepositoryRefactored, subscriptionRepositoryRefactored);
  }
}
