/*
 * Builds OrdersViewModel instances from six dependency providers. The component calls create once
 * with the providers. Each later get call resolves one value from every provider and forwards them
 * to newInstance, which invokes the view model constructor. The static newInstance lets callers
 * construct the view model from values they already hold, bypassing the providers.
 */
package com.jalmevel.android.ui.history.compose.orders;

import com.jalmevel.android.modules.network.http.OrderHttp;
import com.jalmevel.android.repositories.OrderRepositoryRefactored;
import com.jalmevel.android.ui.history.HistoryAnalyticsInteractor;
import com.jalmevel.android.use_cases.history.GetDraftsUseCase;
import com.jalmevel.android.use_cases.history.HideHistoryOrderUseCase;
import com.jalmevel.android.use_cases.history.UpdateOrderUseCase;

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
public final class OrdersViewModel_Factory implements Factory<OrdersViewModel> {
  // Some field names differ from their types, such as ordersHttp for OrderHttp and
  // orderHistoryAnalyticsInteractor for HistoryAnalyticsInteractor. Each provider still feeds the
  // constructor parameter of the matching type and position.
  private final Provider<OrderHttp> ordersHttpProvider;

  private final Provider<GetDraftsUseCase> getDraftsUseCaseProvider;

  private final Provider<UpdateOrderUseCase> updateOrderUseCaseProvider;

  private final Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider;

  private final Provider<HideHistoryOrderUseCase> hideHistoryOrderUseCaseProvider;

  private final Provider<HistoryAnalyticsInteractor> orderHistoryAnalyticsInteractorProvider;

  // The constructor stores the providers without resolving them, so building the factory creates
  // no dependencies. Resolution waits until get.
  public OrdersViewModel_Factory(Provider<OrderHttp> ordersHttpProvider,
      Provider<GetDraftsUseCase> getDraftsUseCaseProvider,
      Provider<UpdateOrderUseCase> updateOrderUseCaseProvider,
      Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider,
      Provider<HideHistoryOrderUseCase> hideHistoryOrderUseCaseProvider,
      Provider<HistoryAnalyticsInteractor> orderHistoryAnalyticsInteractorProvider) {
    this.ordersHttpProvider = ordersHttpProvider;
    this.getDraftsUseCaseProvider = getDraftsUseCaseProvider;
    this.updateOrderUseCaseProvider = updateOrderUseCaseProvider;
    this.orderRepositoryRefactoredProvider = orderRepositoryRefactoredProvider;
    this.hideHistoryOrderUseCaseProvider = hideHistoryOrderUseCaseProvider;
    this.orderHistoryAnalyticsInteractorProvider = orderHistoryAnalyticsInteractorProvider;
  }

  @Override
  public OrdersViewModel get() {
    // All six providers are queried on each call, in constructor parameter order. If a provider
    // throws while producing its value, the call stops before the view model is built.
    return newInstance(ordersHttpProvider.get(), getDraftsUseCaseProvider.get(), updateOrderUseCaseProvider.get(), orderRepositoryRefactoredProvider.get(), hideHistoryOrderUseCaseProvider.get(), orderHistoryAnalyticsInteractorProvider.get());
  }

  public static OrdersViewModel_Factory create(Provider<OrderHttp> ordersHttpProvider,
      Provider<GetDraftsUseCase> getDraftsUseCaseProvider,
      Provider<UpdateOrderUseCase> updateOrderUseCaseProvider,
      Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider,
      Provider<HideHistoryOrderUseCase> hideHistoryOrderUseCaseProvider,
      Provider<HistoryAnalyticsInteractor> orderHistoryAnalyticsInteractorProvider) {
    return new OrdersViewModel_Factory(ordersHttpProvider, getDraftsUseCaseProvider, updateOrderUseCaseProvider, orderRepositoryRefactoredProvider, hideHistoryOrderUseCaseProvider, orderHistoryAnalyticsInteractorProvider);
  }

  // This passes six resolved values straight to the constructor. If the view model gains or loses
  // a dependency, this method must change together with the fields, the factory constructor and
  // create.
  public static OrdersViewModel newInstance(OrderHttp ordersHttp,
      GetDraftsUseCase getDraftsUseCase, UpdateOrderUseCase updateOrderUseCase,
      OrderRepositoryRefactored orderRepositoryRefactored,
      HideHistoryOrderUseCase hideHistoryOrderUseCase,
      HistoryAnalyticsInteractor orderHistoryAnalyticsInteractor) {
    return new OrdersViewModel(ordersHttp, getDraftsUseCase, updateOrderUseCase, orderRepositoryRefactored, hideHistoryOrderUseCase, orderHistoryAnalyticsInteractor);
  }
}
