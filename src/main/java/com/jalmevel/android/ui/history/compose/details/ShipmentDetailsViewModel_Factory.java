/*
 * Assembles ShipmentDetailsViewModel for the dependency graph from six providers: saved state, the
 * shipment-details, copy-order and cancel-order use cases, the order repository and the history
 * analytics interactor. get() resolves each provider in constructor order and hands the results to
 * newInstance, which calls the constructor, so every call yields a fresh ViewModel. create() only
 * wraps the providers into a factory, while newInstance serves callers that already hold every
 * dependency.
 */
package com.jalmevel.android.ui.history.compose.details;

import androidx.lifecycle.SavedStateHandle;

import com.jalmevel.android.repositories.OrderRepositoryRefactored;
import com.jalmevel.android.ui.history.HistoryAnalyticsInteractor;
import com.jalmevel.android.use_cases.history.CancelOrderUseCase;
import com.jalmevel.android.use_cases.history.GetShipmentDetailsUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.CopyOrderUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ShipmentDetailsViewModel_Factory implements Factory<ShipmentDetailsViewModel> {
  /**
   * All six providers stay unresolved, so none of the use cases or the repository is obtained
   * until get() runs.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetShipmentDetailsUseCase> getShipmentDetailsUseCaseProvider;

  private final Provider<CopyOrderUseCase> copyOrderUseCaseProvider;

  private final Provider<CancelOrderUseCase> cancelOrderUseCaseProvider;

  private final Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider;

  /**
   * Typed as HistoryAnalyticsInteractor, so this ViewModel reports through the history analytics
   * interactor, not the drafts one.
   */
  private final Provider<HistoryAnalyticsInteractor> analyticsInteractorProvider;

  public ShipmentDetailsViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetShipmentDetailsUseCase> getShipmentDetailsUseCaseProvider,
      Provider<CopyOrderUseCase> copyOrderUseCaseProvider,
      Provider<CancelOrderUseCase> cancelOrderUseCaseProvider,
      Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider,
      Provider<HistoryAnalyticsInteractor> analyticsInteractorProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getShipmentDetailsUseCaseProvider = getShipmentDetailsUseCaseProvider;
    this.copyOrderUseCaseProvider = copyOrderUseCaseProvider;
    this.cancelOrderUseCaseProvider = cancelOrderUseCaseProvider;
    this.orderRepositoryRefactoredProvider = orderRepositoryRefactoredProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public ShipmentDetailsViewModel get() {
    // Resolution follows the constructor parameter order; if any provider throws, no ViewModel is
    // created.
    return newInstance(savedStateHandleProvider.get(), getShipmentDetailsUseCaseProvider.get(), copyOrderUseCaseProvider.get(), cancelOrderUseCaseProvider.get(), orderRepositoryRefactoredProvider.get(), analyticsInteractorProvider.get());
  }

  /**
   * Only stores the providers; none of them is invoked until get().
   */
  public static ShipmentDetailsViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetShipmentDetailsUseCase> getShipmentDetailsUseCaseProvider,
      Provider<CopyOrderUseCase> copyOrderUseCaseProvider,
      Provider<CancelOrderUseCase> cancelOrderUseCaseProvider,
      Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider,
      Provider<HistoryAnalyticsInteractor> analyticsInteractorProvider) {
    return new ShipmentDetailsViewModel_Factory(savedStateHandleProvider, getShipmentDetailsUseCaseProvider, copyOrderUseCaseProvider, cancelOrderUseCaseProvider, orderRepositoryRefactoredProvider, analyticsInteractorProvider);
  }

  /**
   * Passes each argument straight through by position to the constructor, adding no checks of its
   * own.
   */
  public static ShipmentDetailsViewModel newInstance(SavedStateHandle savedStateHandle,
      GetShipmentDetailsUseCase getShipmentDetailsUseCase, CopyOrderUseCase copyOrderUseCase,
      CancelOrderUseCase cancelOrderUseCase,
      OrderRepositoryRefactored orderRepositoryRefactored,
      HistoryAnalyticsInteractor analyticsInteractor) {
    return new ShipmentDetailsViewModel(savedStateHandle, getShipmentDetailsUseCase, copyOrderUseCase, cancelOrderUseCase, orderRepositoryRefactored, analyticsInteractor);
  }
}
