/*
 * Dagger factory that builds PayWallV3MainViewModel_AssistedFactory. Unlike
 * PaywallFaqViewModel_Factory, its get() does not resolve its eight providers. It hands the
 * provider objects themselves to newInstance, so the repositories, formatters and use cases are
 * only fetched when the assisted factory's create(String) runs. create and the constructor only
 * store the providers, and newInstance calls the assisted factory's constructor.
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
public final class PayWallV3MainViewModel_AssistedFactory_Factory implements Factory<PayWallV3MainViewModel_AssistedFactory> {
  // Each of the eight fields is passed on unresolved, and this class never calls get() on any of
  // them.
  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<FreeTrialPayWallV3AnalyticsInteractor> analyticsProvider;

  private final Provider<ExperimentsRepository> experimentsRepositoryProvider;

  private final Provider<GetUserCountryUseCase> userCountryUseCaseProvider;

  private final Provider<PayWallV3StringFormatter> payWallV3StringFormatterProvider;

  private final Provider<MembershipFormatter> membershipFormatterProvider;

  private final Provider<PromotionRepositoryRefactored> promotionsRepositoryProvider;

  private final Provider<GetTrialPaywallDataUseCase> getTrialPaywallDataUseCaseProvider;

  // The parameter order is accountRepository, analytics, experiments, user country, string
  // formatter, membership formatter, promotions and trial paywall data. The same order is repeated
  // in create, newInstance and the assisted factory constructor.
  public PayWallV3MainViewModel_AssistedFactory_Factory(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<FreeTrialPayWallV3AnalyticsInteractor> analyticsProvider,
      Provider<ExperimentsRepository> experimentsRepositoryProvider,
      Provider<GetUserCountryUseCase> userCountryUseCaseProvider,
      Provider<PayWallV3StringFormatter> payWallV3StringFormatterProvider,
      Provider<MembershipFormatter> membershipFormatterProvider,
      Provider<PromotionRepositoryRefactored> promotionsRepositoryProvider,
      Provider<GetTrialPaywallDataUseCase> getTrialPaywallDataUseCaseProvider) {
    // These are assignments only. A null provider is stored as given and fails only when
    // create(String) calls get() on it.
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.experimentsRepositoryProvider = experimentsRepositoryProvider;
    this.userCountryUseCaseProvider = userCountryUseCaseProvider;
    this.payWallV3StringFormatterProvider = payWallV3StringFormatterProvider;
    this.membershipFormatterProvider = membershipFormatterProvider;
    this.promotionsRepositoryProvider = promotionsRepositoryProvider;
    this.getTrialPaywallDataUseCaseProvider = getTrialPaywallDataUseCaseProvider;
  }

  @Override
  public PayWallV3MainViewModel_AssistedFactory get() {
    // Returns a new assisted factory on every call. The eight providers are shared among all of
    // them, so any scoping of the dependencies comes from the providers, not from this class.
    return newInstance(accountRepositoryProvider, analyticsProvider, experimentsRepositoryProvider, userCountryUseCaseProvider, payWallV3StringFormatterProvider, membershipFormatterProvider, promotionsRepositoryProvider, getTrialPaywallDataUseCaseProvider);
  }

  // Same as the constructor, offered as a static method alongside newInstance.
  public static PayWallV3MainViewModel_AssistedFactory_Factory create(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<FreeTrialPayWallV3AnalyticsInteractor> analyticsProvider,
      Provider<ExperimentsRepository> experimentsRepositoryProvider,
      Provider<GetUserCountryUseCase> userCountryUseCaseProvider,
      Provider<PayWallV3StringFormatter> payWallV3StringFormatterProvider,
      Provider<MembershipFormatter> membershipFormatterProvider,
      Provider<PromotionRepositoryRefactored> promotionsRepositoryProvider,
      Provider<GetTrialPaywallDataUseCase> getTrialPaywallDataUseCaseProvider) {
    return new PayWallV3MainViewModel_AssistedFactory_Factory(accountRepositoryProvider, analyticsProvider, experimentsRepositoryProvider, userCountryUseCaseProvider, payWallV3StringFormatterProvider, membershipFormatterProvider, promotionsRepositoryProvider, getTrialPaywallDataUseCaseProvider);
  }

  // Takes providers rather than instances, matching the assisted factory's @Inject constructor, so
  // a caller can build one directly without this factory.
  public static PayWallV3MainViewModel_AssistedFactory newInstance(
      Provider<AccountRepository> accountRepository,
      Provider<FreeTrialPayWallV3AnalyticsInteractor> analytics,
      Provider<ExperimentsRepository> experimentsRepository,
      Provider<GetUserCountryUseCase> userCountryUseCase,
      Provider<PayWallV3StringFormatter> payWallV3StringFormatter,
      Provider<MembershipFormatter> membershipFormatter,
      Provider<PromotionRepositoryRefactored> promotionsRepository,
      Provider<GetTrialPaywallDataUseCase> getTrialPaywallDataUseCase) {
    // All eight parameter types differ, so a swapped argument here or in the assisted factory's
    // constructor fails to compile instead of wiring the wrong dependency.
    return new PayWallV3MainViewModel_AssistedFactory(accountRepository, analytics, experimentsRepository, userCountryUseCase, payWallV3StringFormatter, membershipFormatter, promotionsRepository, getTrialPaywallDataUseCase);
  }
}
