/*
 * Creates a GetShipmentMethodsUseCase from a ProductRepositoryRefactored and an
 * OrderRepositoryRefactored through UseCaseModule.provideGetShipmentMethodsUseCase.
 * RepositoryModule_ProvidesProductRepositoryRefactoredFactory produces the same product repository
 * type, so it can serve as productRepositoryProvider.
 */
package com.jalmevel.android.di.modules;

import com.jalmevel.android.repositories.OrderRepositoryRefactored;
import com.jalmevel.android.repositories.ProductRepositoryRefactored;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.GetShipmentMethodsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideGetShipmentMethodsUseCaseFactory implements Factory<GetShipmentMethodsUseCase> {
  private final UseCaseModule module;

  private final Provider<ProductRepositoryRefactored> productRepositoryProvider;

  private final Provider<OrderRepositoryRefactored> orderRepositoryProvider;

  public UseCaseModule_ProvideGetShipmentMethodsUseCaseFactory(UseCaseModule module,
      Provider<ProductRepositoryRefactored> productRepositoryProvider,
      Provider<OrderRepositoryRefactored> orderRepositoryProvider) {
    this.module = module;
    this.productRepositoryProvider = productRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  @Override
  public GetShipmentMethodsUseCase get() {
    // Both repositories are fetched on every get() call, the product repository first and then the
    // order repository. No result is kept between calls.
    return provideGetShipmentMethodsUseCase(module, productRepositoryProvider.get(), orderRepositoryProvider.get());
  }

  /**
   * Equivalent to the constructor and adds no validation, so a null provider shows up only when
   * get() dereferences it.
   */
  public static UseCaseModule_ProvideGetShipmentMethodsUseCaseFactory create(UseCaseModule module,
      Provider<ProductRepositoryRefactored> productRepositoryProvider,
      Provider<OrderRepositoryRefactored> orderRepositoryProvider) {
    return new UseCaseModule_ProvideGetShipmentMethodsUseCaseFactory(module, productRepositoryProvider, orderRepositoryProvider);
  }

  public static GetShipmentMethodsUseCase provideGetShipmentMethodsUseCase(UseCaseModule instance,
      ProductRepositoryRefactored productRepository,
      OrderRepositoryRefactored orderRepository) {
    // When called with resolved repositories, this throws a NullPointerException with the given
    // message if the module method returns null.
    return Preconditions.checkNotNull(instance.provideGetShipmentMethodsUseCase(productRepository, orderRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
