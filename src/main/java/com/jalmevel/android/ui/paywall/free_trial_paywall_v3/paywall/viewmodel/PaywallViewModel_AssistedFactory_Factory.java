/*
 * Supplies PaywallViewModel_AssistedFactory objects to the injection graph. The static create
 * builds this factory from four providers. get then hands those same providers, unresolved, to
 * newInstance, which wraps them in a new assisted factory. Nothing behind the providers is
 * resolved here; that waits until the assisted factory's own create receives PaywallData.
 */
package com.jalmevel.android.ui.paywall.free_trial_paywall_v3.paywall.viewmodel;

import com.jalmevel.android.repositories.SubscriptionRepositoryRefactored;
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.FreeTrialPayWallV3AnalyticsInteractor;
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.PayWallV3StringFormatter;
import com.jalmevel.android.use_cases.membership.GetUsedPremiumFeaturesUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PaywallViewModel_AssistedFactory_Factory implements Factory<PaywallViewModel_AssistedFactory> {
  /**
   * The four fields keep providers, not values, because they are forwarded as they are to each
   * assisted factory.
   */
  private final Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryProvider;

  private final Provider<GetUsedPremiumFeaturesUseCase> getUsedPremiumFeaturesUseCaseProvider;

  private final Provider<PayWallV3StringFormatter> formatterProvider;

  private final Provider<FreeTrialPayWallV3AnalyticsInteractor> analyticsProvider;

  public PaywallViewModel_AssistedFactory_Factory(
      Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryProvider,
      Provider<GetUsedPremiumFeaturesUseCase> getUsedPremiumFeaturesUseCaseProvider,
      Provider<PayWallV3StringFormatter> formatterProvider,
      Provider<FreeTrialPayWallV3AnalyticsInteractor> analyticsProvider) {
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.getUsedPremiumFeaturesUseCaseProvider = getUsedPremiumFeaturesUseCaseProvider;
    this.formatterProvider = formatterProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Static entry point that does the same as calling the constructor with the same four providers
   * in the same order.
   */
  public static PaywallViewModel_AssistedFactory_Factory create(
      Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryProvider,
      Provider<GetUsedPremiumFeaturesUseCase> getUsedPremiumFeaturesUseCaseProvider,
      Provider<PayWallV3StringFormatter> formatterProvider,
      Provider<FreeTrialPayWallV3AnalyticsInteractor> analyticsProvider) {
    return new PaywallViewModel_AssistedFactory_Factory(subscriptionRepositoryProvider, getUsedPremiumFeaturesUseCaseProvider, formatterProvider, analyticsProvider);
  }

  /**
   * Builds an assisted factory straight from providers, for callers that do not go through get.
   */
  public static PaywallViewModel_AssistedFactory newInstance(
      Provider<SubscriptionRepositoryRefactored> subscriptionRepository,
      Provider<GetUsedPremiumFeaturesUseCase> getUsedPremiumFeaturesUseCase,
      Provider<PayWallV3StringFormatter> formatter,
      Provider<FreeTrialPayWallV3AnalyticsInteractor> analytics) {
    return new PaywallViewModel_AssistedFactory(subscriptionRepository, getUsedPremiumFeaturesUseCase, formatter, analytics);
  }

  @Override
  public PaywallViewModel_AssistedFactory get() {
    // Returns a new assisted factory on every call, since no instance is cached here. Two calls
    // give two distinct objects that share the same providers.
    return newInstance(subscriptionRepositoryProvider, getUsedPremiumFeaturesUseCaseProvider, formatterProvider, analyticsProvider);
  }
}
