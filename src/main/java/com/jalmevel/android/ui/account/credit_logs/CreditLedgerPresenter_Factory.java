/*
 * Builds CreditLedgerPresenter objects for the dependency graph from six providers. Each get()
 * call pulls one value from every provider and passes them, in constructor order, to newInstance,
 * which calls the presenter's constructor. Nothing is cached here, so every get() builds a new
 * presenter.
 */
package com.jalmevel.android.ui.account.credit_logs;

import com.jalmevel.android.repositories.SubscriptionRepositoryRefactored;
import com.jalmevel.android.repositories.legacy.AccountRepository;
import com.jalmevel.android.repositories.legacy.AnalyticsRepository;
import com.jalmevel.android.repositories.legacy.CreditsRepository;
import com.jalmevel.android.repositories.legacy.OrderRepository;
import com.jalmevel.android.ui.credits.CreditsAnalyticsInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CreditLedgerPresenter_Factory implements Factory<CreditLedgerPresenter> {
  /**
   * The six providers are kept in the order the presenter's constructor takes its arguments. A
   * change to that constructor means changing the fields, the constructor, create and newInstance
   * together.
   */
  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<CreditsRepository> creditsRepositoryProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private final Provider<CreditsAnalyticsInteractor> creditsAnalyticsInteractorProvider;

  private final Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryRefactoredProvider;

  public CreditLedgerPresenter_Factory(Provider<AccountRepository> accountRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<CreditsRepository> creditsRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<CreditsAnalyticsInteractor> creditsAnalyticsInteractorProvider,
      Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryRefactoredProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.creditsRepositoryProvider = creditsRepositoryProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.creditsAnalyticsInteractorProvider = creditsAnalyticsInteractorProvider;
    this.subscriptionRepositoryRefactoredProvider = subscriptionRepositoryRefactoredProvider;
  }

  @Override
  public CreditLedgerPresenter get() {
    // Each provider's get() is called once per presenter, left to right, before the constructor
    // runs. If any provider throws, no presenter is built.
    return newInstance(accountRepositoryProvider.get(), orderRepositoryProvider.get(), creditsRepositoryProvider.get(), analyticsRepositoryProvider.get(), creditsAnalyticsInteractorProvider.get(), subscriptionRepositoryRefactoredProvider.get());
  }

  /**
   * Static entry point that wraps the providers in a new factory. It does no checks and calls no
   * provider.
   */
  public static CreditLedgerPresenter_Factory create(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<CreditsRepository> creditsRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<CreditsAnalyticsInteractor> creditsAnalyticsInteractorProvider,
      Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryRefactoredProvider) {
    return new CreditLedgerPresenter_Factory(accountRepositoryProvider, orderRepositoryProvider, creditsRepositoryProvider, analyticsRepositoryProvider, creditsAnalyticsInteractorProvider, subscriptionRepositoryRefactoredProvider);
  }

  /**
   * Builds a presenter from values that are already resolved, bypassing the providers, so a caller
   * that already holds the six dependencies can create one directly.
   */
  public static CreditLedgerPresenter newInstance(AccountRepository accountRepository,
      OrderRepository orderRepository, CreditsRepository creditsRepository,
      AnalyticsRepository analyticsRepository,
      CreditsAnalyticsInteractor creditsAnalyticsInteractor,
      SubscriptionRepositoryRefactored subscriptionRepositoryRefactored) {
    return new CreditLedgerPresenter(accountRepository, orderRepository, creditsRepository, analyticsRepository, creditsAnalyticsInteractor, subscriptionRepositoryRefactored);
  }
}
