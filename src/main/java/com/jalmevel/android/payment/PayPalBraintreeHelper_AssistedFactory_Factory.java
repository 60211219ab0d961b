/*
 * Supplies PayPalBraintreeHelper_AssistedFactory objects. The constructor or the static create
 * captures one payment repository provider, and each get call hands that same provider to
 * newInstance, which returns a new factory. The empty ScopeMetadata marks the binding unscoped,
 * matching the fresh instance per call.
 */
package com.jalmevel.android.payment;

import com.jalmevel.android.repositories.PaymentRepositoryRefactored;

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
    "rawtypes"
})
public final class PayPalBraintreeHelper_AssistedFactory_Factory implements Factory<PayPalBraintreeHelper_AssistedFactory> {
  private final Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider;

  public PayPalBraintreeHelper_AssistedFactory_Factory(
      Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider) {
    this.paymentRepositoryRefactoredProvider = paymentRepositoryRefactoredProvider;
  }

  @Override
  public PayPalBraintreeHelper_AssistedFactory get() {
    // The provider goes over unresolved, so this call builds no repository.
    return newInstance(paymentRepositoryRefactoredProvider);
  }

  // Same as the constructor; it is static so callers need no instance.
  public static PayPalBraintreeHelper_AssistedFactory_Factory create(
      Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider) {
    return new PayPalBraintreeHelper_AssistedFactory_Factory(paymentRepositoryRefactoredProvider);
  }

  public static PayPalBraintreeHelper_AssistedFactory newInstance(
      Provider<PaymentRepositoryRefactored> paymentRepositoryRefactored) {
    return new PayPalBraintreeHelper_AssistedFactory(paymentRepositoryRefactored);
  }
}
