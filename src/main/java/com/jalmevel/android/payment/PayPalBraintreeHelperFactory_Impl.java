/*
 * Implements PayPalBraintreeHelperFactory for Dagger: each create(options) call hands the caller's
 * PayPalHelperOptions to a PayPalBraintreeHelper_Factory and returns the new PayPalBraintreeHelper
 * it builds, and the static create wraps one implementation so its Provider keeps returning that
 * object.
 */
package com.jalmevel.android.payment;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class PayPalBraintreeHelperFactory_Impl implements PayPalBraintreeHelperFactory {
  private final PayPalBraintreeHelper_Factory delegateFactory;

  public PayPalBraintreeHelperFactory_Impl(PayPalBraintreeHelper_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public PayPalBraintreeHelper create(PayPalBraintreeHelper.Companion.PayPalHelperOptions options) {
    return delegateFactory.get(options);
  }

  public static Provider<PayPalBraintreeHelperFactory> create(
      PayPalBraintreeHelper_Factory delegateFactory) {
    return InstanceFactory.create(new PayPalBraintreeHelperFactory_Impl(delegateFactory));
  }

}
