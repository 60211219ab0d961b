/*
 * Builds a CreditLedgerPresenter by resolving six providers (account, order, credits, analytics,
 * the credits analytics interactor and the refactored subscription repository) and passing the
 * values to PresenterModule.providesCreditLedgerPresenter. The providers are stored at
 * construction and resolved only inside get(). A null result from the module is rejected, and
 * nothing is cached between calls.
 */
package com.jalmevel.android.di.modules;

import com.jalmevel.android.repositories.SubscriptionRepositoryRefactored;
import com.jalmevel.android.repositories.legacy.AccountRepository;
import com.jalmevel.android.repositories.legacy.AnalyticsRepository;
import com.jalmevel.android.repositories.legacy.CreditsRepository;
import com.jalmevel.android.repositories.legacy.OrderRepository;
import com.jalmevel.android.ui.account.credit_logs.CreditLedgerPresenter;
import com.jalmevel.android.ui.credits.CreditsAnalyticsInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PresenterModule_ProvidesCreditLedgerPresenterFactory implements Factory<CreditLedgerPresenter> {
  private final PresenterModule module;

  /**
   * Providers declared in the module method's parameter order. None is resolved or null-checked
   * until get().
   */
  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<CreditsRepository> creditsRepositoryProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private final Provider<CreditsAnalyticsInteractor> creditsAnalyticsInteractorProvider;

  private final Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryRefactoredProvider;

  public PresenterModule_ProvidesCreditLedgerPresenterFactory(PresenterModule module,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<CreditsRepository> creditsRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<CreditsAnalyticsInteractor> creditsAnalyticsInteractorProvider,
      Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryRefactoredProvider) {
    this.module = module;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.creditsRepositoryProvider = creditsRepositoryProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.creditsAnalyticsInteractorProvider = creditsAnalyticsInteractorProvider;
    this.subscriptionRepositoryRefactoredProvider = subscriptionRepositoryRefactoredProvider;
  }

  /**
   * Resolves the six providers left to right and then calls the module once. If any provider
   * throws, the module is never reached, and every further get() repeats all six lookups.
   */
  @Override
  public CreditLedgerPresenter get() {
    return providesCreditLedgerPresenter(module, accountRepositoryProvider.get(), orderRepositoryProvider.get(), creditsRepositoryProvider.get(), analyticsRepositoryProvider.get(), creditsAnalyticsInteractorProvider.get(), subscriptionRepositoryRefactoredProvider.get());
  }

  public static PresenterModule_ProvidesCreditLedgerPresenterFactory create(PresenterModule module,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<CreditsRepository> creditsRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<CreditsAnalyticsInteractor> creditsAnalyticsInteractorProvider,
      Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryRefactoredProvider) {
    return new PresenterModule_ProvidesCreditLedgerPresenterFactory(module, accountRepositoryProvider, orderRepositoryProvider, creditsRepositoryProvider, analyticsRepositoryProvider, creditsAnalyticsInteractorProvider, subscriptionRepositoryRefactoredProvider);
  }

  /**
   * Lets callers that already hold the six dependencies build the presenter directly. The
   * arguments are forwarded by position to providesCreditLedgerPresenter.
   */
  public static CreditLedgerPresenter providesCreditLedgerPresenter(PresenterModule module,
      AccountRepository accountRepository, OrderRepository orderRepository,
      CreditsRepository creditsRepository, AnalyticsRepository analyticsRepository,
      CreditsAnalyticsInteractor creditsAnalyticsInteractor,
      SubscriptionRepositoryRefactored subscriptionRepositoryRefactored) {
    // Returns the module's presenter unchanged, or throws NullPointerException if the module
    // returned null.
    return Preconditions.checkNotNullFromProvides(module.providesCreditLedgerPresenter(accountRepository, orderRepository, creditsRepository, analyticsRepository, creditsAnalyticsInteractor, subscriptionRepositoryRefactored));
  }
}
