/*
 * Builds ProductFlowPickerViewModel from five dependencies: the artwork, order image and postcard
 * stamp use cases, an analytics interactor and a product repository. create stores one provider
 * per dependency. get resolves every provider in turn and passes the results to newInstance, which
 * calls the constructor directly, so code that already holds the objects can skip the providers.
 */
package com.jalmevel.android.ui.productflow.picker.viewmodel;

import com.jalmevel.android.repositories.ProductRepositoryRefactored;
import com.jalmevel.android.ui.productflow.ProductFlowAnalyticsInteractor;
import com.jalmevel.android.use_cases.picker.GetArtWorkForCurrentProductUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.CreateOrderImageUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.postcard.UpdatePostcardStampUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProductFlowPickerViewModel_Factory implements Factory<ProductFlowPickerViewModel> {
  /**
   * Each provider field is final and set once in the constructor, and the factory keeps no other
   * state, so one factory can serve every get call.
   */
  private final Provider<GetArtWorkForCurrentProductUseCase> getArtWorkForCurrentProductUseCaseProvider;

  private final Provider<CreateOrderImageUseCase> createOrderImageUseCaseProvider;

  private final Provider<UpdatePostcardStampUseCase> updatePostcardStampUseCaseProvider;

  private final Provider<ProductFlowAnalyticsInteractor> analyticsInteractorProvider;

  private final Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider;

  public ProductFlowPickerViewModel_Factory(
      Provider<GetArtWorkForCurrentProductUseCase> getArtWorkForCurrentProductUseCaseProvider,
      Provider<CreateOrderImageUseCase> createOrderImageUseCaseProvider,
      Provider<UpdatePostcardStampUseCase> updatePostcardStampUseCaseProvider,
      Provider<ProductFlowAnalyticsInteractor> analyticsInteractorProvider,
      Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider) {
    this.getArtWorkForCurrentProductUseCaseProvider = getArtWorkForCurrentProductUseCaseProvider;
    this.createOrderImageUseCaseProvider = createOrderImageUseCaseProvider;
    this.updatePostcardStampUseCaseProvider = updatePostcardStampUseCaseProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
    this.productRepositoryRefactoredProvider = productRepositoryRefactoredProvider;
  }

  /**
   * Resolves the providers on every call, in the order artwork, order image, stamp, analytics,
   * repository, which matches the constructor's parameters; each call returns a new view model.
   */
  @Override
  public ProductFlowPickerViewModel get() {
    return newInstance(getArtWorkForCurrentProductUseCaseProvider.get(), createOrderImageUseCaseProvider.get(), updatePostcardStampUseCaseProvider.get(), analyticsInteractorProvider.get(), productRepositoryRefactoredProvider.get());
  }

  /**
   * Entry point the graph uses instead of the constructor; it only forwards the five providers, in
   * the constructor's parameter order.
   */
  public static ProductFlowPickerViewModel_Factory create(
      Provider<GetArtWorkForCurrentProductUseCase> getArtWorkForCurrentProductUseCaseProvider,
      Provider<CreateOrderImageUseCase> createOrderImageUseCaseProvider,
      Provider<UpdatePostcardStampUseCase> updatePostcardStampUseCaseProvider,
      Provider<ProductFlowAnalyticsInteractor> analyticsInteractorProvider,
      Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider) {
    return new ProductFlowPickerViewModel_Factory(getArtWorkForCurrentProductUseCaseProvider, createOrderImageUseCaseProvider, updatePostcardStampUseCaseProvider, analyticsInteractorProvider, productRepositoryRefactoredProvider);
  }

  /**
   * Argument order mirrors ProductFlowPickerViewModel's constructor; all five parameter types
   * differ, so passing them in the wrong order fails to compile rather than silently swapping
   * dependencies.
   */
  public static ProductFlowPickerViewModel newInstance(
      GetArtWorkForCurrentProductUseCase getArtWorkForCurrentProductUseCase,
      CreateOrderImageUseCase createOrderImageUseCase,
      UpdatePostcardStampUseCase updatePostcardStampUseCase,
      ProductFlowAnalyticsInteractor analyticsInteractor,
      ProductRepositoryRefactored productRepositoryRefactored) {
    return new ProductFlowPickerViewModel(getArtWorkForCurrentProductUseCase, createOrderImageUseCase, updatePostcardStampUseCase, analyticsInteractor, productRepositoryRefactored);
  }
}
