/*
 * Supplies ShowRatingPeriodicUseCase objects to Dagger from the same two legacy repository
 * providers as the order-complete factory in this package. The providers are stored once, and each
 * get() resolves both and hands them to newInstance, which calls the use case constructor.
 */
package com.jalmevel.android.use_cases.rating;

import com.jalmevel.android.repositories.legacy.AccountRepository;
import com.jalmevel.android.repositories.legacy.OrderRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * No scope is recorded, so the factory keeps no cached instance and two injections receive two
 * separate use cases.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ShowRatingPeriodicUseCase_Factory implements Factory<ShowRatingPeriodicUseCase> {
  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  public ShowRatingPeriodicUseCase_Factory(Provider<AccountRepository> accountRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  @Override
  public ShowRatingPeriodicUseCase get() {
    return newInstance(accountRepositoryProvider.get(), orderRepositoryProvider.get());
  }

  public static ShowRatingPeriodicUseCase_Factory create(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider) {
    return new ShowRatingPeriodicUseCase_Factory(accountRepositoryProvider, orderRepositoryProvider);
  }

  /**
   * Arguments go straight to the constructor in the same account-then-order sequence that get()
   * uses.
   */
  public static ShowRatingPeriodicUseCase newInstance(AccountRepository accountRepository,
      OrderRepository orderRepository) {
    return new ShowRatingPeriodicUseCase(accountRepository, orderRepository);
  }
}
