/*
 * Dagger factory that assembles a MembershipAnalyticsInteractor from an AnalyticsSender, a
 * SubscriptionRepository and an AccountRepository. get reads the three providers and passes the
 * values to newInstance. ManageMembershipPresenter_Factory takes this interactor type as one of
 * its dependencies.
 */
package com.jalmevel.android.ui.paywall;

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
public final class MembershipAnalyticsInteractor_Factory implements Factory<MembershipAnalyticsInteractor> {
  // Three providers, kept in the order the interactor's constructor expects them.
  private final Provider<AnalyticsSender> analyticsSenderProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  public MembershipAnalyticsInteractor_Factory(Provider<AnalyticsSender> analyticsSenderProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    this.analyticsSenderProvider = analyticsSenderProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public MembershipAnalyticsInteractor get() {
    // Reads the providers left to right (sender, subscriptions, account) and returns a new
    // interactor on every call.
    return newInstance(analyticsSenderProvider.get(), subscriptionRepositoryProvider.get(), accountRepositoryProvider.get());
  }

  // Wraps the three providers in a new factory; nothing is resolved until get runs.
  public static MembershipAnalyticsInteractor_Factory create(
      Provider<AnalyticsSender> analyticsSenderProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    return new MembershipAnalyticsInteractor_Factory(analyticsSenderProvider, subscriptionRepositoryProvider, accountRepositoryProvider);
  }

  // Direct construction for callers that already have all three values.
  public static MembershipAnalyticsInteractor newInstance(AnalyticsSender analyticsSender,
      SubscriptionRepository subscriptionRepository, AccountRepository accountRepository) {
    return new MembershipAnalyticsInteractor(analyticsSender, subscriptionRepository, accountRepository);
  }
}
