/*
 * Builds ProductFlowAddImageViewModel instances from nine injected Providers plus a ThemeItemUi
 * supplied by the caller at creation time. The providers are stored unresolved by the @Inject
 * constructor. create() resolves every provider once per view model and places the theme into a
 * new SavedStateHandle. The view model then gets its repositories and use cases as constructor
 * arguments but reads the theme from saved state.
 */
package com.jalmevel.android.ui.productflow.editor.add_image.viewmodel;

import androidx.lifecycle.SavedStateHandle;
import com.jalmevel.android.repositories.OrderRepositoryRefactored;
import com.jalmevel.android.repositories.ProductRepositoryRefactored;
import com.jalmevel.android.ui.blocks.entities.ThemeItemUi;
import com.jalmevel.android.ui.productflow.main.viewmodel.PhotoCutoutsAnalyticsInteractor;
import com.jalmevel.android.use_cases.refactored_product_flow.CreateOrderImageUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.ImageUploadAndProcessUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.UpdateOrderCaptionsUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.UpdateOrderImageUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.UpdateOrderSelectedImageUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.UpdateOrderStickerUseCase;

import java.util.Collections;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * The only state is the nine providers, set once in the constructor, so one factory can create any
 * number of view models.
 */
public final class ProductFlowAddImageViewModel_AssistedFactory {
  private final Provider<ProductRepositoryRefactored> productRepositoryRefactored;

  private final Provider<OrderRepositoryRefactored> orderRepositoryRefactored;

  private final Provider<UpdateOrderImageUseCase> updateOrderImageUseCase;

  private final Provider<UpdateOrderSelectedImageUseCase> updateOrderSelectedImageUseCase;

  private final Provider<UpdateOrderStickerUseCase> updateOrderStickerUseCase;

  private final Provider<UpdateOrderCaptionsUseCase> updateOrderCaptionsUseCase;

  private final Provider<CreateOrderImageUseCase> createOrderImageUseCase;

  private final Provider<ImageUploadAndProcessUseCase> imageUploadAndProcessUseCase;

  private final Provider<PhotoCutoutsAnalyticsInteractor> photoCutoutsAnalyticsInteractor;

  /**
   * The constructor only stores the providers. No repository, use case or analytics interactor
   * exists until create() calls get() on its provider.
   */
  @Inject
  public ProductFlowAddImageViewModel_AssistedFactory(
      Provider<ProductRepositoryRefactored> productRepositoryRefactored,
      Provider<OrderRepositoryRefactored> orderRepositoryRefactored,
      Provider<UpdateOrderImageUseCase> updateOrderImageUseCase,
      Provider<UpdateOrderSelectedImageUseCase> updateOrderSelectedImageUseCase,
      Provider<UpdateOrderStickerUseCase> updateOrderStickerUseCase,
      Provider<UpdateOrderCaptionsUseCase> updateOrderCaptionsUseCase,
      Provider<CreateOrderImageUseCase> createOrderImageUseCase,
      Provider<ImageUploadAndProcessUseCase> imageUploadAndProcessUseCase,
      Provider<PhotoCutoutsAnalyticsInteractor> photoCutoutsAnalyticsInteractor) {
    this.productRepositoryRefactored = productRepositoryRefactored;
    this.orderRepositoryRefactored = orderRepositoryRefactored;
    this.updateOrderImageUseCase = updateOrderImageUseCase;
    this.updateOrderSelectedImageUseCase = updateOrderSelectedImageUseCase;
    this.updateOrderStickerUseCase = updateOrderStickerUseCase;
    this.updateOrderCaptionsUseCase = updateOrderCaptionsUseCase;
    this.createOrderImageUseCase = createOrderImageUseCase;
    this.imageUploadAndProcessUseCase = imageUploadAndProcessUseCase;
    this.photoCutoutsAnalyticsInteractor = photoCutoutsAnalyticsInteractor;
  }

  /**
   * The theme reaches the view model only through this handle, stored under the key "theme"; it is
   * not a separate constructor argument. Each call builds a new handle holding that single entry,
   * so no state carries over from an earlier view model. Collections.singletonMap accepts a null
   * value, so a null theme still produces a "theme" entry, mapped to null. All nine providers are
   * read on every call, so unscoped dependencies are new for each view model.
   */
  public ProductFlowAddImageViewModel create(ThemeItemUi theme) {
    return new ProductFlowAddImageViewModel(new SavedStateHandle(Collections.singletonMap("theme", theme)), productRepositoryRefactored.get(), orderRepositoryRefactored.get(), updateOrderImageUseCase.get(), updateOrderSelectedImageUseCase.get(), updateOrderStickerUseCase.get(), updateOrderCaptionsUseCase.get(), createOrderImageUseCase.get(), imageUploadAndProcessUseCase.get(), photoCutoutsAnalyticsInteractor.get());
  }
}
