/*
 * Implements GPayBraintreeHelperFactory. It holds a payment repository provider obtained through
 * the @Inject constructor and returns a new GPayBraintreeHelper, built from the given options
 * alone, on each create call.
 */
package com.jalmevel.android.payment;

import com.jalmevel.android.repositories.PaymentRepositoryRefactored;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Creates one GPayBraintreeHelper per call from caller-supplied options.
 */
public final class GPayBraintreeHelper_AssistedFactory implements GPayBraintreeHelperFactory {
  private final Provider<PaymentRepositoryRefactored> paymentRepositoryRefactored;

  /**
   * Stores the provider without calling get.
   */
  @Inject
  public GPayBraintreeHelper_AssistedFactory(Provider<PaymentRepositoryRefactored> paymentRepositoryRefactored) {
    this.paymentRepositoryRefactored = paymentRepositoryRefactored;
  }

  @Override
  public GPayBraintreeHelper create(GPayBraintreeHelper.Companion.GPayHelperOptions options) {
    return new GPayBraintreeHelper(options);
  }
}
