/*
 * Supplies GetHistoryDataUseCase instances to Dagger by holding one Provider per constructor
 * dependency and resolving all four only when get() is called. create() or the constructor wires
 * the providers into a factory. get() pulls an order repository, a product repository, an address
 * repository and a history mapper from them. newInstance() then passes those values straight to
 * the use case constructor. The only state is the four final provider references, which are set
 * once and never reassigned.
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
public final class GetHistoryDataUseCase_Factory implements Factory<GetHistoryDataUseCase> {
  /**
   * Providers are stored rather than resolved objects, so each dependency is looked up at get()
   * time instead of when the factory is built.
   */
  private final Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider;

  private final Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider;

  private final Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider;

  private final Provider<OrderHistoryDbToUiMapper> orderHistoryDbToUiMapperProvider;

  public GetHistoryDataUseCase_Factory(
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
  public GetHistoryDataUseCase get() {
    // Java evaluates arguments left to right, so the providers are queried in the order orders,
    // products, addresses, mapper on every call. Each call builds a new use case through
    // newInstance.
    return newInstance(orderRepositoryRefactoredProvider.get(), productRepositoryRefactoredProvider.get(), addressRepositoryRefactoredProvider.get(), orderHistoryDbToUiMapperProvider.get());
  }

  public static GetHistoryDataUseCase_Factory create(
      Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider,
      Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider,
      Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider,
      Provider<OrderHistoryDbToUiMapper> orderHistoryDbToUiMapperProvider) {
    return new GetHistoryDataUseCase_Factory(orderRepositoryRefactoredProvider, productRepositoryRefactoredProvider, addressRepositoryRefactoredProvider, orderHistoryDbToUiMapperProvider);
  }

  /**
   * Takes dependencies that are already resolved and forwards them by position. The parameter
   * order must therefore match the GetHistoryDataUseCase constructor.
   */
  public static GetHistoryDataUseCase newInstance(OrderRepositoryRefactored orderRepositoryRefactored,
      ProductRepositoryRefactored productRepositoryRefactored,
      AddressRepositoryRefactored addressRepositoryRefactored,
      OrderHistoryDbToUiMapper orderHistoryDbToUiMapper) {
    return new GetHistoryDataUseCase(orderRepositoryRefactored, productRepositoryRefactored, addressRepositoryRefactored, orderHistoryDbToUiMapper);
  }
}
