/*
 * Supplies RemoveAutoAddedShipmentMethodUseCase objects built from a
 * SaveSelectedShipmentMethodUseCase and the refactored payment repository. The providers are
 * stored at construction and only read inside get(), which passes one value from each to
 * newInstance() and so returns a new use case object per call.
 */
package com.jalmevel.android.use_cases.refactored_product_flow.checkout;

import com.jalmevel.android.repositories.PaymentRepositoryRefactored;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RemoveAutoAddedShipmentMethodUseCase_Factory implements Factory<RemoveAutoAddedShipmentMethodUseCase> {
  /**
   * Depends on another checkout use case rather than a repository, so whatever builds this factory
   * must be able to supply a SaveSelectedShipmentMethodUseCase by the time get() runs.
   */
  private final Provider<SaveSelectedShipmentMethodUseCase> saveSelectedShipmentMethodUseCaseProvider;

  private final Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider;

  public RemoveAutoAddedShipmentMethodUseCase_Factory(
      Provider<SaveSelectedShipmentMethodUseCase> saveSelectedShipmentMethodUseCaseProvider,
      Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider) {
    this.saveSelectedShipmentMethodUseCaseProvider = saveSelectedShipmentMethodUseCaseProvider;
    this.paymentRepositoryRefactoredProvider = paymentRepositoryRefactoredProvider;
  }

  public static RemoveAutoAddedShipmentMethodUseCase_Factory create(
      Provider<SaveSelectedShipmentMethodUseCase> saveSelectedShipmentMethodUseCaseProvider,
      Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider) {
    return new RemoveAutoAddedShipmentMethodUseCase_Factory(saveSelectedShipmentMethodUseCaseProvider, paymentRepositoryRefactoredProvider);
  }

  public static RemoveAutoAddedShipmentMethodUseCase newInstance(
      SaveSelectedShipmentMethodUseCase saveSelectedShipmentMethodUseCase,
      PaymentRepositoryRefactored paymentRepositoryRefactored) {
    // Argument order follows the use case constructor: the save use case first, then the payment
    // repository.
    return new RemoveAutoAddedShipmentMethodUseCase(saveSelectedShipmentMethodUseCase, paymentRepositoryRefactored);
  }

  @Override
  public RemoveAutoAddedShipmentMethodUseCase get() {
    return newInstance(saveSelectedShipmentMethodUseCaseProvider.get(), paymentRepositoryRefactoredProvider.get());
  }
}
