/*
 * Makes GPayBraintreeHelper instances from GPayHelperOptions supplied by the caller; get() just
 * forwards to the static newInstance(), and both build a new helper on each call with nothing
 * cached.
 */
package com.jalmevel.android.payment;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GPayBraintreeHelper_Factory {
  public GPayBraintreeHelper get(GPayBraintreeHelper.Companion.GPayHelperOptions helperOptions) {
    return newInstance(helperOptions);
  }

  public static GPayBraintreeHelper_Factory create() {
    return new GPayBraintreeHelper_Factory();
  }

  public static GPayBraintreeHelper newInstance(GPayBraintreeHelper.Companion.GPayHelperOptions helperOptions) {
    return new GPayBraintreeHelper(helperOptions);
  }
}
