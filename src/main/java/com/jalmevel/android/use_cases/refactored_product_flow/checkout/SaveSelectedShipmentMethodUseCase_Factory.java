/*
 * Supplies SaveSelectedShipmentMethodUseCase objects from the refactored order and product
 * repositories. get() reads both stored providers and passes them to newInstance(), producing a
 * new use case per call. This use case is itself a dependency of
 * RemoveAutoAddedShipmentMethodUseCase and RemoveUnsupportedShipmentMethodUseCase in this package.
 */
package com.jalmevel.android.use_cases.refactored_product_flow.checkout;

import com.jalmevel.android.repositories.OrderRepositoryRefactored;
import com.jalmevel.android.repositories.ProductRepositoryRefactored;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SaveSelectedShipmentMethodUseCase_Factory implements Factory<SaveSelectedShipmentMethodUseCase> {
  private final Provider<OrderRepositoryRefactored> orderRepositoryProvider;

  private final Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider;

  public SaveSelectedShipmentMethodUseCase_Factory(
      Provider<OrderRepositoryRefactored> orderRepositoryProvider,
      Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.productRepositoryRefactoredProvider = productRepositoryRefactoredProvider;
  }

  public static SaveSelectedShipmentMethodUseCase_Factory create(
      Provider<OrderRepositoryRefactored> orderRepositoryProvider,
      Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider) {
    return new SaveSelectedShipmentMethodUseCase_Factory(orderRepositoryProvider, productRepositoryRefactoredProvider);
  }

  public static SaveSelectedShipmentMethodUseCase newInstance(
      OrderRepositoryRefactored orderRepositoryRefactored,
      ProductRepositoryRefactored productRepositoryRefactored) {
    // The order repository comes first and the product repository second, matching the use case
    // constructor.
    return new SaveSelectedShipmentMethodUseCase(orderRepositoryRefactored, productRepositoryRefactored);
  }

  @Override
  public SaveSelectedShipmentMethodUseCase get() {
    // Both providers are read on each call rather than once at construction, so the repositories
    // supplied reflect the provider bindings at the time of the call.
    return newInstance(orderRepositoryProvider.get(), productRepositoryRefactoredProvider.get());
  }
}
