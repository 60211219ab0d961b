/*
 * Produces PayPalBraintreeHelper objects from PayPalHelperOptions passed in per call; get() defers
 * to the static newInstance(), and each call constructs a fresh helper, keeping no instance.
 */
package com.jalmevel.android.payment;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PayPalBraintreeHelper_Factory {
  public PayPalBraintreeHelper get(PayPalBraintreeHelper.Companion.PayPalHelperOptions helperOptions) {
    return newInstance(helperOptions);
  }

  public static PayPalBraintreeHelper_Factory create() {
    return new PayPalBraintreeHelper_Factory();
  }

  public static PayPalBraintreeHelper newInstance(PayPalBraintreeHelper.Companion.PayPalHelperOptions helperOptions) {
    return new PayPalBraintreeHelper(helperOptions);
  }
}
