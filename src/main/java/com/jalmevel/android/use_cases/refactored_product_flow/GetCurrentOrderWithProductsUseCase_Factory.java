/*
 * Supplies GetCurrentOrderWithProductsUseCase to Dagger from a product repository provider and an
 * order repository provider. Both providers are kept unresolved until get(). get() resolves
 * product first, then order, and forwards them to newInstance, which calls the constructor in that
 * same order. create() mirrors the constructor, and newInstance builds the use case from
 * ready-made repositories.
 */
package com.jalmevel.android.use_cases.refactored_product_flow;

import com.jalmevel.android.repositories.OrderRepositoryRefactored;
import com.jalmevel.android.repositories.ProductRepositoryRefactored;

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
public final class GetCurrentOrderWithProductsUseCase_Factory implements Factory<GetCurrentOrderWithProductsUseCase> {
  // Product comes before order here, the reverse of the other order-related factories; every
  // method in this file keeps this product-then-order order.
  private final Provider<ProductRepositoryRefactored> productRepositoryProvider;

  private final Provider<OrderRepositoryRefactored> orderRepositoryProvider;

  public GetCurrentOrderWithProductsUseCase_Factory(
      Provider<ProductRepositoryRefactored> productRepositoryProvider,
      Provider<OrderRepositoryRefactored> orderRepositoryProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  @Override
  public GetCurrentOrderWithProductsUseCase get() {
    // Both repositories are resolved at call time, not when the factory is built, and a new use
    // case is returned each time.
    return newInstance(productRepositoryProvider.get(), orderRepositoryProvider.get());
  }

  public static GetCurrentOrderWithProductsUseCase_Factory create(
      Provider<ProductRepositoryRefactored> productRepositoryProvider,
      Provider<OrderRepositoryRefactored> orderRepositoryProvider) {
    return new GetCurrentOrderWithProductsUseCase_Factory(productRepositoryProvider, orderRepositoryProvider);
  }

  // Forwards the two repositories unchanged to the constructor, product first.
  public static GetCurrentOrderWithProductsUseCase newInstance(
      ProductRepositoryRefactored productRepository,
      OrderRepositoryRefactored orderRepository) {
    return new GetCurrentOrderWithProductsUseCase(productRepository, orderRepository);
  }
}
