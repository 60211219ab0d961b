/*
 * Creates PaywallV3Coordinator objects from six providers: the legacy-package
 * SubscriptionRepository, an experiments repository, feature navigation, a terms URL utility, a
 * Stripe helper and a theme-products use case. The constructor and the static create method only
 * store the providers. get() resolves each provider in field order and passes the results to
 * newInstance, which calls the coordinator's constructor. Every get() call builds a new
 * coordinator, but the dependencies it receives may be shared when their bindings are scoped.
 */
package com.jalmevel.android.ui.paywall.membership.navigation;

import com.jalmevel.android.repositories.ExperimentsRepository;
import com.jalmevel.android.repositories.legacy.SubscriptionRepository;
import com.jalmevel.android.ui.FeatureNavigation;
import com.jalmevel.android.ui.payment.StripeHelper;
import com.jalmevel.android.use_cases.themes.GetThemeProductsUseCase;
import com.jalmevel.android.utils.TermsURLUtil;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PaywallV3Coordinator_Factory implements Factory<PaywallV3Coordinator> {
  // These are kept as providers so that no dependency is resolved when the factory itself is
  // built, only when get() runs.
  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<ExperimentsRepository> experimentsRepositoryProvider;

  private final Provider<FeatureNavigation> featureNavigationProvider;

  private final Provider<TermsURLUtil> termsURLUtilProvider;

  private final Provider<StripeHelper> stripeHelperProvider;

  private final Provider<GetThemeProductsUseCase> getThemeProductsUseCaseProvider;

  public PaywallV3Coordinator_Factory(
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<ExperimentsRepository> experimentsRepositoryProvider,
      Provider<FeatureNavigation> featureNavigationProvider,
      Provider<TermsURLUtil> termsURLUtilProvider, Provider<StripeHelper> stripeHelperProvider,
      Provider<GetThemeProductsUseCase> getThemeProductsUseCaseProvider) {
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.experimentsRepositoryProvider = experimentsRepositoryProvider;
    this.featureNavigationProvider = featureNavigationProvider;
    this.termsURLUtilProvider = termsURLUtilProvider;
    this.stripeHelperProvider = stripeHelperProvider;
    this.getThemeProductsUseCaseProvider = getThemeProductsUseCaseProvider;
  }

  @Override
  public PaywallV3Coordinator get() {
    // Each provider is called once per get(). An exception from any of them stops construction and
    // propagates to the caller.
    return newInstance(subscriptionRepositoryProvider.get(), experimentsRepositoryProvider.get(), featureNavigationProvider.get(), termsURLUtilProvider.get(), stripeHelperProvider.get(), getThemeProductsUseCaseProvider.get());
  }

  public static PaywallV3Coordinator_Factory create(
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<ExperimentsRepository> experimentsRepositoryProvider,
      Provider<FeatureNavigation> featureNavigationProvider,
      Provider<TermsURLUtil> termsURLUtilProvider, Provider<StripeHelper> stripeHelperProvider,
      Provider<GetThemeProductsUseCase> getThemeProductsUseCaseProvider) {
    return new PaywallV3Coordinator_Factory(subscriptionRepositoryProvider, experimentsRepositoryProvider, featureNavigationProvider, termsURLUtilProvider, stripeHelperProvider, getThemeProductsUseCaseProvider);
  }

  // Argument order must match the PaywallV3Coordinator constructor. Because the six parameter
  // types all differ, a mismatch fails to compile instead of wiring the wrong dependency at
  // runtime.
  public static PaywallV3Coordinator newInstance(SubscriptionRepository subscriptionRepository,
      ExperimentsRepository experimentsRepository, FeatureNavigation featureNavigation,
      TermsURLUtil termsURLUtil, StripeHelper stripeHelper,
      GetThemeProductsUseCase getThemeProductsUseCase) {
    return new PaywallV3Coordinator(subscriptionRepository, experimentsRepository, featureNavigation, termsURLUtil, stripeHelper, getThemeProductsUseCase);
  }
}
