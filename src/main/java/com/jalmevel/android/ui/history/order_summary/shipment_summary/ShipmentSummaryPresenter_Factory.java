/*
 * Creates ShipmentSummaryPresenter objects for Dagger from eighteen providers held in final
 * fields. The constructor and create() only store the providers. get() asks every provider for a
 * value and passes the eighteen results to newInstance, which calls the presenter's constructor
 * with them in the same order. Nothing is cached here, so each get() builds a new presenter.
 * Whether the dependencies it receives are shared with other objects depends on how their
 * providers are bound, not on this factory.
 */
package com.jalmevel.android.ui.history.order_summary.shipment_summary;

import com.jalmevel.android.repositories.DeviceRepository;
import com.jalmevel.android.repositories.OrderRepositoryRefactored;
import com.jalmevel.android.repositories.ProductRepositoryRefactored;
import com.jalmevel.android.repositories.legacy.AccountRepository;
import com.jalmevel.android.repositories.legacy.AddressRepository;
import com.jalmevel.android.repositories.legacy.AnalyticsRepository;
import com.jalmevel.android.repositories.legacy.GreetingCardRepository;
import com.jalmevel.android.repositories.legacy.OrderRepository;
import com.jalmevel.android.repositories.legacy.PostcardRepository;
import com.jalmevel.android.repositories.legacy.ProductRepository;
import com.jalmevel.android.repositories.legacy.payment.PaymentRepository;
import com.jalmevel.android.ui.history.HistoryAnalyticsInteractor;
import com.jalmevel.android.ui.history.order_summary.CancelShipmentsManager;
import com.jalmevel.android.ui.history.order_summary.ResendShipmentManager;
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
public final class ShipmentSummaryPresenter_Factory implements Factory<ShipmentSummaryPresenter> {
  /**
   * DeviceRepository, OrderRepositoryRefactored and ProductRepositoryRefactored come from the
   * repositories package; the other repositories here come from repositories.legacy.
   */
  private final Provider<DeviceRepository> deviceRepositoryProvider;

  private final Provider<AddressRepository> addressRepositoryProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  /**
   * OrderRepository and OrderRepositoryRefactored are distinct types, so the presenter gets both;
   * the same holds for ProductRepository and ProductRepositoryRefactored.
   */
  private final Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider;

  private final Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider;

  private final Provider<GreetingCardRepository> greetingCardRepositoryProvider;

  /**
   * This provider and orderEditingBusProvider further down supply HistoryCTABus and
   * OrderEditingBus from the cta_buttons and edit_product packages. Whether the presenter shares
   * each bus with other objects depends on the bus bindings, not on this factory.
   */
  private final Provider<HistoryCTABus> historyCTABusProvider;

  /**
   * The cancel and resend shipment helpers come from the order_summary package and are requested
   * like any other dependency.
   */
  private final Provider<CancelShipmentsManager> cancelShipmentsManagerProvider;

  private final Provider<ResendShipmentManager> resendShipmentManagerProvider;

  private final Provider<PostcardRepository> postcardRepositoryProvider;

  private final Provider<PaymentRepository> paymentRepositoryProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  /**
   * The two payment use cases from use_cases.product_flow are passed alongside
   * paymentRepositoryProvider; the factory does not relate them.
   */
  private final Provider<PostPaymentUseCase> postPaymentUseCaseProvider;

  private final Provider<DeterminePaymentUseCase> determinePaymentUseCaseProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<OrderEditingBus> orderEditingBusProvider;

  /**
   * The field is named analyticsInteractorProvider while its type is HistoryAnalyticsInteractor.
   * It is separate from analyticsRepositoryProvider, which supplies AnalyticsRepository.
   */
  private final Provider<HistoryAnalyticsInteractor> analyticsInteractorProvider;

