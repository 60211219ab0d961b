/*
 * Builds EventRemindersAnalyticsInteractor objects for the dependency graph. The graph hands three
 * Providers to create or to the constructor. Each call to get pulls one value from every Provider
 * and passes them to newInstance, which calls the interactor's constructor. No interactor is
 * cached here, so every get constructs a new one; whether the three dependencies are shared
 * depends on their Providers.
 */
package com.jalmevel.android.ui.address_book.event_reminders;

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
public final class EventRemindersAnalyticsInteractor_Factory implements Factory<EventRemindersAnalyticsInteractor> {
  /**
   * Providers are kept instead of resolved values, so each dependency is looked up only when get
   * runs and not when the factory is built.
   */
  private final Provider<AnalyticsSender> analyticsSenderProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  public EventRemindersAnalyticsInteractor_Factory(
      Provider<AnalyticsSender> analyticsSenderProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider) {
    this.analyticsSenderProvider = analyticsSenderProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
  }

  @Override
  public EventRemindersAnalyticsInteractor get() {
    // Argument order must match newInstance and the interactor constructor: sender, account
    // repository, subscription repository. If any Provider throws, no interactor is built.
    return newInstance(analyticsSenderProvider.get(), accountRepositoryProvider.get(), subscriptionRepositoryProvider.get());
  }

  public static EventRemindersAnalyticsInteractor_Factory create(
      Provider<AnalyticsSender> analyticsSenderProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider) {
    return new EventRemindersAnalyticsInteractor_Factory(analyticsSenderProvider, accountRepositoryProvider, subscriptionRepositoryProvider);
  }

  /**
   * Lets callers build an interactor from ready-made dependencies without going through any
   * Provider.
   */
  public static EventRemindersAnalyticsInteractor newInstance(AnalyticsSender analyticsSender,
      AccountRepository accountRepository, SubscriptionRepository subscriptionRepository) {
    return new EventRemindersAnalyticsInteractor(analyticsSender, accountRepository, subscriptionRepository);
  }
}
