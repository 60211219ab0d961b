/*
 * Produces DeleteOrderUseCase objects for Dagger from a single OrderRepositoryRefactored provider.
 * The constructor only stores the provider. get() resolves it and passes the repository to
 * newInstance, which calls the use case constructor. The static create() and newInstance offer the
 * same steps without using the constructor or the provider.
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
public final class DeleteOrderUseCase_Factory implements Factory<DeleteOrderUseCase> {
  private final Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider;

  public DeleteOrderUseCase_Factory(
      Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider) {
    this.orderRepositoryRefactoredProvider = orderRepositoryRefactoredProvider;
  }

  @Override
  public DeleteOrderUseCase get() {
    // Each call builds a new DeleteOrderUseCase around whatever repository the provider returns at
    // that moment.
    return newInstance(orderRepositoryRefactoredProvider.get());
  }

  public static DeleteOrderUseCase_Factory create(
      Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider) {
    return new DeleteOrderUseCase_Factory(orderRepositoryRefactoredProvider);
  }

  public static DeleteOrderUseCase newInstance(
      OrderRepositoryRefactored orderRepositoryRefactored) {
    return new DeleteOrderUseCase(orderRepositoryRefactored);
  }
}
