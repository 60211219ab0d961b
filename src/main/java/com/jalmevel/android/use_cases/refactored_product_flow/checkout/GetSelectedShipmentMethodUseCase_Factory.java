/*
 * Supplies GetSelectedShipmentMethodUseCase instances from four providers: the refactored product
 * and order repositories, the shipment methods use case from this package, and the
 * current-order-with-products use case from the parent product flow package. The use case thus
 * depends on other use cases as well as on repositories. get resolves all four providers in
 * argument order on each call and passes the results to newInstance.
 */
package com.jalmevel.android.use_cases.refactored_product_flow.checkout;

import com.jalmevel.android.repositories.OrderRepositoryRefactored;
import com.jalmevel.android.repositories.ProductRepositoryRefactored;
import com.jalmevel.android.use_cases.refactored_product_flow.GetCurrentOrderWithProductsUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetSelectedShipmentMethodUseCase_Factory implements Factory<GetSelectedShipmentMethodUseCase> {
  private final Provider<ProductRepositoryRefactored> productRepositoryProvider;

  private final Provider<OrderRepositoryRefactored> orderRepositoryProvider;

  /**
   * GetShipmentMethodsUseCase lives in this package, which is why it has no import.
   */
  private final Provider<GetShipmentMethodsUseCase> getShipmentMethodsUseCaseProvider;

  /**
   * The field name omits WithProducts, but the provider supplies
   * GetCurrentOrderWithProductsUseCase.
   */
  private final Provider<GetCurrentOrderWithProductsUseCase> getCurrentOrderUseCaseProvider;

  public GetSelectedShipmentMethodUseCase_Factory(
      Provider<ProductRepositoryRefactored> productRepositoryProvider,
      Provider<OrderRepositoryRefactored> orderRepositoryProvider,
      Provider<GetShipmentMethodsUseCase> getShipmentMethodsUseCaseProvider,
      Provider<GetCurrentOrderWithProductsUseCase> getCurrentOrderUseCaseProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.getShipmentMethodsUseCaseProvider = getShipmentMethodsUseCaseProvider;
    this.getCurrentOrderUseCaseProvider = getCurrentOrderUseCaseProvider;
  }

  @Override
  public GetSelectedShipmentMethodUseCase get() {
    // Resolves the product repository, the order repository, the shipment methods use case and
    // then the current order use case, in that order; a provider that throws stops the sequence
    // and no use case is built.
    return newInstance(productRepositoryProvider.get(), orderRepositoryProvider.get(), getShipmentMethodsUseCaseProvider.get(), getCurrentOrderUseCaseProvider.get());
  }

  public static GetSelectedShipmentMethodUseCase_Factory create(
      Provider<ProductRepositoryRefactored> productRepositoryProvider,
      Provider<OrderRepositoryRefactored> orderRepositoryProvider,
      Provider<GetShipmentMethodsUseCase> getShipmentMethodsUseCaseProvider,
      Provider<GetCurrentOrderWithProductsUseCase> getCurrentOrderUseCaseProvider) {
    return new GetSelectedShipmentMethodUseCase_Factory(productRepositoryProvider, orderRepositoryProvider, getShipmentMethodsUseCaseProvider, getCurrentOrderUseCaseProvider);
  }

  public static GetSelectedShipmentMethodUseCase newInstance(
      ProductRepositoryRefactored productRepository, OrderRepositoryRefactored orderRepository,
      GetShipmentMethodsUseCase getShipmentMethodsUseCase,
      GetCurrentOrderWithProductsUseCase getCurrentOrderWithProductsUseCase) {
    // Argument order mirrors the parameters of newInstance; every type differs, so a swap would be
    // a compile error.
    return new GetSelectedShipmentMethodUseCase(productRepository, orderRepository, getShipmentMethodsUseCase, getCurrentOrderWithProductsUseCase);
  }
}
