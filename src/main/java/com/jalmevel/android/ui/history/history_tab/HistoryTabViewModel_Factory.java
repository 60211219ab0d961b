/*
 * Builds HistoryTabViewModel instances for Dagger from seven Providers. The constructor and create
 * only store the Providers. Each get call asks every Provider for its dependency and hands the
 * results, in constructor order, to newInstance. Because the Providers are resolved on every get
 * and not at construction, whether two view models share a repository depends on how each Provider
 * is bound, not on this class. newInstance can also be called with ready-made dependencies, which
 * skips the Providers entirely.
 */
package com.jalmevel.android.ui.history.history_tab;

import com.jalmevel.android.repositories.OrderRepositoryRefactored;
import com.jalmevel.android.repositories.legacy.AccountRepository;
import com.jalmevel.android.repositories.legacy.AnalyticsRepository;
import com.jalmevel.android.use_cases.history.CancelOrderUseCase;
import com.jalmevel.android.use_cases.history.GetHistoryDataUpdatesUseCase;
import com.jalmevel.android.use_cases.history.GetHistoryDataUseCase;
import com.jalmevel.android.use_cases.history.OrderHistoryChangesObserveUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HistoryTabViewModel_Factory implements Factory<HistoryTabViewModel> {
  /**
   * There is one Provider per HistoryTabViewModel constructor argument. None is read until get
   * runs, so a binding that throws only shows up when a view model is requested.
   */
  private final Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider;

  private final Provider<GetHistoryDataUseCase> getHistoryDataUseCaseProvider;

  private final Provider<OrderHistoryChangesObserveUseCase> orderHistoryChangesObserveUseCaseProvider;

  private final Provider<CancelOrderUseCase> cancelOrderUseCaseProvider;

  private final Provider<GetHistoryDataUpdatesUseCase> getHistoryDataUpdatesUseCaseProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  /**
   * Only stores references and calls no Provider, so building the factory creates no repository or
   * use case.
   */
  public HistoryTabViewModel_Factory(
      Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider,
      Provider<GetHistoryDataUseCase> getHistoryDataUseCaseProvider,
      Provider<OrderHistoryChangesObserveUseCase> orderHistoryChangesObserveUseCaseProvider,
      Provider<CancelOrderUseCase> cancelOrderUseCaseProvider,
      Provider<GetHistoryDataUpdatesUseCase> getHistoryDataUpdatesUseCaseProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    this.orderRepositoryRefactoredProvider = orderRepositoryRefactoredProvider;
    this.getHistoryDataUseCaseProvider = getHistoryDataUseCaseProvider;
    this.orderHistoryChangesObserveUseCaseProvider = orderHistoryChangesObserveUseCaseProvider;
    this.cancelOrderUseCaseProvider = cancelOrderUseCaseProvider;
    this.getHistoryDataUpdatesUseCaseProvider = getHistoryDataUpdatesUseCaseProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
  }

  @Override
  public HistoryTabViewModel get() {
    // Calls each Provider's get once, in declaration order, so every view model built costs seven
    // lookups. If any lookup throws, no view model is created and the exception reaches the
    // caller.
    return newInstance(orderRepositoryRefactoredProvider.get(), getHistoryDataUseCaseProvider.get(), orderHistoryChangesObserveUseCaseProvider.get(), cancelOrderUseCaseProvider.get(), getHistoryDataUpdatesUseCaseProvider.get(), accountRepositoryProvider.get(), analyticsRepositoryProvider.get());
  }

  /**
   * Static counterpart of the constructor that component code can call. It does no caching, so
   * each call returns a new factory over the same Providers.
   */
  public static HistoryTabViewModel_Factory create(
      Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider,
      Provider<GetHistoryDataUseCase> getHistoryDataUseCaseProvider,
      Provider<OrderHistoryChangesObserveUseCase> orderHistoryChangesObserveUseCaseProvider,
      Provider<CancelOrderUseCase> cancelOrderUseCaseProvider,
      Provider<GetHistoryDataUpdatesUseCase> getHistoryDataUpdatesUseCaseProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    return new HistoryTabViewModel_Factory(orderRepositoryRefactoredProvider, getHistoryDataUseCaseProvider, orderHistoryChangesObserveUseCaseProvider, cancelOrderUseCaseProvider, getHistoryDataUpdatesUseCaseProvider, accountRepositoryProvider, analyticsRepositoryProvider);
  }

  /**
   * Takes already-resolved dependencies and passes them on unchanged, without null checks. Adding
   * a view-model constructor parameter means updating the fields, both constructors, create, get
   * and this method together.
   */
  public static HistoryTabViewModel newInstance(OrderRepositoryRefactored orderRepositoryRefactored,
      GetHistoryDataUseCase getHistoryDataUseCase,
      OrderHistoryChangesObserveUseCase orderHistoryChangesObserveUseCase,
      CancelOrderUseCase cancelOrderUseCase,
      GetHistoryDataUpdatesUseCase getHistoryDataUpdatesUseCase,
      AccountRepository accountRepository, AnalyticsRepository analyticsRepository) {
    return new HistoryTabViewModel(orderRepositoryRefactored, getHistoryDataUseCase, orderHistoryChangesObserveUseCase, cancelOrderUseCase, getHistoryDataUpdatesUseCase, accountRepository, analyticsRepository);
  }
}
