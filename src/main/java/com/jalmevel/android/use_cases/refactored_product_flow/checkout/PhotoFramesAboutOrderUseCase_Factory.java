/*
 * Supplies PhotoFramesAboutOrderUseCase objects, each built around the order repository. The
 * single provider is stored once, and each get call resolves it and passes the result to
 * newInstance, which calls the constructor.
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
public final class PhotoFramesAboutOrderUseCase_Factory implements Factory<PhotoFramesAboutOrderUseCase> {
  private final Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider;

  public PhotoFramesAboutOrderUseCase_Factory(
      Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider) {
    this.orderRepositoryRefactoredProvider = orderRepositoryRefactoredProvider;
  }

  @Override
  public PhotoFramesAboutOrderUseCase get() {
    // A new use case is built on every call. Only the provider decides whether the repository
    // inside is shared between them.
    return newInstance(orderRepositoryRefactoredProvider.get());
  }

  public static PhotoFramesAboutOrderUseCase_Factory create(
      Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider) {
    return new PhotoFramesAboutOrderUseCase_Factory(orderRepositoryRefactoredProvider);
  }

  /**
   * Bypasses the provider for callers that already hold the repository.
   */
  public static PhotoFramesAboutOrderUseCase newInstance(
      OrderRepositoryRefactored orderRepositoryRefactored) {
    return new PhotoFramesAboutOrderUseCase(orderRepositoryRefactored);
  }
}
