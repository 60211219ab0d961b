/*
 * Supplies UpdateOrderImageFilterUseCase objects from three providers: the order and image
 * repositories and a ProductFlowAnalyticsInteractor from the UI product flow package. get()
 * resolves them in that order and hands them to newInstance, which calls the use case constructor.
 * Nothing is resolved while the factory is built, only when get() runs.
 */
package com.jalmevel.android.use_cases.refactored_product_flow;

import com.jalmevel.android.repositories.ImageRepositoryRefactored;
import com.jalmevel.android.repositories.OrderRepositoryRefactored;
import com.jalmevel.android.ui.productflow.ProductFlowAnalyticsInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class UpdateOrderImageFilterUseCase_Factory implements Factory<UpdateOrderImageFilterUseCase> {
  private final Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider;

  private final Provider<ImageRepositoryRefactored> imageRepositoryRefactoredProvider;

  private final Provider<ProductFlowAnalyticsInteractor> analyticsInteractorProvider;

  // Stores the providers as given, with no null check, so a null provider fails only at get().
  public UpdateOrderImageFilterUseCase_Factory(
      Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider,
      Provider<ImageRepositoryRefactored> imageRepositoryRefactoredProvider,
      Provider<ProductFlowAnalyticsInteractor> analyticsInteractorProvider) {
    this.orderRepositoryRefactoredProvider = orderRepositoryRefactoredProvider;
    this.imageRepositoryRefactoredProvider = imageRepositoryRefactoredProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  // Pulls one value from each provider per call, left to right, and returns a new use case each
  // time. Whether the analytics interactor is shared across calls depends on its provider.
  @Override
  public UpdateOrderImageFilterUseCase get() {
    return newInstance(orderRepositoryRefactoredProvider.get(), imageRepositoryRefactoredProvider.get(), analyticsInteractorProvider.get());
  }

  public static UpdateOrderImageFilterUseCase_Factory create(
      Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider,
      Provider<ImageRepositoryRefactored> imageRepositoryRefactoredProvider,
      Provider<ProductFlowAnalyticsInteractor> analyticsInteractorProvider) {
    return new UpdateOrderImageFilterUseCase_Factory(orderRepositoryRefactoredProvider, imageRepositoryRefactoredProvider, analyticsInteractorProvider);
  }

  // Plain constructor call with the same argument order, usable where the three dependencies are
  // already at hand.
  public static UpdateOrderImageFilterUseCase newInstance(
      OrderRepositoryRefactored orderRepositoryRefactored,
      ImageRepositoryRefactored imageRepositoryRefactored,
      ProductFlowAnalyticsInteractor analyticsInteractor) {
    return new UpdateOrderImageFilterUseCase(orderRepositoryRefactored, imageRepositoryRefactored, analyticsInteractor);
  }
}
