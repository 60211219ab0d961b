/*
 * Creates FreeTrialPayWallV2AnalyticsInteractor objects for Dagger from three providers: an
 * analytics sender, an account repository and a subscription repository. The constructor and
 * create only store the providers. get resolves all three and hands them to newInstance, which
 * calls the interactor's constructor. Each get call therefore builds a new interactor. Whether the
 * three dependencies are shared between interactors is decided by the bindings behind the
 * providers, not here.
 */
package com.jalmevel.android.ui.paywall.free_trial_paywall_v2;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FreeTrialPayWallV2AnalyticsInteractor_Factory implements Factory<FreeTrialPayWallV2AnalyticsInteractor> {
  private final Provider<AnalyticsSender> analyticsSenderProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  public FreeTrialPayWallV2AnalyticsInteractor_Factory(
      Provider<AnalyticsSender> analyticsSenderProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider) {
    this.analyticsSenderProvider = analyticsSenderProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
  }

  @Override
  public FreeTrialPayWallV2AnalyticsInteractor get() {
    // Java evaluates these arguments left to right, so the providers are queried in this order:
    // sender first, then the account repository, then the subscription repository.
    return newInstance(analyticsSenderProvider.get(), accountRepositoryProvider.get(), subscriptionRepositoryProvider.get());
  }

  public static FreeTrialPayWallV2AnalyticsInteractor_Factory create(
      Provider<AnalyticsSender> analyticsSenderProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider) {
    return new FreeTrialPayWallV2AnalyticsInteractor_Factory(analyticsSenderProvider, accountRepositoryProvider, subscriptionRepositoryProvider);
  }

  // Takes already-resolved dependencies, so a caller holding the objects can build an interactor
  // without any providers.
  public static FreeTrialPayWallV2AnalyticsInteractor newInstance(AnalyticsSender analyticsSender,
      AccountRepository accountRepository, SubscriptionRepository subscriptionRepository) {
    return new FreeTrialPayWallV2AnalyticsInteractor(analyticsSender, accountRepository, subscriptionRepository);
  }
}
