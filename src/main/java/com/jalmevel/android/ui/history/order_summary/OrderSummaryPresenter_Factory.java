/*
 * Builds OrderSummaryPresenter instances from fourteen Providers covering repositories, use cases,
 * two buses and two shipment managers. The constructor and create only store the Providers. get
 * resolves all fourteen in declaration order and passes them to newInstance, which calls the
 * presenter constructor with the same order. Since the Providers are queried on every get, whether
 * two presenters share a bus or repository depends on how those bindings are scoped outside this
 * class.
 */
package com.jalmevel.android.ui.history.order_summary;

import com.jalmevel.android.repositories.OrderRepositoryRefactored;
import com.jalmevel.android.repositories.legacy.AccountRepository;
import com.jalmevel.android.repositories.legacy.AddressRepository;
import com.jalmevel.android.repositories.legacy.AnalyticsRepository;
import com.jalmevel.android.repositories.legacy.OrderRepository;
import com.jalmevel.android.repositories.legacy.PostcardRepository;
import com.jalmevel.android.repositories.legacy.ProductRepository;
import com.jalmevel.android.repositories.legacy.payment.PaymentRepository;
import com.jalmevel.android.ui.history.order_summary.cta_buttons.HistoryCTABus;
import com.jalmevel.android.ui.history.order_summary.edit_product.OrderEditingBus;
import com.jalmevel.android.use_cases.product_flow.DeterminePaymentUseCase;
import com.jalmevel.android.use_cases.product_flow.PostPaymentUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OrderSummaryPresenter_Factory implements Factory<OrderSummaryPresenter> {
  private final Provider<AddressRepository> addressRepositoryProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  /**
   * OrderRepository from the legacy package and OrderRepositoryRefactored are distinct types with
   * their own Providers. The presenter receives one instance of each.
   */
  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider;

  /**
   * HistoryCTABus and OrderEditingBus reach the presenter like any other dependency. Whether
   * separate screens see the same bus is decided by their bindings, not by this factory.
   */
  private final Provider<HistoryCTABus> historyCTABusProvider;

  /**
   * CancelShipmentsManager and ResendShipmentManager belong to this package and are resolved
   * through Providers just like the repositories.
   */
  private final Provider<CancelShipmentsManager> cancelShipmentsManagerProvider;

  private final Provider<ResendShipmentManager> resendShipmentManagerProvider;

  private final Provider<PostcardRepository> postcardRepositoryProvider;

  private final Provider<PaymentRepository> paymentRepositoryProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private final Provider<PostPaymentUseCase> postPaymentUseCaseProvider;

  private final Provider<DeterminePaymentUseCase> determinePaymentUseCaseProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<OrderEditingBus> orderEditingBusProvider;

  /**
   * Stores the Providers without calling any of them, so constructing the factory has no side
   * effects on the dependencies.
   */
  public OrderSummaryPresenter_Factory(Provider<AddressRepository> addressRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider,
      Provider<HistoryCTABus> historyCTABusProvider,
      Provider<CancelShipmentsManager> cancelShipmentsManagerProvider,
      Provider<ResendShipmentManager> resendShipmentManagerProvider,
      Provider<PostcardRepository> postcardRepositoryProvider,
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<PostPaymentUseCase> postPaymentUseCaseProvider,
      Provider<DeterminePaymentUseCase> determinePaymentUseCaseProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<OrderEditingBus> orderEditingBusProvider) {
    this.addressRepositoryProvider = addressRepositoryProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.orderRepositoryRefactoredProvider = orderRepositoryRefactoredProvider;
    this.historyCTABusProvider = historyCTABusProvider;
    this.cancelShipmentsManagerProvider = cancelShipmentsManagerProvider;
    this.resendShipmentManagerProvider = resendShipmentManagerProvider;
    this.postcardRepositoryProvider = postcardRepositoryProvider;
    this.paymentRepositoryProvider = paymentRepositoryProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.postPaymentUseCaseProvider = postPaymentUseCaseProvider;
    this.determinePaymentUseCaseProvider = determinePaymentUseCaseProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.orderEditingBusProvider = orderEditingBusProvider;
  }

  @Override
  public OrderSummaryPresenter get() {
    // Performs fourteen Provider lookups per presenter. If any of them throws, no presenter is
    // built and the exception propagates to the caller.
    return newInstance(addressRepositoryProvider.get(), productRepositoryProvider.get(), orderRepositoryProvider.get(), orderRepositoryRefactoredProvider.get(), historyCTABusProvider.get(), cancelShipmentsManagerProvider.get(), resendShipmentManagerProvider.get(), postcardRepositoryProvider.get(), paymentRepositoryProvider.get(), analyticsRepositoryProvider.get(), postPaymentUseCaseProvider.get(), determinePaymentUseCaseProvider.get(), accountRepositoryProvider.get(), orderEditingBusProvider.get());
  }

  /**
   * Static alternative to the constructor. Each call makes a new factory and nothing is cached.
   */
  public static OrderSummaryPresenter_Factory create(
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider,
      Provider<HistoryCTABus> historyCTABusProvider,
      Provider<CancelShipmentsManager> cancelShipmentsManagerProvider,
      Provider<ResendShipmentManager> resendShipmentManagerProvider,
      Provider<PostcardRepository> postcardRepositoryProvider,
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<PostPaymentUseCase> postPaymentUseCaseProvider,
      Provider<DeterminePaymentUseCase> determinePaymentUseCaseProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<OrderEditingBus> orderEditingBusProvider) {
    return new OrderSummaryPresenter_Factory(addressRepositoryProvider, productRepositoryProvider, orderRepositoryProvider, orderRepositoryRefactoredProvider, historyCTABusProvider, cancelShipmentsManagerProvider, resendShipmentManagerProvider, postcardRepositoryProvider, paymentRepositoryProvider, analyticsRepositoryProvider, postPaymentUseCaseProvider, determinePaymentUseCaseProvider, accountRepositoryProvider, orderEditingBusProvider);
  }

  /**
   * Accepts already-resolved instances and skips the Providers. Arguments are forwarded unchanged
   * and are not checked for null.
   */
  public static OrderSummaryPresenter newInstance(AddressRepository addressRepository,
      ProductRepository productRepository, OrderRepository orderRepository,
      OrderRepositoryRefactored orderRepositoryRefactored, HistoryCTABus historyCTABus,
      CancelShipmentsManager cancelShipmentsManager,
      ResendShipmentManager resendShipmentManager, PostcardRepository postcardRepository,
      PaymentRepository paymentRepository, AnalyticsRepository analyticsRepository,
      PostPaymentUseCase postPaymentUseCase, DeterminePaymentUseCase determinePaymentUseCase,
      AccountRepository accountRepository, OrderEditingBus orderEditingBus) {
    // Passes all fourteen dependencies in the order the presenter constructor declares them.
    // Adding a constructor parameter means adding a Provider field, a constructor and create
    // parameter, a get argument and a newInstance parameter as well.
    return new OrderSummaryPresenter(addressRepository, productRepository, orderRepository, orderRepositoryRefactored, historyCTABus, cancelShipmentsManager, resendShipmentManager, postcardRepository, paymentRepository, analyticsRepository, postPaymentUseCase, determinePaymentUseCase, accountRepository, orderEditingBus);
  }
}
