/*
 * Builds ProductFlowAddImageViewModel instances from ten dependency providers: a SavedStateHandle,
 * two repositories, six use cases and PhotoCutoutsAnalyticsInteractor. create stores the providers
 * unresolved. Each get() resolves all ten in a fixed order and passes the results to newInstance,
 * which calls the view model constructor. Nothing is cached, so each get() produces a new view
 * model built from whatever its providers return at that moment.
 */
package com.jalmevel.android.ui.productflow.editor.add_image.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.jalmevel.android.repositories.OrderRepositoryRefactored;
import com.jalmevel.android.repositories.ProductRepositoryRefactored;
import com.jalmevel.android.ui.productflow.main.viewmodel.PhotoCutoutsAnalyticsInteractor;
import com.jalmevel.android.use_cases.refactored_product_flow.CreateOrderImageUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.ImageUploadAndProcessUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.UpdateOrderCaptionsUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.UpdateOrderImageUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.UpdateOrderSelectedImageUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.UpdateOrderStickerUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * As a Factory, and therefore a javax.inject Provider, this class can stand wherever the graph
 * expects a Provider of ProductFlowAddImageViewModel.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProductFlowAddImageViewModel_Factory implements Factory<ProductFlowAddImageViewModel> {
  // SavedStateHandle arrives through a Provider like every other dependency, so this factory
  // treats it no differently. Which handle a given get() receives is decided by the bound
  // provider, not here.
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  // This field and the eight provider fields after it are final and set only in the constructor;
  // none of them is read before get().
  private final Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider;

  private final Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider;

  private final Provider<UpdateOrderImageUseCase> updateOrderImageUseCaseProvider;

  private final Provider<UpdateOrderSelectedImageUseCase> updateOrderSelectedImageUseCaseProvider;

  private final Provider<UpdateOrderStickerUseCase> updateOrderStickerUseCaseProvider;

  private final Provider<UpdateOrderCaptionsUseCase> updateOrderCaptionsUseCaseProvider;

  private final Provider<CreateOrderImageUseCase> createOrderImageUseCaseProvider;

  private final Provider<ImageUploadAndProcessUseCase> imageUploadAndProcessUseCaseProvider;

  private final Provider<PhotoCutoutsAnalyticsInteractor> photoCutoutsAnalyticsInteractorProvider;

  // Stores the ten providers as given with no null checks, so a null provider surfaces only as a
  // NullPointerException when get() reaches it.
  public ProductFlowAddImageViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider,
      Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider,
      Provider<UpdateOrderImageUseCase> updateOrderImageUseCaseProvider,
      Provider<UpdateOrderSelectedImageUseCase> updateOrderSelectedImageUseCaseProvider,
      Provider<UpdateOrderStickerUseCase> updateOrderStickerUseCaseProvider,
      Provider<UpdateOrderCaptionsUseCase> updateOrderCaptionsUseCaseProvider,
      Provider<CreateOrderImageUseCase> createOrderImageUseCaseProvider,
      Provider<ImageUploadAndProcessUseCase> imageUploadAndProcessUseCaseProvider,
      Provider<PhotoCutoutsAnalyticsInteractor> photoCutoutsAnalyticsInteractorProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.productRepositoryRefactoredProvider = productRepositoryRefactoredProvider;
    this.orderRepositoryRefactoredProvider = orderRepositoryRefactoredProvider;
    this.updateOrderImageUseCaseProvider = updateOrderImageUseCaseProvider;
    this.updateOrderSelectedImageUseCaseProvider = updateOrderSelectedImageUseCaseProvider;
    this.updateOrderStickerUseCaseProvider = updateOrderStickerUseCaseProvider;
    this.updateOrderCaptionsUseCaseProvider = updateOrderCaptionsUseCaseProvider;
    this.createOrderImageUseCaseProvider = createOrderImageUseCaseProvider;
    this.imageUploadAndProcessUseCaseProvider = imageUploadAndProcessUseCaseProvider;
    this.photoCutoutsAnalyticsInteractorProvider = photoCutoutsAnalyticsInteractorProvider;
  }

  // Calls get() on the providers strictly in argument order, from savedStateHandleProvider first
  // to photoCutoutsAnalyticsInteractorProvider last. An exception from any of them stops the rest,
  // and no view model is built. Example: if the sixth, updateOrderStickerUseCaseProvider, throws,
  // the first five have already been resolved and the last four are never asked.
  @Override
  public ProductFlowAddImageViewModel get() {
    return newInstance(savedStateHandleProvider.get(), productRepositoryRefactoredProvider.get(), orderRepositoryRefactoredProvider.get(), updateOrderImageUseCaseProvider.get(), updateOrderSelectedImageUseCaseProvider.get(), updateOrderStickerUseCaseProvider.get(), updateOrderCaptionsUseCaseProvider.get(), createOrderImageUseCaseProvider.get(), imageUploadAndProcessUseCaseProvider.get(), photoCutoutsAnalyticsInteractorProvider.get());
  }

  // Static equivalent of the constructor. It does not touch the providers, so building the factory
  // costs nothing beyond ten field stores.
  public static ProductFlowAddImageViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider,
      Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider,
      Provider<UpdateOrderImageUseCase> updateOrderImageUseCaseProvider,
      Provider<UpdateOrderSelectedImageUseCase> updateOrderSelectedImageUseCaseProvider,
      Provider<UpdateOrderStickerUseCase> updateOrderStickerUseCaseProvider,
      Provider<UpdateOrderCaptionsUseCase> updateOrderCaptionsUseCaseProvider,
      Provider<CreateOrderImageUseCase> createOrderImageUseCaseProvider,
      Provider<ImageUploadAndProcessUseCase> imageUploadAndProcessUseCaseProvider,
      Provider<PhotoCutoutsAnalyticsInteractor> photoCutoutsAnalyticsInteractorProvider) {
    return new ProductFlowAddImageViewModel_Factory(savedStateHandleProvider, productRepositoryRefactoredProvider, orderRepositoryRefactoredProvider, updateOrderImageUseCaseProvider, updateOrderSelectedImageUseCaseProvider, updateOrderStickerUseCaseProvider, updateOrderCaptionsUseCaseProvider, createOrderImageUseCaseProvider, imageUploadAndProcessUseCaseProvider, photoCutoutsAnalyticsInteractorProvider);
  }

  // Passes its ten arguments positionally to the view model constructor. The use-case parameters
  // are all distinct types, so putting them in the wrong order fails to compile. Any change to the
  // constructor must still be mirrored here, in get() and in create.
  public static ProductFlowAddImageViewModel newInstance(SavedStateHandle savedStateHandle,
      ProductRepositoryRefactored productRepositoryRefactored,
      OrderRepositoryRefactored orderRepositoryRefactored,
      UpdateOrderImageUseCase updateOrderImageUseCase,
      UpdateOrderSelectedImageUseCase updateOrderSelectedImageUseCase,
      UpdateOrderStickerUseCase updateOrderStickerUseCase,
      UpdateOrderCaptionsUseCase updateOrderCaptionsUseCase,
      CreateOrderImageUseCase createOrderImageUseCase,
      ImageUploadAndProcessUseCase imageUploadAndProcessUseCase,
      PhotoCutoutsAnalyticsInteractor photoCutoutsAnalyticsInteractor) {
    return new ProductFlowAddImageViewModel(savedStateHandle, productRepositoryRefactored, orderRepositoryRefactored, updateOrderImageUseCase, updateOrderSelectedImageUseCase, updateOrderStickerUseCase, updateOrderCaptionsUseCase, createOrderImageUseCase, imageUploadAndProcessUseCase, photoCutoutsAnalyticsInteractor);
  }
}
