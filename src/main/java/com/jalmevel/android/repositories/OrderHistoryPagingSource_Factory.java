/*
 * Builds OrderHistoryPagingSource objects from an order HTTP client, two history use cases and a
 * page limit. The constructor only stores the four providers. get() resolves all of them, in
 * declaration order, on every call and hands the values to newInstance. With empty scope metadata,
 * every call yields a separate paging source.
 */
package com.jalmevel.android.repositories;

import com.jalmevel.android.modules.network.http.OrderHttp;
import com.jalmevel.android.use_cases.history.GetDraftsUseCase;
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
public final class OrderHistoryPagingSource_Factory implements Factory<OrderHistoryPagingSource> {
  private final Provider<OrderHttp> orderHttpProvider;

  private final Provider<GetDraftsUseCase> getDraftsUseCaseProvider;

  private final Provider<UpdateOrderUseCase> updateOrderUseCaseProvider;

  // Supplies the limit as a boxed Integer, which becomes an int only when passed to newInstance. A
  // null value therefore fails with NullPointerException before the paging source is built.
  private final Provider<Integer> limitProvider;

  public OrderHistoryPagingSource_Factory(Provider<OrderHttp> orderHttpProvider,
      Provider<GetDraftsUseCase> getDraftsUseCaseProvider,
      Provider<UpdateOrderUseCase> updateOrderUseCaseProvider, Provider<Integer> limitProvider) {
    this.orderHttpProvider = orderHttpProvider;
    this.getDraftsUseCaseProvider = getDraftsUseCaseProvider;
    this.updateOrderUseCaseProvider = updateOrderUseCaseProvider;
    this.limitProvider = limitProvider;
  }

  @Override
  public OrderHistoryPagingSource get() {
    // If any provider throws, the paging source is not created and the providers after it in the
    // argument list are not called.
    return newInstance(orderHttpProvider.get(), getDraftsUseCaseProvider.get(), updateOrderUseCaseProvider.get(), limitProvider.get());
  }

  public static OrderHistoryPagingSource_Factory create(Provider<OrderHttp> orderHttpProvider,
      Provider<GetDraftsUseCase> getDraftsUseCaseProvider,
      Provider<UpdateOrderUseCase> updateOrderUseCaseProvider, Provider<Integer> limitProvider) {
    return new OrderHistoryPagingSource_Factory(orderHttpProvider, getDraftsUseCaseProvider, updateOrderUseCaseProvider, limitProvider);
  }

  public static OrderHistoryPagingSource newInstance(OrderHttp orderHttp,
      GetDraftsUseCase getDraftsUseCase, UpdateOrderUseCase updateOrderUseCase, int limit) {
    return new OrderHistoryPagingSource(orderHttp, getDraftsUseCase, updateOrderUseCase, limit);
  }
}
