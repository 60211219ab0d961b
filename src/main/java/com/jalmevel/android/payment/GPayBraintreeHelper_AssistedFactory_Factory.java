/*
 * Supplies GPayBraintreeHelper_AssistedFactory objects. The constructor or the static create keeps
 * one payment repository provider, and get passes that provider, unresolved, to newInstance, which
 * builds a new factory each time. Nothing here calls the provider's get.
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
public final class GPayBraintreeHelper_AssistedFactory_Factory implements Factory<GPayBraintreeHelper_AssistedFactory> {
  private final Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider;

  public GPayBraintreeHelper_AssistedFactory_Factory(
      Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider) {
    this.paymentRepositoryRefactoredProvider = paymentRepositoryRefactoredProvider;
  }

  @Override
  public GPayBraintreeHelper_AssistedFactory get() {
    // Because the provider itself is passed, not its value, calling get here never creates a
    // PaymentRepositoryRefactored.
    return newInstance(paymentRepositoryRefactoredProvider);
  }

  public static GPayBraintreeHelper_AssistedFactory_Factory create(
      Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider) {
    return new GPayBraintreeHelper_AssistedFactory_Factory(paymentRepositoryRefactoredProvider);
  }

  // Lets callers build the factory from a provider without going through this wrapper.
  public static GPayBraintreeHelper_AssistedFactory newInstance(
      Provider<PaymentRepositoryRefactored> paymentRepositoryRefactored) {
    return new GPayBraintreeHelper_AssistedFactory(paymentRepositoryRefactored);
  }
}
