/*
 * Builds StripeCheckoutCoordinator objects from a single StripeHelper provider. get() takes one
 * helper from the provider and passes it to newInstance, which calls the coordinator's
 * constructor. create wraps the constructor, and newInstance lets callers that already hold a
 * helper skip the provider.
 */
package com.jalmevel.android.ui.payment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class StripeCheckoutCoordinator_Factory implements Factory<StripeCheckoutCoordinator> {
  private final Provider<StripeHelper> stripeHelperProvider;

  public StripeCheckoutCoordinator_Factory(Provider<StripeHelper> stripeHelperProvider) {
    this.stripeHelperProvider = stripeHelperProvider;
  }

  @Override
  public StripeCheckoutCoordinator get() {
    // A helper is requested on every get call and is not cached by this factory.
    return newInstance(stripeHelperProvider.get());
  }

  public static StripeCheckoutCoordinator_Factory create(
      Provider<StripeHelper> stripeHelperProvider) {
    return new StripeCheckoutCoordinator_Factory(stripeHelperProvider);
  }

  public static StripeCheckoutCoordinator newInstance(StripeHelper stripeHelper) {
    return new StripeCheckoutCoordinator(stripeHelper);
  }
}
