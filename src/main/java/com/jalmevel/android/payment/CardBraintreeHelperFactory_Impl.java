/*
 * Implements CardBraintreeHelperFactory for Dagger by passing each caller's CardHelperOptions to a
 * CardBraintreeHelper_Factory, which builds a new CardBraintreeHelper; the static create wraps one
 * implementation so the returned Provider hands back that same object every time.
 */
package com.jalmevel.android.payment;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class CardBraintreeHelperFactory_Impl implements CardBraintreeHelperFactory {
  private final CardBraintreeHelper_Factory delegateFactory;

  public CardBraintreeHelperFactory_Impl(CardBraintreeHelper_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public CardBraintreeHelper create(CardBraintreeHelper.Companion.CardHelperOptions options) {
    return delegateFactory.get(options);
  }

  public static Provider<CardBraintreeHelperFactory> create(
      CardBraintreeHelper_Factory delegateFactory) {
    return InstanceFactory.create(new CardBraintreeHelperFactory_Impl(delegateFactory));
  }

}
