/*
 * Builds a PaywallViewModel from caller-supplied PaywallData plus four dependencies drawn from
 * providers. The constructor only stores the providers. Each create call resolves all four with
 * get() at that moment, so whether view models share those objects depends on how the providers
 * are scoped.
 */
package com.jalmevel.android.ui.paywall.free_trial_paywall_v3.paywall.viewmodel;

import com.jalmevel.android.repositories.SubscriptionRepositoryRefactored;
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.FreeTrialPayWallV3AnalyticsInteractor;
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.PayWallV3StringFormatter;
import com.jalmevel.android.use_cases.membership.GetUsedPremiumFeaturesUseCase;

import javax.inject.Inject;
import javax.inject.Provider;

public final class PaywallViewModel_AssistedFactory implements PaywallViewModel.Factory {
  private final Provider<SubscriptionRepositoryRefactored> subscriptionRepository;

  private final Provider<GetUsedPremiumFeaturesUseCase> getUsedPremiumFeaturesUseCase;

  private final Provider<PayWallV3StringFormatter> formatter;

  private final Provider<FreeTrialPayWallV3AnalyticsInteractor> analytics;

  /**
   * Marked for injection so the framework can build this factory from the four providers.
   */
  @Inject
  public PaywallViewModel_AssistedFactory(
      Provider<SubscriptionRepositoryRefactored> subscriptionRepository,
      Provider<GetUsedPremiumFeaturesUseCase> getUsedPremiumFeaturesUseCase,
      Provider<PayWallV3StringFormatter> formatter,
      Provider<FreeTrialPayWallV3AnalyticsInteractor> analytics) {
    this.subscriptionRepository = subscriptionRepository;
    this.getUsedPremiumFeaturesUseCase = getUsedPremiumFeaturesUseCase;
    this.formatter = formatter;
    this.analytics = analytics;
  }

  @Override
  public PaywallViewModel create(PaywallViewModel.PaywallData paywallData) {
    // PaywallData goes first and is passed through without checks. The resolved dependencies
    // follow in the order the view model constructor takes them.
    return new PaywallViewModel(paywallData, subscriptionRepository.get(), getUsedPremiumFeaturesUseCase.get(), formatter.get(), analytics.get());
  }
}