  /**
   * Only stores the providers; none is queried here, so building the factory builds no dependency.
   * Parameter order decides which field each provider lands in, and because all eighteen types
   * differ, a swapped argument fails to compile.
   */
  public ShipmentSummaryPresenter_Factory(Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider,
      Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider,
      Provider<GreetingCardRepository> greetingCardRepositoryProvider,
      Provider<HistoryCTABus> historyCTABusProvider,
      Provider<CancelShipmentsManager> cancelShipmentsManagerProvider,
      Provider<ResendShipmentManager> resendShipmentManagerProvider,
      Provider<PostcardRepository> postcardRepositoryProvider,
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<PostPaymentUseCase> postPaymentUseCaseProvider,
      Provider<DeterminePaymentUseCase> determinePaymentUseCaseProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<OrderEditingBus> orderEditingBusProvider,
      Provider<HistoryAnalyticsInteractor> analyticsInteractorProvider) {
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.addressRepositoryProvider = addressRepositoryProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.orderRepositoryRefactoredProvider = orderRepositoryRefactoredProvider;
    this.productRepositoryRefactoredProvider = productRepositoryRefactoredProvider;
    this.greetingCardRepositoryProvider = greetingCardRepositoryProvider;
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
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public ShipmentSummaryPresenter get() {
    // Each provider's get() runs on every call. Java evaluates arguments left to right, so the
    // dependencies are obtained in field order, from the device repository to the analytics
    // interactor, and any side effects of building them happen in that order. For example, two
    // calls to get() make thirty-six provider calls and return two separate presenters.
    return newInstance(deviceRepositoryProvider.get(), addressRepositoryProvider.get(), productRepositoryProvider.get(), orderRepositoryProvider.get(), orderRepositoryRefactoredProvider.get(), productRepositoryRefactoredProvider.get(), greetingCardRepositoryProvider.get(), historyCTABusProvider.get(), cancelShipmentsManagerProvider.get(), resendShipmentManagerProvider.get(), postcardRepositoryProvider.get(), paymentRepositoryProvider.get(), analyticsRepositoryProvider.get(), postPaymentUseCaseProvider.get(), determinePaymentUseCaseProvider.get(), accountRepositoryProvider.get(), orderEditingBusProvider.get(), analyticsInteractorProvider.get());
  }

  /**
   * Same as the constructor, with the same eighteen providers in the same order; it adds no
   * caching or checks.
   */
  public static ShipmentSummaryPresenter_Factory create(
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider,
      Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider,
      Provider<GreetingCardRepository> greetingCardRepositoryProvider,
      Provider<HistoryCTABus> historyCTABusProvider,
      Provider<CancelShipmentsManager> cancelShipmentsManagerProvider,
      Provider<ResendShipmentManager> resendShipmentManagerProvider,
      Provider<PostcardRepository> postcardRepositoryProvider,
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<PostPaymentUseCase> postPaymentUseCaseProvider,
      Provider<DeterminePaymentUseCase> determinePaymentUseCaseProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<OrderEditingBus> orderEditingBusProvider,
      Provider<HistoryAnalyticsInteractor> analyticsInteractorProvider) {
    return new ShipmentSummaryPresenter_Factory(deviceRepositoryProvider, addressRepositoryProvider, productRepositoryProvider, orderRepositoryProvider, orderRepositoryRefactoredProvider, productRepositoryRefactoredProvider, greetingCardRepositoryProvider, historyCTABusProvider, cancelShipmentsManagerProvider, resendShipmentManagerProvider, postcardRepositoryProvider, paymentRepositoryProvider, analyticsRepositoryProvider, postPaymentUseCaseProvider, determinePaymentUseCaseProvider, accountRepositoryProvider, orderEditingBusProvider, analyticsInteractorProvider);
  }

  /**
   * Builds a presenter from values already in hand, bypassing the providers. Every argument is
   * passed unchanged and in the same order to ShipmentSummaryPresenter's constructor, with no null
   * checks, so a null argument reaches the constructor as it is.
   */
  public static ShipmentSummaryPresenter newInstance(DeviceRepository deviceRepository,
      AddressRepository addressRepository, ProductRepository productRepository,
      OrderRepository orderRepository, OrderRepositoryRefactored orderRepositoryRefactored,
      ProductRepositoryRefactored productRepositoryRefactored,
      GreetingCardRepository greetingCardRepository, HistoryCTABus historyCTABus,
      CancelShipmentsManager cancelShipmentsManager, ResendShipmentManager resendShipmentManager,
      PostcardRepository postcardRepository, PaymentRepository paymentRepository,
      AnalyticsRepository analyticsRepository, PostPaymentUseCase postPaymentUseCase,
      DeterminePaymentUseCase determinePaymentUseCase, AccountRepository accountRepository,
      OrderEditingBus orderEditingBus, HistoryAnalyticsInteractor analyticsInteractor) {
    return new ShipmentSummaryPresenter(deviceRepository, addressRepository, productRepository, orderRepository, orderRepositoryRefactored, productRepositoryRefactored, greetingCardRepository, historyCTABus, cancelShipmentsManager, resendShipmentManager, postcardRepository, paymentRepository, analyticsRepository, postPaymentUseCase, determinePaymentUseCase, accountRepository, orderEditingBus, analyticsInteractor);
  }
}
