/*
 * Builds OrderSummaryPresenter for the Dagger graph by delegating to
 * PresenterModule.provideOrderSummaryPresenter. The factory holds the module plus fourteen
 * providers: eight repositories, two buses, two shipment managers and two payment use cases. Only
 * get() touches them. It resolves each provider once per call, in declaration order, and passes
 * the results by position to the module. The static provideOrderSummaryPresenter makes the same
 * call for code that holds plain instances and rejects a null result. No presenter is kept between
 * calls.
 */
package com.jalmevel.android.di.modules;

import com.jalmevel.android.repositories.OrderRepositoryRefactored;
import com.jalmevel.android.repositories.legacy.AccountRepository;
import com.jalmevel.android.repositories.legacy.AddressRepository;
import com.jalmevel.android.repositories.legacy.AnalyticsRepository;
import com.jalmevel.android.repositories.legacy.OrderRepository;
import com.jalmevel.android.repositories.legacy.PostcardRepository;
import com.jalmevel.android.repositories.legacy.ProductRepository;
import com.jalmevel.android.repositories.legacy.payment.PaymentRepository;
import com.jalmevel.android.ui.history.order_summary.CancelShipmentsManager;
import com.jalmevel.android.ui.history.order_summary.OrderSummaryPresenter;
import com.jalmevel.android.ui.history.order_summary.ResendShipmentManager;
import com.jalmevel.android.ui.history.order_summary.cta_buttons.HistoryCTABus;
import com.jalmevel.android.ui.history.order_summary.edit_product.OrderEditingBus;
import com.jalmevel.android.use_cases.product_flow.DeterminePaymentUseCase;
import com.jalmevel.android.use_cases.product_flow.PostPaymentUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PresenterModule_ProvideOrderSummaryPresenterFactory implements Factory<OrderSummaryPresenter> {
  /**
   * Every get() uses this receiver, the one module object the factory was built with.
   */
  private final PresenterModule module;

  private final Provider<AddressRepository> addressRepositoryProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  /**
   * OrderRepository and OrderRepositoryRefactored are separate types with separate providers, and
   * the presenter is handed both.
   */
  private final Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider;

  /**
   * HistoryCTABus and OrderEditingBus come from providers just like the repositories. Whether this
   * presenter shares a bus with other objects depends on those providers' bindings, not on this
   * factory.
   */
  private final Provider<HistoryCTABus> historyCTABusProvider;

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
   * Nothing is resolved or validated here. The fifteen arguments are only stored, so building the
   * factory stays cheap and cannot fail on a dependency lookup.
   */
  public PresenterModule_ProvideOrderSummaryPresenterFactory(PresenterModule module,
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
    this.module = module;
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
    // Each provider is called once per get(), left to right, and an exception from one stops the
    // chain. For example, if paymentRepositoryProvider throws, the analytics, post-payment,
    // determine-payment, account and order-editing providers are never reached and no presenter is
    // created.
    return provideOrderSummaryPresenter(module, addressRepositoryProvider.get(), productRepositoryProvider.get(), orderRepositoryProvider.get(), orderRepositoryRefactoredProvider.get(), historyCTABusProvider.get(), cancelShipmentsManagerProvider.get(), resendShipmentManagerProvider.get(), postcardRepositoryProvider.get(), paymentRepositoryProvider.get(), analyticsRepositoryProvider.get(), postPaymentUseCaseProvider.get(), determinePaymentUseCaseProvider.get(), accountRepositoryProvider.get(), orderEditingBusProvider.get());
  }

  /**
   * Static alternative to the constructor with the same parameter order; it does no extra work.
   */
  public static PresenterModule_ProvideOrderSummaryPresenterFactory create(PresenterModule module,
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
    return new PresenterModule_ProvideOrderSummaryPresenterFactory(module, addressRepositoryProvider, productRepositoryProvider, orderRepositoryProvider, orderRepositoryRefactoredProvider, historyCTABusProvider, cancelShipmentsManagerProvider, resendShipmentManagerProvider, postcardRepositoryProvider, paymentRepositoryProvider, analyticsRepositoryProvider, postPaymentUseCaseProvider, determinePaymentUseCaseProvider, accountRepositoryProvider, orderEditingBusProvider);
  }

  /**
   * Usable without providers when every dependency is already at hand. The arguments go to the
   * module in the same order they arrive.
   */
  public static OrderSummaryPresenter provideOrderSummaryPresenter(PresenterModule instance,
      AddressRepository addressRepository, ProductRepository productRepository,
      OrderRepository orderRepository, OrderRepositoryRefactored orderRepositoryRefactored,
      HistoryCTABus historyCTABus, CancelShipmentsManager cancelShipmentsManager,
      ResendShipmentManager resendShipmentManager, PostcardRepository postcardRepository,
      PaymentRepository paymentRepository, AnalyticsRepository analyticsRepository,
      PostPaymentUseCase postPaymentUseCase, DeterminePaymentUseCase determinePaymentUseCase,
      AccountRepository accountRepository, OrderEditingBus orderEditingBus) {
    // checkNotNullFromProvides raises NullPointerException on a null module result, so get()
    // either returns a presenter or throws.
    return Preconditions.checkNotNullFromProvides(instance.provideOrderSummaryPresenter(addressRepository, productRepository, orderRepository, orderRepositoryRefactored, historyCTABus, cancelShipmentsManager, resendShipmentManager, postcardRepository, paymentRepository, analyticsRepository, postPaymentUseCase, determinePaymentUseCase, accountRepository, orderEditingBus));
  }
}
