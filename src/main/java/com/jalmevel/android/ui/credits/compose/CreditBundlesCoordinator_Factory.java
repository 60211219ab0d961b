/*
 * Builds CreditBundlesCoordinator from a StripeHelper. Each get() takes the helper from its
 * provider and passes it through newInstance to the constructor. create() makes a new factory
 * around the given provider on every call.
 */
package com.jalmevel.android.ui.credits.compose;

import com.jalmevel.android.ui.payment.StripeHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CreditBundlesCoordinator_Factory implements Factory<CreditBundlesCoordinator> {
  private final Provider<StripeHelper> stripeHelperProvider;

  public CreditBundlesCoordinator_Factory(Provider<StripeHelper> stripeHelperProvider) {
    this.stripeHelperProvider = stripeHelperProvider;
  }

  @Override
  public CreditBundlesCoordinator get() {
    return newInstance(stripeHelperProvider.get());
  }

  public static CreditBundlesCoordinator_Factory create(Provider<StripeHelper> stripeHelperProvider) {
    return new CreditBundlesCoordinator_Factory(stripeHelperProvider);
  }

  /**
   * Direct construction for callers that already hold a StripeHelper, without going through the
   * provider.
   */
  public static CreditBundlesCoordinator newInstance(StripeHelper stripeHelper) {
    return new CreditBundlesCoordinator(stripeHelper);
  }
}
