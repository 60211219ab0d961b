/*
 * Creates OrderEmptyMessageUseCase objects from a single order repository obtained through a
 * Provider. create wraps the provider, and get resolves it and delegates to newInstance, which
 * calls the constructor.
 */
package com.jalmevel.android.use_cases.refactored_product_flow;

import com.jalmevel.android.repositories.OrderRepositoryRefactored;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class OrderEmptyMessageUseCase_Factory implements Factory<OrderEmptyMessageUseCase> {
  // Set once in the constructor and never reassigned, so a factory always draws from the same
  // provider.
  private final Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider;

  public OrderEmptyMessageUseCase_Factory(
      Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider) {
    this.orderRepositoryRefactoredProvider = orderRepositoryRefactoredProvider;
  }

  @Override
  public OrderEmptyMessageUseCase get() {
    // Every call yields a new use case, and the repository it receives is whatever the provider
    // returns at that moment.
    return newInstance(orderRepositoryRefactoredProvider.get());
  }

  public static OrderEmptyMessageUseCase_Factory create(
      Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider) {
    return new OrderEmptyMessageUseCase_Factory(orderRepositoryRefactoredProvider);
  }

  public static OrderEmptyMessageUseCase newInstance(
      OrderRepositoryRefactored orderRepositoryRefactored) {
    return new OrderEmptyMessageUseCase(orderRepositoryRefactored);
  }
}
