/*
 * Builds a PayWallV3MainViewModel from a productType given at call time plus eight injected
 * dependencies. The constructor only stores providers. Each create call resolves all eight and
 * returns a new view model, so dependencies are fetched once per view model and not once per
 * factory.
 */
package com.jalmevel.android.ui.paywall.free_trial_paywall_v3.main.viewmodel;

import com.jalmevel.android.repositories.ExperimentsRepository;
import com.jalmevel.android.repositories.PromotionRepositoryRefactored;
import com.jalmevel.android.repositories.legacy.AccountRepository;
import com.jalmevel.android.ui.paywall.MembershipFormatter;
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.FreeTrialPayWallV3AnalyticsInteractor;
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.PayWallV3StringFormatter;
import com.jalmevel.android.use_cases.account.GetUserCountryUseCase;
import com.jalmevel.android.use_cases.membership.GetTrialPaywallDataUseCase;

import javax.inject.Inject;
import javax.inject.Provider;

public final class PayWallV3MainViewModel_AssistedFactory implements PayWallV3MainViewModel.Factory {
  /**
   * Fields hold providers, not instances, so a binding that yields a new object per get() gives
   * each view model its own.
   */
  private final Provider<AccountRepository> accountRepository;

  private final Provider<FreeTrialPayWallV3AnalyticsInteractor> analytics;

  private final Provider<ExperimentsRepository> experimentsRepository;

  private final Provider<GetUserCountryUseCase> userCountryUseCase;

  private final Provider<PayWallV3StringFormatter> payWallV3StringFormatter;

  private final Provider<MembershipFormatter> membershipFormatter;

  private final Provider<PromotionRepositoryRefactored> promotionsRepository;

  private final Provider<GetTrialPaywallDataUseCase> getTrialPaywallDataUseCase;

  @Inject
  public PayWallV3MainViewModel_AssistedFactory(Provider<AccountRepository> accountRepository,
      Provider<FreeTrialPayWallV3AnalyticsInteractor> analytics,
      Provider<ExperimentsRepository> experimentsRepository,
      Provider<GetUserCountryUseCase> userCountryUseCase,
      Provider<PayWallV3StringFormatter> payWallV3StringFormatter,
      Provider<MembershipFormatter> membershipFormatter,
      Provider<PromotionRepositoryRefactored> promotionsRepository,
      Provider<GetTrialPaywallDataUseCase> getTrialPaywallDataUseCase) {
    this.accountRepository = accountRepository;
    this.analytics = analytics;
    this.experimentsRepository = experimentsRepository;
    this.userCountryUseCase = userCountryUseCase;
    this.payWallV3StringFormatter = payWallV3StringFormatter;
    this.membershipFormatter = membershipFormatter;
    this.promotionsRepository = promotionsRepository;
    this.getTrialPaywallDataUseCase = getTrialPaywallDataUseCase;
  }

  /**
   * productType is passed through untouched, so a null or empty value reaches the view model as
   * is.
   */
  @Override
  public PayWallV3MainViewModel create(String productType) {
    // productType comes first and the eight resolved dependencies follow in constructor order.
    // Providers are called left to right, so a failing provider stops construction before the view
    // model exists.
    return new PayWallV3MainViewModel(productType, accountRepository.get(), analytics.get(), experimentsRepository.get(), userCountryUseCase.get(), payWallV3StringFormatter.get(), membershipFormatter.get(), promotionsRepository.get(), getTrialPaywallDataUseCase.get());
  }
}
