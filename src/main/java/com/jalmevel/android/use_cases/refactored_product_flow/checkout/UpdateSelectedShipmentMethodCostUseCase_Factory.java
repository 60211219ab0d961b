/*
 * Builds UpdateSelectedShipmentMethodCostUseCase objects from five dependencies: the product,
 * payment and order repositories, a checkout string formatter and a GetShipmentMethodsUseCase. The
 * constructor or create stores one provider per dependency. Each get call reads all five and
 * passes them to newInstance, which calls the use case constructor in the same order. Position is
 * the only link between these lists, so adding or reordering a dependency means changing the
 * fields, both parameter lists and both argument lists together.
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
public final class UpdateSelectedShipmentMethodCostUseCase_Factory implements Factory<UpdateSelectedShipmentMethodCostUseCase> {
  private final Provider<ProductRepositoryRefactored> productRepositoryProvider;

  /**
   * The formatter dependency; like the repositories, its provider is asked again on each get.
   */
  private final Provider<ProductCheckoutStringFormatter> formatterProvider;

  /**
   * Another use case is injected here, so building this one also obtains a
   * GetShipmentMethodsUseCase through that type's own provider.
   */
  private final Provider<GetShipmentMethodsUseCase> getShipmentMethodsUseCaseProvider;

  private final Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider;

  private final Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider;

  public UpdateSelectedShipmentMethodCostUseCase_Factory(
      Provider<ProductRepositoryRefactored> productRepositoryProvider,
      Provider<ProductCheckoutStringFormatter> formatterProvider,
      Provider<GetShipmentMethodsUseCase> getShipmentMethodsUseCaseProvider,
      Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider,
      Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
    this.formatterProvider = formatterProvider;
    this.getShipmentMethodsUseCaseProvider = getShipmentMethodsUseCaseProvider;
    this.paymentRepositoryRefactoredProvider = paymentRepositoryRefactoredProvider;
    this.orderRepositoryRefactoredProvider = orderRepositoryRefactoredProvider;
  }

  /**
   * Java evaluates the five provider calls left to right, so dependencies are resolved in field
   * order before the constructor runs. No result is cached here.
   */
  @Override
  public UpdateSelectedShipmentMethodCostUseCase get() {
    return newInstance(productRepositoryProvider.get(), formatterProvider.get(), getShipmentMethodsUseCaseProvider.get(), paymentRepositoryRefactoredProvider.get(), orderRepositoryRefactoredProvider.get());
  }

  public static UpdateSelectedShipmentMethodCostUseCase_Factory create(
      Provider<ProductRepositoryRefactored> productRepositoryProvider,
      Provider<ProductCheckoutStringFormatter> formatterProvider,
      Provider<GetShipmentMethodsUseCase> getShipmentMethodsUseCaseProvider,
      Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider,
      Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider) {
    return new UpdateSelectedShipmentMethodCostUseCase_Factory(productRepositoryProvider, formatterProvider, getShipmentMethodsUseCaseProvider, paymentRepositoryRefactoredProvider, orderRepositoryRefactoredProvider);
  }

  /**
   * The parameter order mirrors the use case constructor. All five types differ, so putting a
   * dependency in the wrong slot fails to compile instead of silently swapping two arguments.
   */
  public static UpdateSelectedShipmentMethodCostUseCase newInstance(
      ProductRepositoryRefactored productRepositoryRefactored,
      ProductCheckoutStringFormatter formatter, GetShipmentMethodsUseCase getShipmentMethodsUseCase,
      PaymentRepositoryRefactored paymentRepositoryRefactored,
      OrderRepositoryRefactored orderRepositoryRefactored) {
    return new UpdateSelectedShipmentMethodCostUseCase(productRepositoryRefactored, formatter, getShipmentMethodsUseCase, paymentRepositoryRefactored, orderRepositoryRefactored);
  }
}
