/*
 * Builds HistoryViewModel instances for Dagger from four providers: order, product,
 * cancel-shipments and analytics. get resolves each provider and passes the values to newInstance,
 * which calls the view model's constructor, so every get yields a new view model. create is a
 * static form of the constructor.
 */
package com.jalmevel.android.ui.history.orders;

import com.jalmevel.android.repositories.AnalyticsRepository;
import com.jalmevel.android.repositories.legacy.OrderRepository;
import com.jalmevel.android.repositories.legacy.ProductRepository;
import com.jalmevel.android.ui.history.order_summary.CancelShipmentsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HistoryViewModel_Factory implements Factory<HistoryViewModel> {
  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<CancelShipmentsManager> cancelShipmentsManagerProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  /**
   * Keeps the providers unresolved until get is called.
   */
  public HistoryViewModel_Factory(Provider<OrderRepository> orderRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<CancelShipmentsManager> cancelShipmentsManagerProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.cancelShipmentsManagerProvider = cancelShipmentsManagerProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
  }

  @Override
  public HistoryViewModel get() {
    // Providers are read in constructor order on every call; an exception from any of them means
    // no view model is built.
    return newInstance(orderRepositoryProvider.get(), productRepositoryProvider.get(), cancelShipmentsManagerProvider.get(), analyticsRepositoryProvider.get());
  }

  public static HistoryViewModel_Factory create(
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<CancelShipmentsManager> cancelShipmentsManagerProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    return new HistoryViewModel_Factory(orderRepositoryProvider, productRepositoryProvider, cancelShipmentsManagerProvider, analyticsRepositoryProvider);
  }

  /**
   * Builds the view model from ready dependencies without providers; its parameter order must
   * follow the HistoryViewModel constructor, and because the four types differ, a mismatch fails
   * to compile.
   */
  public static HistoryViewModel newInstance(OrderRepository orderRepository,
      ProductRepository productRepository, CancelShipmentsManager cancelShipmentsManager,
      AnalyticsRepository analyticsRepository) {
    return new HistoryViewModel(orderRepository, productRepository, cancelShipmentsManager, analyticsRepository);
  }
}
