/*
 * Builds an OrderRepositoryRefactored from six dependencies: the order prefs, two different
 * OrderHttp clients, the orders DAO, the shipment DAO and the orders manager. All six are fetched
 * from their providers when get runs and passed to the module's providesOrderRepositoryRefactored.
 * Construction and create only keep the providers, and each get resolves all six again. The static
 * method makes the module call and rejects a null result with a NullPointerException.
 */
package com.jalmevel.android.di.modules;

import com.jalmevel.android.modules.database.daos.OrdersDao;
import com.jalmevel.android.modules.database.daos.OrdersShipmentDao;
import com.jalmevel.android.modules.database.managers.OrdersManager;
import com.jalmevel.android.network.managers.OrderHttp;
import com.jalmevel.android.prefs.OrderPrefs;
import com.jalmevel.android.repositories.OrderRepositoryRefactored;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvidesOrderRepositoryRefactoredFactory implements Factory<OrderRepositoryRefactored> {
  private final RepositoryModule module;

  private final Provider<OrderPrefs> orderPrefsProvider;

  private final Provider<OrderHttp> orderHttpProvider;

  /**
   * Two types share the simple name OrderHttp. The one from network.managers is imported, so this
   * one from modules.network.http must be written with its full package name.
   */
  private final Provider<com.jalmevel.android.modules.network.http.OrderHttp> newOrderHttpProvider;

  private final Provider<OrdersDao> ordersDaoProvider;

  private final Provider<OrdersShipmentDao> ordersShipmentDaoProvider;

  private final Provider<OrdersManager> orderManagerProvider;

  public RepositoryModule_ProvidesOrderRepositoryRefactoredFactory(
      RepositoryModule module, 
      Provider<OrderPrefs> orderPrefsProvider, 
      Provider<OrderHttp> orderHttpProvider, 
      Provider<com.jalmevel.android.modules.network.http.OrderHttp> newOrderHttpProvider, 
      Provider<OrdersDao> ordersDaoProvider, 
      Provider<OrdersShipmentDao> ordersShipmentDaoProvider, 
      Provider<OrdersManager> orderManagerProvider) {
    this.module = module;
    this.orderPrefsProvider = orderPrefsProvider;
    this.orderHttpProvider = orderHttpProvider;
    this.newOrderHttpProvider = newOrderHttpProvider;
    this.ordersDaoProvider = ordersDaoProvider;
    this.ordersShipmentDaoProvider = ordersShipmentDaoProvider;
    this.orderManagerProvider = orderManagerProvider;
  }

  @Override
  public OrderRepositoryRefactored get() {
    // Arguments are evaluated left to right, so the providers are asked in field order, from the
    // prefs to the manager. The two OrderHttp arguments have different types, so swapping them
    // would not compile.
    return providesOrderRepositoryRefactored(module, orderPrefsProvider.get(), orderHttpProvider.get(), newOrderHttpProvider.get(), ordersDaoProvider.get(), ordersShipmentDaoProvider.get(), orderManagerProvider.get());
  }

  public static RepositoryModule_ProvidesOrderRepositoryRefactoredFactory create(
      RepositoryModule module, 
      Provider<OrderPrefs> orderPrefsProvider, 
      Provider<OrderHttp> orderHttpProvider, 
      Provider<com.jalmevel.android.modules.network.http.OrderHttp> newOrderHttpProvider, 
      Provider<OrdersDao> ordersDaoProvider, 
      Provider<OrdersShipmentDao> ordersShipmentDaoProvider, 
      Provider<OrdersManager> orderManagerProvider) {
    return new RepositoryModule_ProvidesOrderRepositoryRefactoredFactory(module, orderPrefsProvider, orderHttpProvider, newOrderHttpProvider, ordersDaoProvider, ordersShipmentDaoProvider, orderManagerProvider);
  }

  public static OrderRepositoryRefactored providesOrderRepositoryRefactored(
      RepositoryModule instance, OrderPrefs orderPrefs, OrderHttp orderHttp, com.jalmevel.android.modules.network.http.OrderHttp newOrderHttp, OrdersDao ordersDao, OrdersShipmentDao ordersShipmentDao, OrdersManager orderManager) {
    // The module receives both OrderHttp clients in the same order as the fields. checkNotNull
    // throws with this message if the module returns null.
    return Preconditions.checkNotNull(instance.providesOrderRepositoryRefactored(orderPrefs, orderHttp, newOrderHttp, ordersDao, ordersShipmentDao, orderManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
