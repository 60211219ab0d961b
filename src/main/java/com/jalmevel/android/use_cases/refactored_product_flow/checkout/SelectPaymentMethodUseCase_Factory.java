/*
 * Supplies SelectPaymentMethodUseCase objects, whose single dependency is the refactored payment
 * repository. get() reads that provider and passes the result to newInstance(), returning a new
 * use case on every call.
 */
package com.jalmevel.android.use_cases.refactored_product_flow.checkout;

import com.jalmevel.android.repositories.PaymentRepositoryRefactored;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SelectPaymentMethodUseCase_Factory implements Factory<SelectPaymentMethodUseCase> {
  private final Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider;

  public SelectPaymentMethodUseCase_Factory(
      Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider) {
    this.paymentRepositoryRefactoredProvider = paymentRepositoryRefactoredProvider;
  }

  public static SelectPaymentMethodUseCase_Factory create(
      Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider) {
    return new SelectPaymentMethodUseCase_Factory(paymentRepositoryRefactoredProvider);
  }

  public static SelectPaymentMethodUseCase newInstance(
      PaymentRepositoryRefactored paymentRepositoryRefactored) {
    return new SelectPaymentMethodUseCase(paymentRepositoryRefactored);
  }

  @Override
  public SelectPaymentMethodUseCase get() {
    // The repository provider is read on each get(), so a null or failing provider only shows up
    // here, not when create() is called.
    return newInstance(paymentRepositoryRefactoredProvider.get());
  }
}
