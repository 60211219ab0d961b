/*
 * Supplies PostcardCostCalculatorUseCase instances to dependency injection by keeping five
 * providers and resolving them on demand. Either the constructor or create records the providers.
 * get then asks each provider for a value and forwards the values to newInstance, which calls the
 * calculator's constructor. The order, account and payment repositories are requested through the
 * same provider types that CompleteOrderUseCase_Factory takes. Whether the two use cases end up
 * holding the same repository objects depends on the bindings that feed both factories, not on
 * this class.
 */
package com.jalmevel.android.use_cases.refactored_product_flow.checkout;

import com.jalmevel.android.repositories.AccountRepositoryRefactored;
import com.jalmevel.android.repositories.OrderRepositoryRefactored;
import com.jalmevel.android.repositories.PaymentRepositoryRefactored;
import com.jalmevel.android.repositories.ProductRepositoryRefactored;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class PostcardCostCalculatorUseCase_Factory implements Factory<PostcardCostCalculatorUseCase> {
  private final Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider;

  private final Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider;

  private final Provider<AccountRepositoryRefactored> accountRepositoryRefactoredProvider;

  private final Provider<SaveSelectedShipmentMethodUseCase> saveSelectedShipmentMethodUseCaseProvider;

  private final Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider;

  /**
   * Nothing is resolved or validated here; a null provider fails only when get dereferences it.
   */
  public PostcardCostCalculatorUseCase_Factory(
      Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider,
      Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider,
      Provider<AccountRepositoryRefactored> accountRepositoryRefactoredProvider,
      Provider<SaveSelectedShipmentMethodUseCase> saveSelectedShipmentMethodUseCaseProvider,
      Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider) {
    this.orderRepositoryRefactoredProvider = orderRepositoryRefactoredProvider;
    this.productRepositoryRefactoredProvider = productRepositoryRefactoredProvider;
    this.accountRepositoryRefactoredProvider = accountRepositoryRefactoredProvider;
    this.saveSelectedShipmentMethodUseCaseProvider = saveSelectedShipmentMethodUseCaseProvider;
    this.paymentRepositoryRefactoredProvider = paymentRepositoryRefactoredProvider;
  }

  @Override
  public PostcardCostCalculatorUseCase get() {
    // Resolves the five providers once each per call, in constructor order. The
    // SaveSelectedShipmentMethodUseCase comes from its own provider, so this factory never builds
    // it directly. An exception from any provider stops the call before a calculator is made.
    return newInstance(orderRepositoryRefactoredProvider.get(), productRepositoryRefactoredProvider.get(), accountRepositoryRefactoredProvider.get(), saveSelectedShipmentMethodUseCaseProvider.get(), paymentRepositoryRefactoredProvider.get());
  }

  public static PostcardCostCalculatorUseCase_Factory create(
      Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider,
      Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider,
      Provider<AccountRepositoryRefactored> accountRepositoryRefactoredProvider,
      Provider<SaveSelectedShipmentMethodUseCase> saveSelectedShipmentMethodUseCaseProvider,
      Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider) {
    return new PostcardCostCalculatorUseCase_Factory(orderRepositoryRefactoredProvider, productRepositoryRefactoredProvider, accountRepositoryRefactoredProvider, saveSelectedShipmentMethodUseCaseProvider, paymentRepositoryRefactoredProvider);
  }

  /**
   * Single construction path shared with get. Each call returns a distinct calculator object, even
   * when the same repository instances are passed in again.
   */
  public static PostcardCostCalculatorUseCase newInstance(
      OrderRepositoryRefactored orderRepositoryRefactored,
      ProductRepositoryRefactored productRepositoryRefactored,
      AccountRepositoryRefactored accountRepositoryRefactored,
      SaveSelectedShipmentMethodUseCase saveSelectedShipmentMethodUseCase,
      PaymentRepositoryRefactored paymentRepositoryRefactored) {
    return new PostcardCostCalculatorUseCase(orderRepositoryRefactored, productRepositoryRefactored, accountRepositoryRefactored, saveSelectedShipmentMethodUseCase, paymentRepositoryRefactored);
  }
}
