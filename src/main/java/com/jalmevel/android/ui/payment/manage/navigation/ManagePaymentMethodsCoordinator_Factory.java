/*
 * Builds a ManagePaymentMethodsCoordinator for Dagger from a StripeHelper and a FeatureNavigation.
 * It reads them from two providers each time get is called, and newInstance performs the actual
 * constructor call.
 */
package com.jalmevel.android.ui.payment.manage.navigation;

import com.jalmevel.android.ui.FeatureNavigation;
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
public final class ManagePaymentMethodsCoordinator_Factory implements Factory<ManagePaymentMethodsCoordinator> {
  // Held rather than resolved, so neither dependency is created until get is called.
  private final Provider<StripeHelper> stripeHelperProvider;

  private final Provider<FeatureNavigation> featureNavigationProvider;

  public ManagePaymentMethodsCoordinator_Factory(Provider<StripeHelper> stripeHelperProvider,
      Provider<FeatureNavigation> featureNavigationProvider) {
    this.stripeHelperProvider = stripeHelperProvider;
    this.featureNavigationProvider = featureNavigationProvider;
  }

  @Override
  public ManagePaymentMethodsCoordinator get() {
    // Each call asks both providers again, so whether the dependencies are shared depends on the
    // providers' scope. The StripeHelper is fetched before the FeatureNavigation.
    return newInstance(stripeHelperProvider.get(), featureNavigationProvider.get());
  }

  // Wraps the two providers in a new factory, with StripeHelper first and FeatureNavigation
  // second.
  public static ManagePaymentMethodsCoordinator_Factory create(
      Provider<StripeHelper> stripeHelperProvider,
      Provider<FeatureNavigation> featureNavigationProvider) {
    return new ManagePaymentMethodsCoordinator_Factory(stripeHelperProvider, featureNavigationProvider);
  }

  // Plain constructor call for callers that already hold both values.
  public static ManagePaymentMethodsCoordinator newInstance(StripeHelper stripeHelper,
      FeatureNavigation featureNavigation) {
    return new ManagePaymentMethodsCoordinator(stripeHelper, featureNavigation);
  }
}
