/*
 * Builds OrderCompletionSurveyUseCase objects for Dagger from providers for the legacy order and
 * account repositories. The constructor and create only store the providers. Each get resolves the
 * order repository and then the account repository, and passes both to newInstance, which
 * constructs a new use case.
 */
package com.jalmevel.android.use_cases.surveys;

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
public final class OrderCompletionSurveyUseCase_Factory implements Factory<OrderCompletionSurveyUseCase> {
  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  public OrderCompletionSurveyUseCase_Factory(
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  /**
   * If orderRepositoryProvider throws, the account provider is never called, because arguments are
   * evaluated left to right.
   */
  @Override
  public OrderCompletionSurveyUseCase get() {
    return newInstance(orderRepositoryProvider.get(), accountRepositoryProvider.get());
  }

  public static OrderCompletionSurveyUseCase_Factory create(
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    return new OrderCompletionSurveyUseCase_Factory(orderRepositoryProvider, accountRepositoryProvider);
  }

  /**
   * Lets callers that already hold both repositories build the use case without going through the
   * providers; the argument order follows the constructor.
   */
  public static OrderCompletionSurveyUseCase newInstance(OrderRepository orderRepository,
      AccountRepository accountRepository) {
    return new OrderCompletionSurveyUseCase(orderRepository, accountRepository);
  }
}
