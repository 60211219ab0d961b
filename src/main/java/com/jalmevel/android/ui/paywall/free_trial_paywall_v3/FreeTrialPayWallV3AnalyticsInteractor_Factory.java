/*
 * Builds FreeTrialPayWallV3AnalyticsInteractor objects for Dagger from providers of an
 * AnalyticsSender, an AccountRepository and a SubscriptionRepository. The constructor or create
 * stores the three providers. Each get call resolves them in that order and passes the results to
 * newInstance, which returns a new interactor every time.
 */
package com.jalmevel.android.ui.paywall.free_trial_paywall_v3;

import com.jalmevel.android.modules.analytics.base.AnalyticsSender;
import com.jalmevel.android.repositories.legacy.AccountRepository;
import com.jalmevel.android.repositories.legacy.SubscriptionRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FreeTrialPayWallV3AnalyticsInteractor_Factory implements Factory<FreeTrialPayWallV3AnalyticsInteractor> {
  /**
   * These are held unresolved until get, so providers built later in the graph are not forced
   * early.
   */
  private final Provider<AnalyticsSender> analyticsSenderProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  public FreeTrialPayWallV3AnalyticsInteractor_Factory(
      Provider<AnalyticsSender> analyticsSenderProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider) {
    this.analyticsSenderProvider = analyticsSenderProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
  }

  /**
   * A fresh interactor is built on every call. If a provider throws, the later providers are
   * skipped and nothing is constructed.
   */
  @Override
  public FreeTrialPayWallV3AnalyticsInteractor get() {
    return newInstance(analyticsSenderProvider.get(), accountRepositoryProvider.get(), subscriptionRepositoryProvider.get());
  }

  public static FreeTrialPayWallV3AnalyticsInteractor_Factory create(
      Provider<AnalyticsSender> analyticsSenderProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider) {
    return new FreeTrialPayWallV3AnalyticsInteractor_Factory(analyticsSenderProvider, accountRepositoryProvider, subscriptionRepositoryProvider);
  }

  /**
   * Bypasses the providers and keeps the same positional order as get: sender, then account
   * repository, then subscription repository.
   */
  public static FreeTrialPayWallV3AnalyticsInteractor newInstance(AnalyticsSender analyticsSender,
      AccountRepository accountRepository, SubscriptionRepository subscriptionRepository) {
    return new FreeTrialPayWallV3AnalyticsInteractor(analyticsSender, accountRepository, subscriptionRepository);
  }
}
