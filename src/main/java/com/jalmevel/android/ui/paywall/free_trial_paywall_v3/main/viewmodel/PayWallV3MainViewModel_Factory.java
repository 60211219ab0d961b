/*
 * Builds PayWallV3MainViewModel instances from nine providers of its dependencies. get() resolves
 * each provider and hands the results to newInstance, which passes them straight to the view model
 * constructor in the same positional order. create wraps a set of providers in a new factory.
 * newInstance serves callers that already hold the dependencies and need no providers. Every get()
 * call builds a new view model and calls each of the nine providers once, so any sharing between
 * view models comes only from how the providers were bound.
 */
package com.jalmevel.android.ui.paywall.free_trial_paywall_v3.main.viewmodel;

import com.jalmevel.android.repositories.AccountRepository;
import com.jalmevel.android.repositories.AnalyticsRepository;
import com.jalmevel.android.repositories.ExperimentsRepository;
import com.jalmevel.android.repositories.PromotionsRepository;
import com.jalmevel.android.repositories.SubscriptionRepository;
import com.jalmevel.android.ui.paywall.MembershipFormatter;
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.FreeTrialPayWallV3AnalyticsInteractor;
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.PayWallV3StringFormatter;
import com.jalmevel.android.use_cases.account.GetUserCountryUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * As a Dagger Factory it is itself a Provider, so it can be passed anywhere a Provider of the view
 * model is expected.
 */
public final class PayWallV3MainViewModel_Factory implements Factory<PayWallV3MainViewModel> {
  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  /**
   * Supplies the paywall-specific FreeTrialPayWallV3AnalyticsInteractor, a different dependency
   * from the AnalyticsRepository supplied by analyticsRepositoryProvider just above; the view
   * model receives both.
   */
  private final Provider<FreeTrialPayWallV3AnalyticsInteractor> analyticsProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<ExperimentsRepository> experimentsRepositoryProvider;

  private final Provider<GetUserCountryUseCase> userCountryUseCaseProvider;

  private final Provider<PayWallV3StringFormatter> payWallV3StringFormatterProvider;

  private final Provider<MembershipFormatter> membershipFormatterProvider;

  private final Provider<PromotionsRepository> promotionsRepositoryProvider;

  /**
   * Only stores the providers; nothing is resolved until get() is called.
   */
  public PayWallV3MainViewModel_Factory(Provider<AccountRepository> accountRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<FreeTrialPayWallV3AnalyticsInteractor> analyticsProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<ExperimentsRepository> experimentsRepositoryProvider,
      Provider<GetUserCountryUseCase> userCountryUseCaseProvider,
      Provider<PayWallV3StringFormatter> payWallV3StringFormatterProvider,
      Provider<MembershipFormatter> membershipFormatterProvider,
      Provider<PromotionsRepository> promotionsRepositoryProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.experimentsRepositoryProvider = experimentsRepositoryProvider;
    this.userCountryUseCaseProvider = userCountryUseCaseProvider;
    this.payWallV3StringFormatterProvider = payWallV3StringFormatterProvider;
    this.membershipFormatterProvider = membershipFormatterProvider;
    this.promotionsRepositoryProvider = promotionsRepositoryProvider;
  }

  @Override
  public PayWallV3MainViewModel get() {
    // Java evaluates arguments left to right, so the providers are called in field order, starting
    // with the account repository and ending with the promotions repository. If any provider
    // throws, the later providers are not called, no view model is built, and the exception
    // reaches the caller.
    return newInstance(accountRepositoryProvider.get(), analyticsRepositoryProvider.get(), analyticsProvider.get(), subscriptionRepositoryProvider.get(), experimentsRepositoryProvider.get(), userCountryUseCaseProvider.get(), payWallV3StringFormatterProvider.get(), membershipFormatterProvider.get(), promotionsRepositoryProvider.get());
  }

  /**
   * Equivalent to calling the constructor, with the same parameter order.
   */
  public static PayWallV3MainViewModel_Factory create(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<FreeTrialPayWallV3AnalyticsInteractor> analyticsProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<ExperimentsRepository> experimentsRepositoryProvider,
      Provider<GetUserCountryUseCase> userCountryUseCaseProvider,
      Provider<PayWallV3StringFormatter> payWallV3StringFormatterProvider,
      Provider<MembershipFormatter> membershipFormatterProvider,
      Provider<PromotionsRepository> promotionsRepositoryProvider) {
    return new PayWallV3MainViewModel_Factory(accountRepositoryProvider, analyticsRepositoryProvider, analyticsProvider, subscriptionRepositoryProvider, experimentsRepositoryProvider, userCountryUseCaseProvider, payWallV3StringFormatterProvider, membershipFormatterProvider, promotionsRepositoryProvider);
  }

  /**
   * Arguments are positional and match the view model constructor's order. All nine parameter
   * types differ, so swapping two arguments, for example the account and analytics repositories,
   * fails to compile instead of silently miswiring.
   */
  public static PayWallV3MainViewModel newInstance(AccountRepository accountRepository,
      AnalyticsRepository analyticsRepository, FreeTrialPayWallV3AnalyticsInteractor analytics,
      SubscriptionRepository subscriptionRepository, ExperimentsRepository experimentsRepository,
      GetUserCountryUseCase userCountryUseCase, PayWallV3StringFormatter payWallV3StringFormatter,
      MembershipFormatter membershipFormatter, PromotionsRepository promotionsRepository) {
    // Calls the constructor directly with no null checks here; whatever the arguments hold is
    // passed through unchanged.
    return new PayWallV3MainViewModel(accountRepository, analyticsRepository, analytics, subscriptionRepository, experimentsRepository, userCountryUseCase, payWallV3StringFormatter, membershipFormatter, promotionsRepository);
  }
}
