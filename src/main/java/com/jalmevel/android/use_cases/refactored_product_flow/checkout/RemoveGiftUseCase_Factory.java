/*
 * Supplies RemoveGiftUseCase objects from the refactored order and payment repositories plus
 * RemoveAutoAddedShipmentMethodUseCase. get() reads each stored provider once and forwards the
 * values to newInstance(), which calls the use case constructor, so every get() returns a new
 * object.
 */
package com.jalmevel.android.use_cases.refactored_product_flow.checkout;

import com.jalmevel.android.repositories.OrderRepositoryRefactored;
import com.jalmevel.android.repositories.PaymentRepositoryRefactored;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RemoveGiftUseCase_Factory implements Factory<RemoveGiftUseCase> {
  private final Provider<OrderRepositoryRefactored> orderRepositoryProvider;

  /**
   * If this provider is RemoveAutoAddedShipmentMethodUseCase_Factory, each read builds a new
   * nested use case that itself needs a SaveSelectedShipmentMethodUseCase and the payment
   * repository.
   */
  private final Provider<RemoveAutoAddedShipmentMethodUseCase> removeAutoAddedShipmentMethodUseCaseProvider;

  private final Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider;

  public RemoveGiftUseCase_Factory(Provider<OrderRepositoryRefactored> orderRepositoryProvider,
      Provider<RemoveAutoAddedShipmentMethodUseCase> removeAutoAddedShipmentMethodUseCaseProvider,
      Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.removeAutoAddedShipmentMethodUseCaseProvider = removeAutoAddedShipmentMethodUseCaseProvider;
    this.paymentRepositoryRefactoredProvider = paymentRepositoryRefactoredProvider;
  }

  public static RemoveGiftUseCase_Factory create(
      Provider<OrderRepositoryRefactored> orderRepositoryProvider,
      Provider<RemoveAutoAddedShipmentMethodUseCase> removeAutoAddedShipmentMethodUseCaseProvider,
      Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider) {
    return new RemoveGiftUseCase_Factory(orderRepositoryProvider, removeAutoAddedShipmentMethodUseCaseProvider, paymentRepositoryRefactoredProvider);
  }

  public static RemoveGiftUseCase newInstance(OrderRepositoryRefactored orderRepository,
      RemoveAutoAddedShipmentMethodUseCase removeAutoAddedShipmentMethodUseCase,
      PaymentRepositoryRefactored paymentRepositoryRefactored) {
    // The order is order repository, then auto-added shipment removal, then payment repository,
    // matching the RemoveGiftUseCase constructor position by position.
    return new RemoveGiftUseCase(orderRepository, removeAutoAddedShipmentMethodUseCase, paymentRepositoryRefactored);
  }

  @Override
  public RemoveGiftUseCase get() {
    // Provider reads happen in the same order as the constructor parameters. Because all three
    // types differ, a misordering here fails to compile instead of swapping dependencies silently.
    return newInstance(orderRepositoryProvider.get(), removeAutoAddedShipmentMethodUseCaseProvider.get(), paymentRepositoryRefactoredProvider.get());
  }
}
