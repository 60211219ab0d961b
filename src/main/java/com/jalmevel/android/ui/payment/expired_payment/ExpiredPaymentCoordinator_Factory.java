/*
 * Creates ExpiredPaymentCoordinator objects, the type injected into ExpiredPaymentActivity's
 * expiredPaymentCoordinator field. get() resolves a StripeHelper from its provider and hands it to
 * the coordinator's constructor through newInstance.
 */
package com.jalmevel.android.ui.payment.expired_payment;

import com.jalmevel.android.ui.payment.StripeHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ExpiredPaymentCoordinator_Factory implements Factory<ExpiredPaymentCoordinator> {
  private final Provider<StripeHelper> stripeHelperProvider;

  public ExpiredPaymentCoordinator_Factory(Provider<StripeHelper> stripeHelperProvider) {
    this.stripeHelperProvider = stripeHelperProvider;
  }

  /**
   * Returns a fresh coordinator on each call. The StripeHelper it receives is whatever the
   * provider yields at that moment.
   */
  @Override
  public ExpiredPaymentCoordinator get() {
    return newInstance(stripeHelperProvider.get());
  }

  public static ExpiredPaymentCoordinator_Factory create(
      Provider<StripeHelper> stripeHelperProvider) {
    return new ExpiredPaymentCoordinator_Factory(stripeHelperProvider);
  }

  /**
   * Static path that builds the coordinator directly from a StripeHelper, bypassing the provider.
   */
  public static ExpiredPaymentCoordinator newInstance(StripeHelper stripeHelper) {
    return new ExpiredPaymentCoordinator(stripeHelper);
  }
}
