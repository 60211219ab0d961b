/*
 * Supplies CanvasAboutOrderUseCase objects whose only dependency is the order repository. get asks
 * the stored provider for it each time and builds a new use case through newInstance.
 */
package com.jalmevel.android.use_cases.refactored_product_flow.checkout;

import com.jalmevel.android.repositories.OrderRepositoryRefactored;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CanvasAboutOrderUseCase_Factory implements Factory<CanvasAboutOrderUseCase> {
  private final Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider;

  public CanvasAboutOrderUseCase_Factory(
      Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider) {
    this.orderRepositoryRefactoredProvider = orderRepositoryRefactoredProvider;
  }

  @Override
  public CanvasAboutOrderUseCase get() {
    // The provider is consulted on every call, so two calls give two use cases that may or may not
    // share a repository, depending on that provider.
    return newInstance(orderRepositoryRefactoredProvider.get());
  }

  public static CanvasAboutOrderUseCase_Factory create(
      Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider) {
    return new CanvasAboutOrderUseCase_Factory(orderRepositoryRefactoredProvider);
  }

  /**
   * Direct construction path for callers that already have the repository.
   */
  public static CanvasAboutOrderUseCase newInstance(
      OrderRepositoryRefactored orderRepositoryRefactored) {
    return new CanvasAboutOrderUseCase(orderRepositoryRefactored);
  }
}
