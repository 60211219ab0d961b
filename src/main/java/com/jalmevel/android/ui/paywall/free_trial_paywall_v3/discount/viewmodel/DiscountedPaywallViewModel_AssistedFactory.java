/*
 * Builds DiscountedPaywallViewModel objects that combine one caller-supplied DiscountedPaywallData
 * with eight injected dependencies. The constructor only stores a Provider per dependency, so
 * creating the factory resolves nothing. create() calls get() on all eight at that moment and
 * passes the results, with the data first, into the view-model constructor.
 */
package com.jalmevel.android.ui.paywall.free_trial_paywall_v3.discount.viewmodel;

import com.jalmevel.android.repositories.PaymentRepositoryRefactored;
import com.jalmevel.android.repositories.ProductRepositoryRefactored;
import com.jalmevel.android.repositories.SubscriptionRepositoryRefactored;
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.FreeTrialPayWallV3AnalyticsInteractor;
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.PayWallV3StringFormatter;
import com.jalmevel.android.use_cases.membership.GetUsedPremiumFeaturesUseCase;
import com.jalmevel.android.use_cases.membership.MembershipCostCalculationUseCase;
import com.jalmevel.android.use_cases.membership.MembershipPaymentUseCase;

import javax.inject.Inject;
import javax.inject.Provider;

public final class DiscountedPaywallViewModel_AssistedFactory implements DiscountedPaywallViewModel.Factory {
  @Inject
  public DiscountedPaywallViewModel_AssistedFactory(
      Provider<MembershipPaymentUseCase> membershipPaymentUseCase,
      Provider<MembershipCostCalculationUseCase> membershipCostCalculationUseCase,
      Provider<PaymentRepositoryRefactored> paymentRepositoryRefactored,
      Provider<PayWallV3StringFormatter> formatter,
      Provider<SubscriptionRepositoryRefactored> subscriptionRepository,
      Provider<FreeTrialPayWallV3AnalyticsInteractor> analytics,
      Provider<GetUsedPremiumFeaturesUseCase> getUsedPremiumFeaturesUseCase,
      Provider<ProductRepositoryRefactored> productRepository) {
    this.membershipPaymentUseCase = membershipPaymentUseCase;
    this.membershipCostCalculationUseCase = membershipCostCalculationUseCase;
    this.paymentRepositoryRefactored = paymentRepositoryRefactored;
    this.formatter = formatter;
    this.subscriptionRepository = subscriptionRepository;
    this.analytics = analytics;
    this.getUsedPremiumFeaturesUseCase = getUsedPremiumFeaturesUseCase;
    this.productRepository = productRepository;
  }

  private final Provider<MembershipPaymentUseCase> membershipPaymentUseCase;

  private final Provider<MembershipCostCalculationUseCase> membershipCostCalculationUseCase;

  private final Provider<PaymentRepositoryRefactored> paymentRepositoryRefactored;

  private final Provider<PayWallV3StringFormatter> formatter;

  private final Provider<SubscriptionRepositoryRefactored> subscriptionRepository;

  private final Provider<FreeTrialPayWallV3AnalyticsInteractor> analytics;

  private final Provider<GetUsedPremiumFeaturesUseCase> getUsedPremiumFeaturesUseCase;

  private final Provider<ProductRepositoryRefactored> productRepository;

  @Override
  public DiscountedPaywallViewModel create(DiscountedPaywallViewModel.DiscountedPaywallData data) {
    // Arguments follow the view-model constructor's parameter order; since the eight dependency
    // types all differ, a reordering would fail to compile rather than swap values. Whether two
    // calls share a dependency instance depends on each provider's binding.
    return new DiscountedPaywallViewModel(data, membershipPaymentUseCase.get(), membershipCostCalculationUseCase.get(), paymentRepositoryRefactored.get(), formatter.get(), subscriptionRepository.get(), analytics.get(), getUsedPremiumFeaturesUseCase.get(), productRepository.get());
  }
}
