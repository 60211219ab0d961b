/*
 * Builds OrderRepositoryRefactored objects from order prefs, two order HTTP clients, two DAOs, an
 * orders manager and an up-sell mapper. create() wraps the seven providers, and get() resolves
 * each one in parameter order and forwards the values to newInstance, which calls the repository
 * constructor. Singleton scope is recorded as metadata only. This factory keeps no built
 * repository, so repeated get() calls construct new ones.
 */
package com.jalmevel.android.repositories;

import com.jalmevel.android.modules.database.daos.OrdersDao;
import com.jalmevel.android.modules.database.daos.OrdersShipmentDao;
import com.jalmevel.android.modules.database.managers.OrdersManager;
import com.jalmevel.android.network.managers.OrderHttp;
import com.jalmevel.android.prefs.OrderPrefs;
import com.jalmevel.android.repositories.mapper.gifts.ApiOrderUpSellToDbUpSellMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OrderRepositoryRefactored_Factory implements Factory<OrderRepositoryRefactored> {
  private final Provider<OrderPrefs> orderPrefsProvider;

  private final Provider<OrderHttp> orderHttpProvider;

  // Two distinct OrderHttp types reach the repository: the imported one from network.managers and
  // this one from modules.network.http. They share a simple name, so the fully qualified name is
  // needed here and in every signature below.
  private final Provider<com.jalmevel.android.modules.network.http.OrderHttp> orderHttpRefactoredProvider;

  private final Provider<OrdersDao> ordersDaoProvider;

  private final Provider<OrdersShipmentDao> ordersShipmentDaoProvider;

  private final Provider<OrdersManager> ordersManagerProvider;

  private final Provider<ApiOrderUpSellToDbUpSellMapper> upSellMapperProvider;

  public OrderRepositoryRefactored_Factory(Provider<OrderPrefs> orderPrefsProvider,
      Provider<OrderHttp> orderHttpProvider,
      Provider<com.jalmevel.android.modules.network.http.OrderHttp> orderHttpRefactoredProvider,
      Provider<OrdersDao> ordersDaoProvider,
      Provider<OrdersShipmentDao> ordersShipmentDaoProvider,
      Provider<OrdersManager> ordersManagerProvider,
      Provider<ApiOrderUpSellToDbUpSellMapper> upSellMapperProvider) {
    this.orderPrefsProvider = orderPrefsProvider;
    this.orderHttpProvider = orderHttpProvider;
    this.orderHttpRefactoredProvider = orderHttpRefactoredProvider;
    this.ordersDaoProvider = ordersDaoProvider;
    this.ordersShipmentDaoProvider = ordersShipmentDaoProvider;
    this.ordersManagerProvider = ordersManagerProvider;
    this.upSellMapperProvider = upSellMapperProvider;
  }

  @Override
  public OrderRepositoryRefactored get() {
    // Makes seven get() calls, one per provider, evaluated left to right. A throw from an earlier
    // provider stops the rest, and no repository is built.
    return newInstance(orderPrefsProvider.get(), orderHttpProvider.get(), orderHttpRefactoredProvider.get(), ordersDaoProvider.get(), ordersShipmentDaoProvider.get(), ordersManagerProvider.get(), upSellMapperProvider.get());
  }

  public static OrderRepositoryRefactored_Factory create(Provider<OrderPrefs> orderPrefsProvider,
      Provider<OrderHttp> orderHttpProvider,
      Provider<com.jalmevel.android.modules.network.http.OrderHttp> orderHttpRefactoredProvider,
      Provider<OrdersDao> ordersDaoProvider,
      Provider<OrdersShipmentDao> ordersShipmentDaoProvider,
      Provider<OrdersManager> ordersManagerProvider,
      Provider<ApiOrderUpSellToDbUpSellMapper> upSellMapperProvider) {
    return new OrderRepositoryRefactored_Factory(orderPrefsProvider, orderHttpProvider, orderHttpRefactoredProvider, ordersDaoProvider, ordersShipmentDaoProvider, ordersManagerProvider, upSellMapperProvider);
  }

  // Takes already resolved values, with the argument order mirroring the repository constructor.
  // Every one of the seven parameters has its own type, so a value in the wrong slot fails to
  // compile rather than being silently mixed up.
  public static OrderRepositoryRefactored newInstance(OrderPrefs orderPrefs,
      OrderHttp orderHttp,
      com.jalmevel.android.modules.network.http.OrderHttp orderHttpRefactored,
      OrdersDao ordersDao, OrdersShipmentDao ordersShipmentDao, OrdersManager ordersManager,
      ApiOrderUpSellToDbUpSellMapper upSellMapper) {
    return new OrderRepositoryRefactored(orderPrefs, orderHttp, orderHttpRefactored, ordersDao, ordersShipmentDao, ordersManager, upSellMapper);
  }
}
