/*
 * Supplies GetPaymentMethodsUseCase instances whose only dependency is
 * PaymentRepositoryRefactored, read from one provider on each get call.
 */
package com.jalmevel.android.use_cases.refactored_product_flow.checkout;

import com.jalmevel.android.repositories.PaymentRepositoryRefactored;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetPaymentMethodsUseCase_Factory implements Factory<GetPaymentMethodsUseCase> {
  private final Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider;

  public GetPaymentMethodsUseCase_Factory(
      Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider) {
    // The provider is stored as given; a null here surfaces only as a NullPointerException when
    // get runs.
    this.paymentRepositoryRefactoredProvider = paymentRepositoryRefactoredProvider;
  }

  @Override
  public GetPaymentMethodsUseCase get() {
    // Nothing is cached, so repeated calls return different use case objects.
    return newInstance(paymentRepositoryRefactoredProvider.get());
  }

  /**
   * Equivalent to calling the constructor directly.
   */
  public static GetPaymentMethodsUseCase_Factory create(
      Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider) {
    return new GetPaymentMethodsUseCase_Factory(paymentRepositoryRefactoredProvider);
  }

  public static GetPaymentMethodsUseCase newInstance(
      PaymentRepositoryRefactored paymentRepositoryRefactored) {
    // Passes the repository through unchanged.
    return new GetPaymentMethodsUseCase(paymentRepositoryRefactored);
  }
}
