/*
 * Constructs AddSelectedGiftUseCase objects for Dagger from six dependencies: order, product and
 * payment repositories, the GetShipmentMethodsUseCase and SaveSelectedShipmentMethodUseCase use
 * cases, and a checkout string formatter. The constructor and create store the providers without
 * calling them. Each get() resolves all six in field order and passes them to newInstance, which
 * runs the use case constructor. Because two inputs are themselves use cases, getting one gift use
 * case also obtains both shipment-method use cases through their providers.
 */
package com.jalmevel.android.use_cases.refactored_product_flow.checkout;

import com.jalmevel.android.repositories.OrderRepositoryRefactored;
import com.jalmevel.android.repositories.PaymentRepositoryRefactored;
import com.jalmevel.android.repositories.ProductRepositoryRefactored;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AddSelectedGiftUseCase_Factory implements Factory<AddSelectedGiftUseCase> {
  private final Provider<OrderRepositoryRefactored> orderRepositoryProvider;

  private final Provider<ProductRepositoryRefactored> productRepositoryProvider;

  private final Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider;

  private final Provider<GetShipmentMethodsUseCase> getShipmentMethodsUseCaseProvider;

  private final Provider<SaveSelectedShipmentMethodUseCase> saveSelectedShipmentMethodUseCaseProvider;

  private final Provider<ProductCheckoutStringFormatter> formatterProvider;

  /**
   * Keeps all six providers without calling them. The field paymentRepositoryRefactoredProvider
   * feeds the parameter named paymentRepository in newInstance.
   */
  public AddSelectedGiftUseCase_Factory(Provider<OrderRepositoryRefactored> orderRepositoryProvider,
      Provider<ProductRepositoryRefactored> productRepositoryProvider,
      Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider,
      Provider<GetShipmentMethodsUseCase> getShipmentMethodsUseCaseProvider,
      Provider<SaveSelectedShipmentMethodUseCase> saveSelectedShipmentMethodUseCaseProvider,
      Provider<ProductCheckoutStringFormatter> formatterProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.paymentRepositoryRefactoredProvider = paymentRepositoryRefactoredProvider;
    this.getShipmentMethodsUseCaseProvider = getShipmentMethodsUseCaseProvider;
    this.saveSelectedShipmentMethodUseCaseProvider = saveSelectedShipmentMethodUseCaseProvider;
    this.formatterProvider = formatterProvider;
  }

  @Override
  public AddSelectedGiftUseCase get() {
    // Each call resolves the six providers once each, left to right, so the shipment-method use
    // cases are obtained before the formatter. It then returns a new use case.
    return newInstance(orderRepositoryProvider.get(), productRepositoryProvider.get(), paymentRepositoryRefactoredProvider.get(), getShipmentMethodsUseCaseProvider.get(), saveSelectedShipmentMethodUseCaseProvider.get(), formatterProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same six providers in the same order.
   */
  public static AddSelectedGiftUseCase_Factory create(
      Provider<OrderRepositoryRefactored> orderRepositoryProvider,
      Provider<ProductRepositoryRefactored> productRepositoryProvider,
      Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider,
      Provider<GetShipmentMethodsUseCase> getShipmentMethodsUseCaseProvider,
      Provider<SaveSelectedShipmentMethodUseCase> saveSelectedShipmentMethodUseCaseProvider,
      Provider<ProductCheckoutStringFormatter> formatterProvider) {
    return new AddSelectedGiftUseCase_Factory(orderRepositoryProvider, productRepositoryProvider, paymentRepositoryRefactoredProvider, getShipmentMethodsUseCaseProvider, saveSelectedShipmentMethodUseCaseProvider, formatterProvider);
  }

  /**
   * Argument order must stay aligned with the use case constructor. All six types differ, so a
   * swap fails to compile instead of silently miswiring.
   */
  public static AddSelectedGiftUseCase newInstance(OrderRepositoryRefactored orderRepository,
      ProductRepositoryRefactored productRepository,
      PaymentRepositoryRefactored paymentRepository,
      GetShipmentMethodsUseCase getShipmentMethodsUseCase,
      SaveSelectedShipmentMethodUseCase saveSelectedShipmentMethodUseCase,
      ProductCheckoutStringFormatter formatter) {
    return new AddSelectedGiftUseCase(orderRepository, productRepository, paymentRepository, getShipmentMethodsUseCase, saveSelectedShipmentMethodUseCase, formatter);
  }
}
