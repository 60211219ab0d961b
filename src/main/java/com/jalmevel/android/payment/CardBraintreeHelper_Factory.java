/*
 * Builds CardBraintreeHelper objects from options given at call time rather than taken from the
 * dependency graph; get() and the static newInstance() both construct a new helper on every call,
 * so nothing is cached here.
 */
package com.jalmevel.android.payment;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CardBraintreeHelper_Factory {
  public CardBraintreeHelper get(CardBraintreeHelper.Companion.CardHelperOptions helperOptions) {
    return newInstance(helperOptions);
  }

  public static CardBraintreeHelper_Factory create() {
    return new CardBraintreeHelper_Factory();
  }

  public static CardBraintreeHelper newInstance(CardBraintreeHelper.Companion.CardHelperOptions helperOptions) {
    return new CardBraintreeHelper(helperOptions);
  }
}
