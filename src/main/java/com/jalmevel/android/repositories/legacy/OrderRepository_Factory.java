/*
 * Builds OrderRepository objects for the injection graph. It keeps one Provider for each
 * constructor argument, and each get() asks every provider for a value and passes the values to
 * the constructor. The result is a new repository each time.
 */
package com.jalmevel.android.repositories.legacy;

import com.jalmevel.android.modules.database.managers.OrdersManager;
import com.jalmevel.android.network.managers.OrderHttp;
import com.jalmevel.android.prefs.OrderPrefs;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OrderRepository_Factory implements Factory<OrderRepository> {
  private final Provider<OrderPrefs> orderPrefsProvider;

  private final Provider<OrderHttp> orderHttpProvider;

  private final Provider<OrdersManager> ordersManagerProvider;

  public OrderRepository_Factory(Provider<OrderPrefs> orderPrefsProvider,
      Provider<OrderHttp> orderHttpProvider, Provider<OrdersManager> ordersManagerProvider) {
    this.orderPrefsProvider = orderPrefsProvider;
    this.orderHttpProvider = orderHttpProvider;
    this.ordersManagerProvider = ordersManagerProvider;
  }

  @Override
  public OrderRepository get() {
    // Providers are queried on every call, so the repository receives whatever instances they
    // currently return.
    return newInstance(orderPrefsProvider.get(), orderHttpProvider.get(), ordersManagerProvider.get());
  }

  public static OrderRepository_Factory create(Provider<OrderPrefs> orderPrefsProvider,
      Provider<OrderHttp> orderHttpProvider, Provider<OrdersManager> ordersManagerProvider) {
    return new OrderRepository_Factory(orderPrefsProvider, orderHttpProvider, ordersManagerProvider);
  }

  /**
   * Used by get(); it lets callers that already hold the three values build the repository
   * directly.
   */
  public static OrderRepository newInstance(OrderPrefs orderPrefs, OrderHttp orderHttp,
      OrdersManager ordersManager) {
    return new OrderRepository(orderPrefs, orderHttp, ordersManager);
  }
}
