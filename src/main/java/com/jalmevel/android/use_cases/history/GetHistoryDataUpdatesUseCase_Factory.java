/*
 * Supplies GetHistoryDataUpdatesUseCase to Dagger from four providers: OrdersManager and the
 * refactored order, address and product repositories. The factory stores the providers untouched.
 * get resolves all four and hands them to newInstance, which calls the constructor, and create
 * builds a factory from a set of providers. No value is cached between calls.
 */
package com.jalmevel.android.use_cases.history;

import com.jalmevel.android.modules.database.managers.OrdersManager;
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
    "rawtypes"
})
public final class GetHistoryDataUpdatesUseCase_Factory implements Factory<GetHistoryDataUpdatesUseCase> {
  // OrdersManager is the only dependency here that is not a repository. It comes from the database
  // managers package and is passed through like the others.
  private final Provider<OrdersManager> ordersManagerProvider;

  private final Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider;

  private final Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider;

  private final Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider;

  public GetHistoryDataUpdatesUseCase_Factory(Provider<OrdersManager> ordersManagerProvider,
      Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider,
      Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider,
      Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider) {
    this.ordersManagerProvider = ordersManagerProvider;
    this.orderRepositoryRefactoredProvider = orderRepositoryRefactoredProvider;
    this.addressRepositoryRefactoredProvider = addressRepositoryRefactoredProvider;
    this.productRepositoryRefactoredProvider = productRepositoryRefactoredProvider;
  }

  @Override
  public GetHistoryDataUpdatesUseCase get() {
    // All four providers are queried on each get, in constructor order: manager, then the order,
    // address and product repositories. Every parameter has a distinct type, so a reordered
    // constructor breaks compilation here instead of swapping dependencies.
    return newInstance(ordersManagerProvider.get(), orderRepositoryRefactoredProvider.get(), addressRepositoryRefactoredProvider.get(), productRepositoryRefactoredProvider.get());
  }

  public static GetHistoryDataUpdatesUseCase_Factory create(
      Provider<OrdersManager> ordersManagerProvider,
      Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider,
      Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider,
      Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider) {
    return new GetHistoryDataUpdatesUseCase_Factory(ordersManagerProvider, orderRepositoryRefactoredProvider, addressRepositoryRefactoredProvider, productRepositoryRefactoredProvider);
  }

  // Direct construction path, used by get and by any caller that already holds the four
  // dependencies.
  public static GetHistoryDataUpdatesUseCase newInstance(OrdersManager ordersManager,
      OrderRepositoryRefactored orderRepositoryRefactored,
      AddressRepositoryRefactored addressRepositoryRefactored,
      ProductRepositoryRefactored productRepositoryRefactored) {
    return new GetHistoryDataUpdatesUseCase(ordersManager, orderRepositoryRefactored, addressRepositoryRefactored, productRepositoryRefactored);
  }
}
