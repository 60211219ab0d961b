/*
 * Supplies ProductFlowAddImageViewModel_AssistedFactory through the Dagger Factory interface. The
 * graph calls create() with the nine dependency providers, which this object keeps as final
 * fields. Each get() passes the same providers, unresolved, to newInstance(), which calls the
 * assisted factory's @Inject constructor. The theme is not handled here; it is supplied only
 * later, when the assisted factory's create(ThemeItemUi) builds a view model. Until then, no
 * repository, use case or analytics interactor is constructed.
 */
package com.jalmevel.android.ui.productflow.editor.add_image.viewmodel;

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
 * Implements Factory so the dependency graph can obtain the assisted factory by calling get(). No
 * field or method here holds a previously built instance, so nothing is cached.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProductFlowAddImageViewModel_AssistedFactory_Factory implements Factory<ProductFlowAddImageViewModel_AssistedFactory> {
  // This is the first of nine providers held for the life of this object. None is resolved here,
  // and all nine are handed unchanged to every assisted factory this class builds.
  private final Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider;

  private final Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider;

  private final Provider<UpdateOrderImageUseCase> updateOrderImageUseCaseProvider;

  private final Provider<UpdateOrderSelectedImageUseCase> updateOrderSelectedImageUseCaseProvider;

  private final Provider<UpdateOrderStickerUseCase> updateOrderStickerUseCaseProvider;

  private final Provider<UpdateOrderCaptionsUseCase> updateOrderCaptionsUseCaseProvider;

  private final Provider<CreateOrderImageUseCase> createOrderImageUseCaseProvider;

  private final Provider<ImageUploadAndProcessUseCase> imageUploadAndProcessUseCaseProvider;

  private final Provider<PhotoCutoutsAnalyticsInteractor> photoCutoutsAnalyticsInteractorProvider;

  // The constructor stores the providers in the order the assisted factory's constructor expects
  // them, from the product repository to the photo cutouts analytics interactor. It calls get() on
  // none of them.
  public ProductFlowAddImageViewModel_AssistedFactory_Factory(
      Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider,
      Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider,
      Provider<UpdateOrderImageUseCase> updateOrderImageUseCaseProvider,
      Provider<UpdateOrderSelectedImageUseCase> updateOrderSelectedImageUseCaseProvider,
      Provider<UpdateOrderStickerUseCase> updateOrderStickerUseCaseProvider,
      Provider<UpdateOrderCaptionsUseCase> updateOrderCaptionsUseCaseProvider,
      Provider<CreateOrderImageUseCase> createOrderImageUseCaseProvider,
      Provider<ImageUploadAndProcessUseCase> imageUploadAndProcessUseCaseProvider,
      Provider<PhotoCutoutsAnalyticsInteractor> photoCutoutsAnalyticsInteractorProvider) {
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

  // get() builds a new assisted factory on every call instead of reusing one. Each result shares
  // the same nine provider objects, so two such factories differ only in identity, not in where
  // their dependencies come from.
  @Override
  public ProductFlowAddImageViewModel_AssistedFactory get() {
    return newInstance(productRepositoryRefactoredProvider, orderRepositoryRefactoredProvider, updateOrderImageUseCaseProvider, updateOrderSelectedImageUseCaseProvider, updateOrderStickerUseCaseProvider, updateOrderCaptionsUseCaseProvider, createOrderImageUseCaseProvider, imageUploadAndProcessUseCaseProvider, photoCutoutsAnalyticsInteractorProvider);
  }

  // A static wrapper over the constructor. It resolves nothing and keeps no reference beyond the
  // object it returns.
  public static ProductFlowAddImageViewModel_AssistedFactory_Factory create(
      Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider,
      Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider,
      Provider<UpdateOrderImageUseCase> updateOrderImageUseCaseProvider,
      Provider<UpdateOrderSelectedImageUseCase> updateOrderSelectedImageUseCaseProvider,
      Provider<UpdateOrderStickerUseCase> updateOrderStickerUseCaseProvider,
      Provider<UpdateOrderCaptionsUseCase> updateOrderCaptionsUseCaseProvider,
      Provider<CreateOrderImageUseCase> createOrderImageUseCaseProvider,
      Provider<ImageUploadAndProcessUseCase> imageUploadAndProcessUseCaseProvider,
      Provider<PhotoCutoutsAnalyticsInteractor> photoCutoutsAnalyticsInteractorProvider) {
    return new ProductFlowAddImageViewModel_AssistedFactory_Factory(productRepositoryRefactoredProvider, orderRepositoryRefactoredProvider, updateOrderImageUseCaseProvider, updateOrderSelectedImageUseCaseProvider, updateOrderStickerUseCaseProvider, updateOrderCaptionsUseCaseProvider, createOrderImageUseCaseProvider, imageUploadAndProcessUseCaseProvider, photoCutoutsAnalyticsInteractorProvider);
  }

  // Calls the assisted factory's @Inject constructor directly with the providers, bypassing this
  // wrapper. Each parameter has a distinct Provider type, so passing two of them in the wrong
  // order is a compile error rather than a silent mix-up.
  public static ProductFlowAddImageViewModel_AssistedFactory newInstance(
      Provider<ProductRepositoryRefactored> productRepositoryRefactored,
      Provider<OrderRepositoryRefactored> orderRepositoryRefactored,
      Provider<UpdateOrderImageUseCase> updateOrderImageUseCase,
      Provider<UpdateOrderSelectedImageUseCase> updateOrderSelectedImageUseCase,
      Provider<UpdateOrderStickerUseCase> updateOrderStickerUseCase,
      Provider<UpdateOrderCaptionsUseCase> updateOrderCaptionsUseCase,
      Provider<CreateOrderImageUseCase> createOrderImageUseCase,
      Provider<ImageUploadAndProcessUseCase> imageUploadAndProcessUseCase,
      Provider<PhotoCutoutsAnalyticsInteractor> photoCutoutsAnalyticsInteractor) {
    return new ProductFlowAddImageViewModel_AssistedFactory(productRepositoryRefactored, orderRepositoryRefactored, updateOrderImageUseCase, updateOrderSelectedImageUseCase, updateOrderStickerUseCase, updateOrderCaptionsUseCase, createOrderImageUseCase, imageUploadAndProcessUseCase, photoCutoutsAnalyticsInteractor);
  }
}
