/*
 * Dagger factory for ManageMembershipCoordinator, whose only dependency is a StripeHelper. get
 * fetches one from the provider and passes it to newInstance, which invokes the constructor.
 */
package com.jalmevel.android.ui.paywall;

import com.jalmevel.android.ui.payment.StripeHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ManageMembershipCoordinator_Factory implements Factory<ManageMembershipCoordinator> {
  private final Provider<StripeHelper> stripeHelperProvider;

  public ManageMembershipCoordinator_Factory(Provider<StripeHelper> stripeHelperProvider) {
    this.stripeHelperProvider = stripeHelperProvider;
  }

  @Override
  public ManageMembershipCoordinator get() {
    // Returns a new coordinator on each call; any sharing of the StripeHelper comes from the
    // provider, not from this factory.
    return newInstance(stripeHelperProvider.get());
  }

  public static ManageMembershipCoordinator_Factory create(
      Provider<StripeHelper> stripeHelperProvider) {
    return new ManageMembershipCoordinator_Factory(stripeHelperProvider);
  }

  // Lets callers build the coordinator from a StripeHelper they already have.
  public static ManageMembershipCoordinator newInstance(StripeHelper stripeHelper) {
    return new ManageMembershipCoordinator(stripeHelper);
  }
}
