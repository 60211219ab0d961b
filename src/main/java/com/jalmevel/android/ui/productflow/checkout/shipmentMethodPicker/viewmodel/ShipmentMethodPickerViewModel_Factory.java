/*
 * Builds ShipmentMethodPickerViewModel instances for Dagger from seven providers: the product and
 * order repositories, use cases that fetch shipment methods, save the chosen one and handle
 * checkout recipients, an analytics interactor and a string formatter. get() resolves every
 * provider afresh and passes the results, in constructor order, to newInstance(), which calls the
 * view model's constructor directly. create() is the static way to build the factory from the same
 * providers.
 */
package com.jalmevel.android.ui.productflow.checkout.shipmentMethodPicker.viewmodel;

import com.jalmevel.android.repositories.OrderRepositoryRefactored;
import com.jalmevel.android.repositories.ProductRepositoryRefactored;
import com.jalmevel.android.ui.productflow.ProductFlowAnalyticsInteractor;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.CheckoutRecipientsUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.GetShipmentMethodsUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.ProductCheckoutStringFormatter;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.SaveSelectedShipmentMethodUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ShipmentMethodPickerViewModel_Factory implements Factory<ShipmentMethodPickerViewModel> {
  /**
   * Providers are stored unresolved, so dependencies are requested only when get() runs, not when
   * the factory is built.
   */
  private final Provider<ProductRepositoryRefactored> productRepositoryProvider;

  private final Provider<OrderRepositoryRefactored> orderRepositoryProvider;

  private final Provider<GetShipmentMethodsUseCase> getShipmentMethodsUseCaseProvider;

  private final Provider<SaveSelectedShipmentMethodUseCase> saveSelectedShipmentMethodUseCaseProvider;

  private final Provider<CheckoutRecipientsUseCase> recipientsUseCaseProvider;

  private final Provider<ProductFlowAnalyticsInteractor> analyticsInteractorProvider;

  private final Provider<ProductCheckoutStringFormatter> formatterProvider;

  /**
   * The parameter order mirrors create(), newInstance() and the view model constructor. Because
   * each Provider type differs, passing providers in the wrong order fails to compile rather than
   * routing a dependency to the wrong slot.
   */
  public ShipmentMethodPickerViewModel_Factory(
      Provider<ProductRepositoryRefactored> productRepositoryProvider,
      Provider<OrderRepositoryRefactored> orderRepositoryProvider,
      Provider<GetShipmentMethodsUseCase> getShipmentMethodsUseCaseProvider,
      Provider<SaveSelectedShipmentMethodUseCase> saveSelectedShipmentMethodUseCaseProvider,
      Provider<CheckoutRecipientsUseCase> recipientsUseCaseProvider,
      Provider<ProductFlowAnalyticsInteractor> analyticsInteractorProvider,
      Provider<ProductCheckoutStringFormatter> formatterProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.getShipmentMethodsUseCaseProvider = getShipmentMethodsUseCaseProvider;
    this.saveSelectedShipmentMethodUseCaseProvider = saveSelectedShipmentMethodUseCaseProvider;
    this.recipientsUseCaseProvider = recipientsUseCaseProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
    this.formatterProvider = formatterProvider;
  }

  @Override
  public ShipmentMethodPickerViewModel get() {
    // Each call resolves all seven providers, left to right, and returns a new view model. Whether
    // view models share a dependency depends on that provider's scope, not on this factory. If any
    // provider throws, no view model is built.
    return newInstance(productRepositoryProvider.get(), orderRepositoryProvider.get(), getShipmentMethodsUseCaseProvider.get(), saveSelectedShipmentMethodUseCaseProvider.get(), recipientsUseCaseProvider.get(), analyticsInteractorProvider.get(), formatterProvider.get());
  }

  /**
   * Adds nothing beyond the constructor; it gives callers a static way to build the factory.
   */
  public static ShipmentMethodPickerViewModel_Factory create(
      Provider<ProductRepositoryRefactored> productRepositoryProvider,
      Provider<OrderRepositoryRefactored> orderRepositoryProvider,
      Provider<GetShipmentMethodsUseCase> getShipmentMethodsUseCaseProvider,
      Provider<SaveSelectedShipmentMethodUseCase> saveSelectedShipmentMethodUseCaseProvider,
      Provider<CheckoutRecipientsUseCase> recipientsUseCaseProvider,
      Provider<ProductFlowAnalyticsInteractor> analyticsInteractorProvider,
      Provider<ProductCheckoutStringFormatter> formatterProvider) {
    return new ShipmentMethodPickerViewModel_Factory(productRepositoryProvider, orderRepositoryProvider, getShipmentMethodsUseCaseProvider, saveSelectedShipmentMethodUseCaseProvider, recipientsUseCaseProvider, analyticsInteractorProvider, formatterProvider);
  }

  /**
   * Takes objects that are already resolved, so a caller holding the dependencies can build the
   * view model without providers, as get() does after resolving them.
   */
  public static ShipmentMethodPickerViewModel newInstance(
      ProductRepositoryRefactored productRepository, OrderRepositoryRefactored orderRepository,
      GetShipmentMethodsUseCase getShipmentMethodsUseCase,
      SaveSelectedShipmentMethodUseCase saveSelectedShipmentMethodUseCase,
      CheckoutRecipientsUseCase recipientsUseCase,
      ProductFlowAnalyticsInteractor analyticsInteractor,
      ProductCheckoutStringFormatter formatter) {
    return new ShipmentMethodPickerViewModel(productRepository, orderRepository, getShipmentMethodsUseCase, saveSelectedShipmentMethodUseCase, recipientsUseCase, analyticsInteractor, formatter);
  }
}
