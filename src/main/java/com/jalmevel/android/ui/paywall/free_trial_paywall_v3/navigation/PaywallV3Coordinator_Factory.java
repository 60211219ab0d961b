/*
 * Supplies PaywallV3Coordinator objects to Dagger from four providers: a subscription repository,
 * an experiments repository, a StripeHelper and a TermsURLUtil. The constructor and create only
 * store the providers. Every get() call then asks each provider for a value and hands the four
 * values to newInstance, which always calls the coordinator's constructor, so each get() yields a
 * separate coordinator.
 */
package com.jalmevel.android.ui.paywall.free_trial_paywall_v3.navigation;

import com.jalmevel.android.repositories.ExperimentsRepository;
import com.jalmevel.android.repositories.legacy.SubscriptionRepository;
import com.jalmevel.android.ui.payment.StripeHelper;
import com.jalmevel.android.utils.TermsURLUtil;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PaywallV3Coordinator_Factory implements Factory<PaywallV3Coordinator> {
  /**
   * The providers are held rather than resolved values, so no dependency is fetched until get()
   * runs.
   */
  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<ExperimentsRepository> experimentsRepositoryProvider;

  private final Provider<StripeHelper> stripeHelperProvider;

  private final Provider<TermsURLUtil> termsURLUtilProvider;

  public PaywallV3Coordinator_Factory(
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<ExperimentsRepository> experimentsRepositoryProvider,
      Provider<StripeHelper> stripeHelperProvider, Provider<TermsURLUtil> termsURLUtilProvider) {
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.experimentsRepositoryProvider = experimentsRepositoryProvider;
    this.stripeHelperProvider = stripeHelperProvider;
    this.termsURLUtilProvider = termsURLUtilProvider;
  }

  @Override
  public PaywallV3Coordinator get() {
    // Java evaluates arguments left to right, so the providers are queried in
    // constructor-parameter order, once each per call.
    return newInstance(subscriptionRepositoryProvider.get(), experimentsRepositoryProvider.get(), stripeHelperProvider.get(), termsURLUtilProvider.get());
  }

  /**
   * Static counterpart of the constructor. Each parameter has a distinct type, so passing them in
   * the wrong order fails to compile.
   */
  public static PaywallV3Coordinator_Factory create(
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<ExperimentsRepository> experimentsRepositoryProvider,
      Provider<StripeHelper> stripeHelperProvider, Provider<TermsURLUtil> termsURLUtilProvider) {
    return new PaywallV3Coordinator_Factory(subscriptionRepositoryProvider, experimentsRepositoryProvider, stripeHelperProvider, termsURLUtilProvider);
  }

  /**
   * Lets code that already holds the four dependencies build a coordinator directly. The arguments
   * go to the constructor unchanged, with no checks made here.
   */
  public static PaywallV3Coordinator newInstance(SubscriptionRepository subscriptionRepository,
      ExperimentsRepository experimentsRepository, StripeHelper stripeHelper, TermsURLUtil termsURLUtil) {
    return new PaywallV3Coordinator(subscriptionRepository, experimentsRepository, stripeHelper, termsURLUtil);
  }
}
