/*
 * Builds OrderBackNextUseCase objects from three repositories, for orders, products and addresses,
 * each reached through a Provider. The constructor and create store the providers. get resolves
 * all three on every call and hands them to newInstance, which constructs the use case. Because
 * only providers are held, no repository is requested until get runs.
 */
package com.jalmevel.android.use_cases.refactored_product_flow;

import com.jalmevel.android.repositories.AddressRepositoryRefactored;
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
public final class OrderBackNextUseCase_Factory implements Factory<OrderBackNextUseCase> {
  private final Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider;

  private final Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider;

  // Provider for AddressRepositoryRefactored, the third and last constructor argument.
  private final Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider;

  public OrderBackNextUseCase_Factory(
      Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider,
      Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider,
      Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider) {
    this.orderRepositoryRefactoredProvider = orderRepositoryRefactoredProvider;
    this.productRepositoryRefactoredProvider = productRepositoryRefactoredProvider;
    this.addressRepositoryRefactoredProvider = addressRepositoryRefactoredProvider;
  }

  @Override
  public OrderBackNextUseCase get() {
    // Order, product, address is the parameter order of newInstance; each call resolves the
    // providers again and returns a distinct use case.
    return newInstance(orderRepositoryRefactoredProvider.get(), productRepositoryRefactoredProvider.get(), addressRepositoryRefactoredProvider.get());
  }

  public static OrderBackNextUseCase_Factory create(
      Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider,
      Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider,
      Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider) {
    return new OrderBackNextUseCase_Factory(orderRepositoryRefactoredProvider, productRepositoryRefactoredProvider, addressRepositoryRefactoredProvider);
  }

  // Can be called directly with already built repositories, skipping the providers entirely.
  public static OrderBackNextUseCase newInstance(OrderRepositoryRefactored orderRepositoryRefactored,
      ProductRepositoryRefactored productRepositoryRefactored,
      AddressRepositoryRefactored addressRepositoryRefactored) {
    return new OrderBackNextUseCase(orderRepositoryRefactored, productRepositoryRefactored, addressRepositoryRefactored);
  }
}
