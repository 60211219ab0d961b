/*
 * Supplies TopUpCalculationUseCase objects by taking an order repository and an account repository
 * from two providers and passing them to the use case constructor. The constructor or create
 * stores the providers once. Each get call resolves both providers and hands the values to
 * newInstance, which builds the use case.
 */
package com.jalmevel.android.use_cases.refactored_product_flow.checkout;

import com.jalmevel.android.repositories.AccountRepositoryRefactored;
import com.jalmevel.android.repositories.OrderRepositoryRefactored;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TopUpCalculationUseCase_Factory implements Factory<TopUpCalculationUseCase> {
  /**
   * Provider for the first constructor argument; it is read again on every get call rather than
   * once when the factory is built.
   */
  private final Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider;

  private final Provider<AccountRepositoryRefactored> accountRepositoryRefactoredProvider;

  public TopUpCalculationUseCase_Factory(
      Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider,
      Provider<AccountRepositoryRefactored> accountRepositoryRefactoredProvider) {
    this.orderRepositoryRefactoredProvider = orderRepositoryRefactoredProvider;
    this.accountRepositoryRefactoredProvider = accountRepositoryRefactoredProvider;
  }

  /**
   * Asks the order provider and then the account provider, so each call returns a new use case
   * built from whatever those providers give at that moment.
   */
  @Override
  public TopUpCalculationUseCase get() {
    return newInstance(orderRepositoryRefactoredProvider.get(), accountRepositoryRefactoredProvider.get());
  }

  public static TopUpCalculationUseCase_Factory create(
      Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider,
      Provider<AccountRepositoryRefactored> accountRepositoryRefactoredProvider) {
    return new TopUpCalculationUseCase_Factory(orderRepositoryRefactoredProvider, accountRepositoryRefactoredProvider);
  }

  /**
   * Builds the use case directly from repositories the caller already holds, with no providers
   * involved.
   */
  public static TopUpCalculationUseCase newInstance(
      OrderRepositoryRefactored orderRepositoryRefactored,
      AccountRepositoryRefactored accountRepositoryRefactored) {
    return new TopUpCalculationUseCase(orderRepositoryRefactored, accountRepositoryRefactored);
  }
}
