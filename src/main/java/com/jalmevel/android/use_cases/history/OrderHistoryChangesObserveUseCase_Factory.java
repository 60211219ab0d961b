/*
 * Produces OrderHistoryChangesObserveUseCase instances for Dagger. It draws on providers of the
 * order, product and address repositories and of the history database-to-UI mapper. The
 * constructor and create() capture the four providers, and get() resolves all of them at call
 * time. newInstance() forwards the resolved values to the use case constructor. Its dependency
 * list and order match GetHistoryDataUseCase_Factory, yet each factory must follow its own use
 * case constructor.
 */
package com.jalmevel.android.use_cases.history;

import com.jalmevel.android.repositories.AddressRepositoryRefactored;
import com.jalmevel.android.repositories.OrderRepositoryRefactored;
import com.jalmevel.android.repositories.ProductRepositoryRefactored;
import com.jalmevel.android.repositories.mapper.OrderHistoryDbToUiMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OrderHistoryChangesObserveUseCase_Factory implements Factory<OrderHistoryChangesObserveUseCase> {
  private final Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider;

  private final Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider;

  private final Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider;

  /**
   * The mapper is injected like the repositories, so the use case receives whatever instance this
   * provider yields at get() time.
   */
  private final Provider<OrderHistoryDbToUiMapper> orderHistoryDbToUiMapperProvider;

  public OrderHistoryChangesObserveUseCase_Factory(
      Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider,
      Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider,
      Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider,
      Provider<OrderHistoryDbToUiMapper> orderHistoryDbToUiMapperProvider) {
    this.orderRepositoryRefactoredProvider = orderRepositoryRefactoredProvider;
    this.productRepositoryRefactoredProvider = productRepositoryRefactoredProvider;
    this.addressRepositoryRefactoredProvider = addressRepositoryRefactoredProvider;
    this.orderHistoryDbToUiMapperProvider = orderHistoryDbToUiMapperProvider;
  }

  @Override
  public OrderHistoryChangesObserveUseCase get() {
    // Resolves the providers in the order order, product, address, mapper, and returns a new use
    // case on each call.
    return newInstance(orderRepositoryRefactoredProvider.get(), productRepositoryRefactoredProvider.get(), addressRepositoryRefactoredProvider.get(), orderHistoryDbToUiMapperProvider.get());
  }

  public static OrderHistoryChangesObserveUseCase_Factory create(
      Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider,
      Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider,
      Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider,
      Provider<OrderHistoryDbToUiMapper> orderHistoryDbToUiMapperProvider) {
    return new OrderHistoryChangesObserveUseCase_Factory(orderRepositoryRefactoredProvider, productRepositoryRefactoredProvider, addressRepositoryRefactoredProvider, orderHistoryDbToUiMapperProvider);
  }

  /**
   * Parameters are forwarded by position, so their order must follow the use case constructor.
   * Callers such as tests can invoke this directly with dependencies built by hand.
   */
  public static OrderHistoryChangesObserveUseCase newInstance(
      OrderRepositoryRefactored orderRepositoryRefactored,
      ProductRepositoryRefactored productRepositoryRefactored,
      AddressRepositoryRefactored addressRepositoryRefactored,
      OrderHistoryDbToUiMapper orderHistoryDbToUiMapper) {
    return new OrderHistoryChangesObserveUseCase(orderRepositoryRefactored, productRepositoryRefactored, addressRepositoryRefactored, orderHistoryDbToUiMapper);
  }
}
