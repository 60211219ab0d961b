/*
 * Creates AddCreditsCoordinator objects around a StripeHelper taken from a provider.
 */
package com.jalmevel.android.ui.credits.new_credits_screen;

import com.jalmevel.android.ui.payment.StripeHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AddCreditsCoordinator_Factory implements Factory<AddCreditsCoordinator> {
  private final Provider<StripeHelper> stripeHelperProvider;

  public AddCreditsCoordinator_Factory(Provider<StripeHelper> stripeHelperProvider) {
    this.stripeHelperProvider = stripeHelperProvider;
  }

  @Override
  public AddCreditsCoordinator get() {
    // Asks the provider for the helper on every call and wraps it in a new coordinator, so
    // coordinators are never reused by this factory.
    return newInstance(stripeHelperProvider.get());
  }

  public static AddCreditsCoordinator_Factory create(
      Provider<StripeHelper> stripeHelperProvider) {
    return new AddCreditsCoordinator_Factory(stripeHelperProvider);
  }

  /**
   * A plain constructor call for callers that already hold a StripeHelper.
   */
  public static AddCreditsCoordinator newInstance(StripeHelper stripeHelper) {
    return new AddCreditsCoordinator(stripeHelper);
  }
}
