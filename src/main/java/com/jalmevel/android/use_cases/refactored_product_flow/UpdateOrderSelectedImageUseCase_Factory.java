/*
 * Builds UpdateOrderSelectedImageUseCase instances for Dagger from an order repository and an
 * image repository. The constructor or create only stores the two providers. Each get() call asks
 * the order provider and then the image provider for a value, and passes both to newInstance,
 * which calls the use case constructor.
 */
package com.jalmevel.android.use_cases.refactored_product_flow;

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
public final class UpdateOrderSelectedImageUseCase_Factory implements Factory<UpdateOrderSelectedImageUseCase> {
  private final Provider<OrderRepositoryRefactored> orderRepositoryProvider;

  private final Provider<ImageRepositoryRefactored> imageRepositoryProvider;

  public UpdateOrderSelectedImageUseCase_Factory(
      Provider<OrderRepositoryRefactored> orderRepositoryProvider,
      Provider<ImageRepositoryRefactored> imageRepositoryProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.imageRepositoryProvider = imageRepositoryProvider;
  }

  @Override
  public UpdateOrderSelectedImageUseCase get() {
    // A new use case object is made on every call. A null provider throws NullPointerException
    // here, not when the factory is built.
    return newInstance(orderRepositoryProvider.get(), imageRepositoryProvider.get());
  }

  public static UpdateOrderSelectedImageUseCase_Factory create(
      Provider<OrderRepositoryRefactored> orderRepositoryProvider,
      Provider<ImageRepositoryRefactored> imageRepositoryProvider) {
    return new UpdateOrderSelectedImageUseCase_Factory(orderRepositoryProvider, imageRepositoryProvider);
  }

  /**
   * Lets code that already holds both repositories build the use case without going through
   * providers.
   */
  public static UpdateOrderSelectedImageUseCase newInstance(OrderRepositoryRefactored orderRepository,
      ImageRepositoryRefactored imageRepository) {
    return new UpdateOrderSelectedImageUseCase(orderRepository, imageRepository);
  }
}
