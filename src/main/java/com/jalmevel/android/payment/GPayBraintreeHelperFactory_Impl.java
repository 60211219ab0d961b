/*
 * Implements GPayBraintreeHelperFactory for Dagger: create(options) forwards the caller's
 * GPayHelperOptions to a GPayBraintreeHelper_Factory, which returns a new GPayBraintreeHelper,
 * while the static create wraps one implementation so its Provider always returns that same
 * object.
 */
package com.jalmevel.android.payment;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class GPayBraintreeHelperFactory_Impl implements GPayBraintreeHelperFactory {
  private final GPayBraintreeHelper_Factory delegateFactory;

  public GPayBraintreeHelperFactory_Impl(GPayBraintreeHelper_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public GPayBraintreeHelper create(GPayBraintreeHelper.Companion.GPayHelperOptions options) {
    return delegateFactory.get(options);
  }

  public static Provider<GPayBraintreeHelperFactory> create(
      GPayBraintreeHelper_Factory delegateFactory) {
    return InstanceFactory.create(new GPayBraintreeHelperFactory_Impl(delegateFactory));
  }

}
