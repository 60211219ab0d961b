package com.jalmevel.android.payment;

import com.jalmevel.android.repositories.PaymentRepositoryRefactored;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Creates one GPayBraintreeHelper per call from caller-supplied options plus the payment
 * repository.
 */
public final class GPayBraintreeHelper_AssistedFactory implements GPayBraintreeHelper.Factory {
  private final Provider<PaymentRepositoryRefactored> paymentRepositoryRefactored;

  @Inject
  public GPayBraintreeHelper_AssistedFactory(Provider<PaymentRepositoryRefactored> paymentRepositoryRefactored) {
    this.paymentRepositoryRefactored = paymentRepositoryRefactored;
  }

  @Override
  public GPayBraintreeHelper create(GPayBraintreeHelper.Companion.GPayHelperOptions options) {
    // The repository is resolved from its provider on each create call rather than once at
    // construction.
    return new GPayBraintreeHelper(options, paymentRepositoryRefactored.get());
  }
}
