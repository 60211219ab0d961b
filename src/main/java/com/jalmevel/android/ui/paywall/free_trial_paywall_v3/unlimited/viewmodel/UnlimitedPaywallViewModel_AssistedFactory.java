/*
 * Builds UnlimitedPaywallViewModel instances that combine caller-supplied UnlimitedPaywallData
 * with seven dependencies from the injection graph. The constructor only stores seven providers,
 * so nothing is resolved until create is called. Each create call asks every provider again, so
 * two view models share a dependency only if its provider hands back the same object. The argument
 * order in create must match the view model constructor's parameter order exactly.
 */
package com.jalmevel.android.ui.paywall.free_trial_paywall_v3.unlimited.viewmodel;

import com.jalmevel.android.repositories.PaymentRepositoryRefactored;
import com.jalmevel.android.repositories.SubscriptionRepositoryRefactored;
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.PayWallV3StringFormatter;
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.unlimited.UnlimitedPaywallAnalyticsInteractor;
import com.jalmevel.android.use_cases.membership.GetUnlimitedPaywallDataUseCase;
import com.jalmevel.android.use_cases.membership.MembershipCostCalculationUseCase;
import com.jalmevel.android.use_cases.membership.MembershipPaymentUseCase;

import javax.inject.Inject;
import javax.inject.Provider;

@SuppressWarnings("SpellCheckingInspection")
public final class UnlimitedPaywallViewModel_AssistedFactory
    implements UnlimitedPaywallViewModel.Factory {
  /**
   * Providers rather than instances keep building this factory cheap and defer each dependency to
   * the moment a view model is made.
   */
  private final Provider<UnlimitedPaywallAnalyticsInteractor> unlimitedPaywallAnalyticsInteractor;

  private final Provider<MembershipCostCalculationUseCase> membershipCostCalculationUseCase;

  private final Provider<PaymentRepositoryRefactored> paymentRepositoryRefactored;

  private final Provider<GetUnlimitedPaywallDataUseCase> getUnlimitedPaywallDataUseCase;

  private final Provider<MembershipPaymentUseCase> membershipPaymentUseCase;

  private final Provider<PayWallV3StringFormatter> formatter;

  private final Provider<SubscriptionRepositoryRefactored> subscriptionRepository;

  @Inject
  public UnlimitedPaywallViewModel_AssistedFactory(
      Provider<UnlimitedPaywallAnalyticsInteractor> unlimitedPaywallAnalyticsInteractor,
      Provider<MembershipCostCalculationUseCase> membershipCostCalculationUseCase,
      Provider<PaymentRepositoryRefactored> paymentRepositoryRefactored,
      Provider<GetUnlimitedPaywallDataUseCase> getUnlimitedPaywallDataUseCase,
      Provider<MembershipPaymentUseCase> membershipPaymentUseCase,
      Provider<PayWallV3StringFormatter> formatter,
      Provider<SubscriptionRepositoryRefactored> subscriptionRepository) {
    this.unlimitedPaywallAnalyticsInteractor = unlimitedPaywallAnalyticsInteractor;
    this.membershipCostCalculationUseCase = membershipCostCalculationUseCase;
    this.paymentRepositoryRefactored = paymentRepositoryRefactored;
    this.getUnlimitedPaywallDataUseCase = getUnlimitedPaywallDataUseCase;
    this.membershipPaymentUseCase = membershipPaymentUseCase;
    this.formatter = formatter;
    this.subscriptionRepository = subscriptionRepository;
  }

  /**
   * data goes through as the first constructor argument; it is the one value the graph does not
   * supply.
   */
  @Override
  public UnlimitedPaywallViewModel create(UnlimitedPaywallViewModel.UnlimitedPaywallData data) {
    // The seven get() calls run in the order the view model's constructor declares its parameters,
    // so a change to that constructor needs the same change here.
    return new UnlimitedPaywallViewModel(data, unlimitedPaywallAnalyticsInteractor.get(), membershipCostCalculationUseCase.get(), paymentRepositoryRefactored.get(), getUnlimitedPaywallDataUseCase.get(), membershipPaymentUseCase.get(), formatter.get(), subscriptionRepository.get());
  }
}
