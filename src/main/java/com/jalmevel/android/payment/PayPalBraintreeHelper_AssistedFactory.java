/*
 * Implements PayPalBraintreeHelperFactory. The @Inject constructor stores a payment repository
 * provider, and each create call returns a new PayPalBraintreeHelper constructed from the given
 * options only.
 */
package com.jalmevel.android.payment;

import com.jalmevel.android.repositories.PaymentRepositoryRefactored;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Creates one PayPalBraintreeHelper per call from caller-supplied options.
 */
public final class PayPalBraintreeHelper_AssistedFactory implements PayPalBraintreeHelperFactory {
  private final Provider<PaymentRepositoryRefactored> paymentRepositoryRefactored;

  @Inject
  public PayPalBraintreeHelper_AssistedFactory(
      Provider<PaymentRepositoryRefactored> paymentRepositoryRefactored) {
    this.paymentRepositoryRefactored = paymentRepositoryRefactored;
  }

  @Override
  public PayPalBraintreeHelper create(PayPalBraintreeHelper.Companion.PayPalHelperOptions options) {
    // Options are passed through unchanged, with no null check in this method.
    return new PayPalBraintreeHelper(options);
  }
}
