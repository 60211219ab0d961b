/*
 * Supplies RemoveUnsupportedShipmentMethodUseCase objects from the refactored product and order
 * repositories, the product-flow analytics interactor, and three use cases from this package:
 * GetShipmentMethodsUseCase, SaveSelectedShipmentMethodUseCase and
 * UpdateSelectedShipmentMethodCostUseCase. Providers are stored on construction and read only in
 * get(), once each per call. Their values are passed positionally to newInstance(), so each get()
 * produces a new use case object.
 */
package com.jalmevel.android.use_cases.refactored_product_flow.checkout;

import com.jalmevel.android.repositories.OrderRepositoryRefactored;
import com.jalmevel.android.repositories.ProductRepositoryRefactored;
import com.jalmevel.android.ui.productflow.ProductFlowAnalyticsInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RemoveUnsupportedShipmentMethodUseCase_Factory implements Factory<RemoveUnsupportedShipmentMethodUseCase> {
  private final Provider<ProductRepositoryRefactored> productRepositoryProvider;

  private final Provider<OrderRepositoryRefactored> orderRepositoryProvider;

  private final Provider<GetShipmentMethodsUseCase> getShipmentMethodsUseCaseProvider;

  /**
   * RemoveAutoAddedShipmentMethodUseCase_Factory takes the same type, so both removal use cases
   * depend on it. Whether they share one instance depends on how its provider is bound.
   */
  private final Provider<SaveSelectedShipmentMethodUseCase> saveSelectedShipmentMethodUseCaseProvider;

  private final Provider<UpdateSelectedShipmentMethodCostUseCase> updateSelectedShipmentMethodCostUseCaseProvider;

  /**
   * Typed ProductFlowAnalyticsInteractor, unlike the field of the same name in
   * ProductEstimateUseCase_Factory, which holds CheckoutErrorAnalyticsInteractor.
   */
  private final Provider<ProductFlowAnalyticsInteractor> analyticsInteractorProvider;

  /**
   * Stores the six providers as given without resolving or checking them; resolution is deferred
   * to get().
   */
  public RemoveUnsupportedShipmentMethodUseCase_Factory(
      Provider<ProductRepositoryRefactored> productRepositoryProvider,
      Provider<OrderRepositoryRefactored> orderRepositoryProvider,
      Provider<GetShipmentMethodsUseCase> getShipmentMethodsUseCaseProvider,
      Provider<SaveSelectedShipmentMethodUseCase> saveSelectedShipmentMethodUseCaseProvider,
      Provider<UpdateSelectedShipmentMethodCostUseCase> updateSelectedShipmentMethodCostUseCaseProvider,
      Provider<ProductFlowAnalyticsInteractor> analyticsInteractorProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.getShipmentMethodsUseCaseProvider = getShipmentMethodsUseCaseProvider;
    this.saveSelectedShipmentMethodUseCaseProvider = saveSelectedShipmentMethodUseCaseProvider;
    this.updateSelectedShipmentMethodCostUseCaseProvider = updateSelectedShipmentMethodCostUseCaseProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  public static RemoveUnsupportedShipmentMethodUseCase_Factory create(
      Provider<ProductRepositoryRefactored> productRepositoryProvider,
      Provider<OrderRepositoryRefactored> orderRepositoryProvider,
      Provider<GetShipmentMethodsUseCase> getShipmentMethodsUseCaseProvider,
      Provider<SaveSelectedShipmentMethodUseCase> saveSelectedShipmentMethodUseCaseProvider,
      Provider<UpdateSelectedShipmentMethodCostUseCase> updateSelectedShipmentMethodCostUseCaseProvider,
      Provider<ProductFlowAnalyticsInteractor> analyticsInteractorProvider) {
    return new RemoveUnsupportedShipmentMethodUseCase_Factory(productRepositoryProvider, orderRepositoryProvider, getShipmentMethodsUseCaseProvider, saveSelectedShipmentMethodUseCaseProvider, updateSelectedShipmentMethodCostUseCaseProvider, analyticsInteractorProvider);
  }

  /**
   * The parameter order is product repository, order repository, the three shipment-method use
   * cases, then analytics. It must track the RemoveUnsupportedShipmentMethodUseCase constructor
   * exactly.
   */
  public static RemoveUnsupportedShipmentMethodUseCase newInstance(
      ProductRepositoryRefactored productRepositoryRefactored,
      OrderRepositoryRefactored orderRepositoryRefactored,
      GetShipmentMethodsUseCase getShipmentMethodsUseCase,
      SaveSelectedShipmentMethodUseCase saveSelectedShipmentMethodUseCase,
      UpdateSelectedShipmentMethodCostUseCase updateSelectedShipmentMethodCostUseCase,
      ProductFlowAnalyticsInteractor analyticsInteractor) {
    return new RemoveUnsupportedShipmentMethodUseCase(productRepositoryRefactored, orderRepositoryRefactored, getShipmentMethodsUseCase, saveSelectedShipmentMethodUseCase, updateSelectedShipmentMethodCostUseCase, analyticsInteractor);
  }

  @Override
  public RemoveUnsupportedShipmentMethodUseCase get() {
    // Every call reads all six providers before constructing. If any provider throws, no use case
    // is built and the exception reaches the caller of get().
    return newInstance(productRepositoryProvider.get(), orderRepositoryProvider.get(), getShipmentMethodsUseCaseProvider.get(), saveSelectedShipmentMethodUseCaseProvider.get(), updateSelectedShipmentMethodCostUseCaseProvider.get(), analyticsInteractorProvider.get());
  }
}
