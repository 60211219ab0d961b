/*
 * Builds OrderHistoryMediator objects from an order HTTP client, an orders DAO and a page limit,
 * each taken from its provider on every get() call. The scope metadata is empty, so nothing here
 * is reused between calls.
 */
package com.jalmevel.android.repositories;

import com.jalmevel.android.modules.database.daos.OrdersDao;
import com.jalmevel.android.modules.network.http.OrderHttp;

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
public final class OrderHistoryMediator_Factory implements Factory<OrderHistoryMediator> {
  private final Provider<OrderHttp> orderHttpProvider;

  private final Provider<OrdersDao> ordersDaoProvider;

  // The limit is a boxed Integer because providers hold objects. get() unboxes it into the int
  // that newInstance expects, so a provider returning null throws NullPointerException there.
  private final Provider<Integer> limitProvider;

  public OrderHistoryMediator_Factory(Provider<OrderHttp> orderHttpProvider,
      Provider<OrdersDao> ordersDaoProvider, Provider<Integer> limitProvider) {
    this.orderHttpProvider = orderHttpProvider;
    this.ordersDaoProvider = ordersDaoProvider;
    this.limitProvider = limitProvider;
  }

  @Override
  public OrderHistoryMediator get() {
    return newInstance(orderHttpProvider.get(), ordersDaoProvider.get(), limitProvider.get());
  }

  public static OrderHistoryMediator_Factory create(Provider<OrderHttp> orderHttpProvider,
      Provider<OrdersDao> ordersDaoProvider, Provider<Integer> limitProvider) {
    return new OrderHistoryMediator_Factory(orderHttpProvider, ordersDaoProvider, limitProvider);
  }

  // Takes ready values rather than providers, for callers that already hold the dependencies.
  public static OrderHistoryMediator newInstance(OrderHttp orderHttp, OrdersDao ordersDao,
      int limit) {
    return new OrderHistoryMediator(orderHttp, ordersDao, limit);
  }
}
