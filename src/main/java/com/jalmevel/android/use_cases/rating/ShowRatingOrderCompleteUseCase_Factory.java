/*
 * Lets Dagger create ShowRatingOrderCompleteUseCase objects. get() reads the account and order
 * repository providers stored at construction and passes both values through newInstance to the
 * use case constructor, so every get() returns a new object.
 */
package com.jalmevel.android.use_cases.rating;

import com.jalmevel.android.repositories.legacy.AccountRepository;
import com.jalmevel.android.repositories.legacy.OrderRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ShowRatingOrderCompleteUseCase_Factory implements Factory<ShowRatingOrderCompleteUseCase> {
  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  public ShowRatingOrderCompleteUseCase_Factory(Provider<AccountRepository> accountRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  @Override
  public ShowRatingOrderCompleteUseCase get() {
    // The account repository is fetched before the order repository, and a failure in the first
    // stops the second from being requested.
    return newInstance(accountRepositoryProvider.get(), orderRepositoryProvider.get());
  }

  public static ShowRatingOrderCompleteUseCase_Factory create(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider) {
    return new ShowRatingOrderCompleteUseCase_Factory(accountRepositoryProvider, orderRepositoryProvider);
  }

  /**
   * Entry point for callers that already hold both legacy repositories and need no providers.
   */
  public static ShowRatingOrderCompleteUseCase newInstance(AccountRepository accountRepository,
      OrderRepository orderRepository) {
    return new ShowRatingOrderCompleteUseCase(accountRepository, orderRepository);
  }
}
