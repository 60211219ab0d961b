/*
 * Builds FeaturePaywallViewModel objects that need a FeaturePaywallParams chosen at run time as
 * well as six injected collaborators. The constructor only stores a Provider for each
 * collaborator. create draws one object from each provider at call time and passes them, after the
 * params, in the order the view model constructor takes them. Each create call returns a new view
 * model, and whether the collaborators are shared depends on how each provider is bound.
 */
package com.jalmevel.android.ui.productflow.featurepaywall.viewmodel;

import com.jalmevel.android.repositories.PaymentRepositoryRefactored;
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.PayWallV3StringFormatter;
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.unlimited.UnlimitedPaywallAnalyticsInteractor;
import com.jalmevel.android.use_cases.membership.GetUnlimitedPaywallDataUseCase;
import com.jalmevel.android.use_cases.membership.MembershipCostCalculationUseCase;
import com.jalmevel.android.use_cases.membership.MembershipPaymentUseCase;

import javax.inject.Inject;
import javax.inject.Provider;

public final class FeaturePaywallViewModel_AssistedFactory implements FeaturePaywallViewModel.Factory {
  private final Provider<UnlimitedPaywallAnalyticsInteractor> unlimitedPaywallAnalyticsInteractor;

  private final Provider<PaymentRepositoryRefactored> paymentRepositoryRefactored;

  private final Provider<GetUnlimitedPaywallDataUseCase> getUnlimitedPaywallDataUseCase;

  private final Provider<MembershipCostCalculationUseCase> membershipCostCalculationUseCase;

  private final Provider<MembershipPaymentUseCase> membershipPaymentUseCase;

  private final Provider<PayWallV3StringFormatter> formatter;

  @Inject
  public FeaturePaywallViewModel_AssistedFactory(
      Provider<UnlimitedPaywallAnalyticsInteractor> unlimitedPaywallAnalyticsInteractor,
      Provider<PaymentRepositoryRefactored> paymentRepositoryRefactored,
      Provider<GetUnlimitedPaywallDataUseCase> getUnlimitedPaywallDataUseCase,
      Provider<MembershipCostCalculationUseCase> membershipCostCalculationUseCase,
      Provider<MembershipPaymentUseCase> membershipPaymentUseCase,
      Provider<PayWallV3StringFormatter> formatter) {
    this.unlimitedPaywallAnalyticsInteractor = unlimitedPaywallAnalyticsInteractor;
    this.paymentRepositoryRefactored = paymentRepositoryRefactored;
    this.getUnlimitedPaywallDataUseCase = getUnlimitedPaywallDataUseCase;
    this.membershipCostCalculationUseCase = membershipCostCalculationUseCase;
    this.membershipPaymentUseCase = membershipPaymentUseCase;
    this.formatter = formatter;
  }

  @Override
  public FeaturePaywallViewModel create(FeaturePaywallParams featurePaywallParams) {
    // get() is called on all six providers on every create, so an unscoped binding gives each new
    // view model its own collaborators. featurePaywallParams is passed on unchecked, so a null
    // reaches the view model constructor as is.
    return new FeaturePaywallViewModel(featurePaywallParams, unlimitedPaywallAnalyticsInteractor.get(), paymentRepositoryRefactored.get(), getUnlimitedPaywallDataUseCase.get(), membershipCostCalculationUseCase.get(), membershipPaymentUseCase.get(), formatter.get());
  }
}
