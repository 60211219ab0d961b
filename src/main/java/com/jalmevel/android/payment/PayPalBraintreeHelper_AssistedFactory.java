package com.jalmevel.android.payment;

import com.jalmevel.android.repositories.PaymentRepositoryRefactored;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Creates one PayPalBraintreeHelper per call from caller-supplied options plus the payment
 * repository.
 */
public final class PayPalBraintreeHelper_AssistedFactory implements PayPalBraintreeHelper.Factory {
  private final Provider<PaymentRepositoryRefactored> paymentRepositoryRefactored;

  @Inject
  public PayPalBraintreeHelper_AssistedFactory(
      Provider<PaymentRepositoryRefactored> paymentRepositoryRefactored) {
    this.paymentRepositoryRefactored = paymentRepositoryRefactored;
  }

  @Override
  public PayPalBraintreeHelper create(PayPalBraintreeHelper.Companion.PayPalHelperOptions options) {
    // The repository is looked up through its provider on every create call, not held from
    // construction.
    return new PayPalBraintreeHelper(options, paymentRepositoryRefactored.get());
  }
}
