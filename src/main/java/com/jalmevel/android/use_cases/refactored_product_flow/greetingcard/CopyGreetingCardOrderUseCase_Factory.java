/*
 * Creates CopyGreetingCardOrderUseCase objects from an order repository and an image repository.
 * get pulls both from the stored providers and delegates to newInstance, which calls the use case
 * constructor. create only builds the factory and resolves nothing.
 */
package com.jalmevel.android.use_cases.refactored_product_flow.greetingcard;

import com.jalmevel.android.repositories.ImageRepositoryRefactored;
import com.jalmevel.android.repositories.OrderRepositoryRefactored;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CopyGreetingCardOrderUseCase_Factory implements Factory<CopyGreetingCardOrderUseCase> {
  /**
   * Order repository provider, asked first on every get; the image repository provider follows it.
   */
  private final Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider;

  private final Provider<ImageRepositoryRefactored> imageRepositoryRefactoredProvider;

  public CopyGreetingCardOrderUseCase_Factory(
      Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider,
      Provider<ImageRepositoryRefactored> imageRepositoryRefactoredProvider) {
    this.orderRepositoryRefactoredProvider = orderRepositoryRefactoredProvider;
    this.imageRepositoryRefactoredProvider = imageRepositoryRefactoredProvider;
  }

  /**
   * Builds a new use case per call. If the providers return shared repository objects, successive
   * use cases share those objects too.
   */
  @Override
  public CopyGreetingCardOrderUseCase get() {
    return newInstance(orderRepositoryRefactoredProvider.get(), imageRepositoryRefactoredProvider.get());
  }

  public static CopyGreetingCardOrderUseCase_Factory create(
      Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider,
      Provider<ImageRepositoryRefactored> imageRepositoryRefactoredProvider) {
    return new CopyGreetingCardOrderUseCase_Factory(orderRepositoryRefactoredProvider, imageRepositoryRefactoredProvider);
  }

  /**
   * Takes repositories that are already resolved, so no providers are needed. The argument order
   * must match the use case constructor.
   */
  public static CopyGreetingCardOrderUseCase newInstance(
      OrderRepositoryRefactored orderRepositoryRefactored,
      ImageRepositoryRefactored imageRepositoryRefactored) {
    return new CopyGreetingCardOrderUseCase(orderRepositoryRefactored, imageRepositoryRefactored);
  }
}
