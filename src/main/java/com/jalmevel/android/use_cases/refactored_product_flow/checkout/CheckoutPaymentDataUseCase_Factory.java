/*
 * Supplies CheckoutPaymentDataUseCase instances by resolving three providers, for the legacy
 * PaymentRepository, PaymentRepositoryRefactored and the legacy SubscriptionRepository, and
 * passing them to the use case constructor. get resolves the providers and constructs on each
 * call, while newInstance skips the providers for callers that already hold the three objects.
 */
package com.jalmevel.android.use_cases.refactored_product_flow.checkout;

import com.jalmevel.android.repositories.PaymentRepositoryRefactored;
import com.jalmevel.android.repositories.legacy.SubscriptionRepository;
import com.jalmevel.android.repositories.legacy.payment.PaymentRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CheckoutPaymentDataUseCase_Factory implements Factory<CheckoutPaymentDataUseCase> {
  /**
   * The legacy and refactored payment repositories are distinct types, so mixing up their
   * positions in the argument lists below would not compile.
   */
  private final Provider<PaymentRepository> paymentRepositoryProvider;

  private final Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  public CheckoutPaymentDataUseCase_Factory(Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider) {
    this.paymentRepositoryProvider = paymentRepositoryProvider;
    this.paymentRepositoryRefactoredProvider = paymentRepositoryRefactoredProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
  }

  @Override
  public CheckoutPaymentDataUseCase get() {
    // Each call yields a new use case; whether the three repositories are shared between calls
    // depends only on what the providers return.
    return newInstance(paymentRepositoryProvider.get(), paymentRepositoryRefactoredProvider.get(), subscriptionRepositoryProvider.get());
  }

  public static CheckoutPaymentDataUseCase_Factory create(
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider) {
    return new CheckoutPaymentDataUseCase_Factory(paymentRepositoryProvider, paymentRepositoryRefactoredProvider, subscriptionRepositoryProvider);
  }

  public static CheckoutPaymentDataUseCase newInstance(PaymentRepository paymentRepository,
      PaymentRepositoryRefactored paymentRepositoryRefactored,
      SubscriptionRepository subscriptionRepository) {
    // A null argument is passed straight through, since nothing here checks it.
    return new CheckoutPaymentDataUseCase(paymentRepository, paymentRepositoryRefactored, subscriptionRepository);
  }
}
