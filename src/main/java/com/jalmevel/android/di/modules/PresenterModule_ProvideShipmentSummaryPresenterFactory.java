/*
 * Builds a ShipmentSummaryPresenter by pulling eighteen dependencies from their providers and
 * passing them to PresenterModule.provideShipmentSummaryPresenter. The constructor and create()
 * only store the module and the providers, and nothing is resolved until get() runs. get() asks
 * every provider once, in declaration order, and hands the results to the static
 * provideShipmentSummaryPresenter. That static method makes the module call and rejects a null
 * result, and callers that already hold the dependencies can also use it directly. Nothing is
 * cached here, so each get() calls every provider and the module again.
 */
package com.jalmevel.android.di.modules;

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
import com.jalmevel.android.ui.history.order_summary.shipment_summary.ShipmentSummaryPresenter;
import com.jalmevel.android.use_cases.product_flow.DeterminePaymentUseCase;
import com.jalmevel.android.use_cases.product_flow.PostPaymentUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The empty qualifier and scope metadata describe an unqualified, unscoped binding for Dagger, and
 * nothing in this class limits how many presenters get built.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PresenterModule_ProvideShipmentSummaryPresenterFactory implements Factory<ShipmentSummaryPresenter> {
  /**
   * Module whose provideShipmentSummaryPresenter actually builds the presenter. It is held for the
   * factory's lifetime and passed to the static method, so a null module fails only at the first
   * get(), as a NullPointerException.
   */
  private final PresenterModule module;

  /**
   * Providers for the eighteen dependencies, declared in the same order as the module method's
   * parameters. Each is stored unchanged and asked for its value only inside get(), so building
   * the factory creates no repositories, buses or use cases.
   */
  private final Provider<DeviceRepository> deviceRepositoryProvider;

  private final Provider<AddressRepository> addressRepositoryProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  /**
   * The legacy OrderRepository and OrderRepositoryRefactored have separate providers and both
   * reach the presenter, so dropping either one also means changing the module method's signature.
   */
  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider;

  private final Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider;

  private final Provider<GreetingCardRepository> greetingCardRepositoryProvider;

  /**
   * Bus and manager providers are handled exactly like the repositories. This factory cannot tell
   * whether they return one shared object or a new one per call.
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

  private final Provider<HistoryAnalyticsInteractor> analyticsInteractorProvider;

  /**
   * Stores references only and checks no argument for null, so a null provider shows up as a
   * NullPointerException at the first get(), not here. Adding a dependency means keeping the
   * field, parameter, assignment, create(), get() and the static method all in the same order.
   */
  public PresenterModule_ProvideShipmentSummaryPresenterFactory(PresenterModule module,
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
    this.module = module;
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

  /**
   * Resolves all eighteen providers left to right, as Java evaluates arguments, and then calls the
   * module once. If a provider throws, later providers are not asked and the module is not called.
   * Two get() calls mean 36 provider calls and two module calls.
   */
  @Override
  public ShipmentSummaryPresenter get() {
    return provideShipmentSummaryPresenter(module, deviceRepositoryProvider.get(), addressRepositoryProvider.get(), productRepositoryProvider.get(), orderRepositoryProvider.get(), orderRepositoryRefactoredProvider.get(), productRepositoryRefactoredProvider.get(), greetingCardRepositoryProvider.get(), historyCTABusProvider.get(), cancelShipmentsManagerProvider.get(), resendShipmentManagerProvider.get(), postcardRepositoryProvider.get(), paymentRepositoryProvider.get(), analyticsRepositoryProvider.get(), postPaymentUseCaseProvider.get(), determinePaymentUseCaseProvider.get(), accountRepositoryProvider.get(), orderEditingBusProvider.get(), analyticsInteractorProvider.get());
  }

  /**
   * Static counterpart of the constructor with the same arguments in the same order, adding no
   * checks and no caching.
   */
  public static PresenterModule_ProvideShipmentSummaryPresenterFactory create(PresenterModule module,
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
    return new PresenterModule_ProvideShipmentSummaryPresenterFactory(module, deviceRepositoryProvider, addressRepositoryProvider, productRepositoryProvider, orderRepositoryProvider, orderRepositoryRefactoredProvider, productRepositoryRefactoredProvider, greetingCardRepositoryProvider, historyCTABusProvider, cancelShipmentsManagerProvider, resendShipmentManagerProvider, postcardRepositoryProvider, paymentRepositoryProvider, analyticsRepositoryProvider, postPaymentUseCaseProvider, determinePaymentUseCaseProvider, accountRepositoryProvider, orderEditingBusProvider, analyticsInteractorProvider);
  }

  /**
   * Builds the presenter from dependencies that are already resolved, with no Provider wrappers.
   * The arguments go to the module by position, so their order must match the module method's
   * parameter list.
   */
  public static ShipmentSummaryPresenter provideShipmentSummaryPresenter(PresenterModule module,
      DeviceRepository deviceRepository, AddressRepository addressRepository,
      ProductRepository productRepository, OrderRepository orderRepository,
      OrderRepositoryRefactored orderRepositoryRefactored,
      ProductRepositoryRefactored productRepositoryRefactored,
      GreetingCardRepository greetingCardRepository, HistoryCTABus historyCTABus,
      CancelShipmentsManager cancelShipmentsManager, ResendShipmentManager resendShipmentManager,
      PostcardRepository postcardRepository, PaymentRepository paymentRepository,
      AnalyticsRepository analyticsRepository, PostPaymentUseCase postPaymentUseCase,
      DeterminePaymentUseCase determinePaymentUseCase, AccountRepository accountRepository,
      OrderEditingBus orderEditingBus, HistoryAnalyticsInteractor analyticsInteractor) {
    // checkNotNullFromProvides returns the module's result unchanged when it is non-null and
    // throws NullPointerException otherwise, so get() never hands out a null presenter.
    return Preconditions.checkNotNullFromProvides(module.provideShipmentSummaryPresenter(deviceRepository, addressRepository, productRepository, orderRepository, orderRepositoryRefactored, productRepositoryRefactored, greetingCardRepository, historyCTABus, cancelShipmentsManager, resendShipmentManager, postcardRepository, paymentRepository, analyticsRepository, postPaymentUseCase, determinePaymentUseCase, accountRepository, orderEditingBus, analyticsInteractor));
  }
}
