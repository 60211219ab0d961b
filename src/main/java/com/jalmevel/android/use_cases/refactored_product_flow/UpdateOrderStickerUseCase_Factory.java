/*
 * Supplies UpdateOrderStickerUseCase objects to Dagger, wiring in an order repository, an image
 * repository and a product flow analytics interactor. The providers are stored untouched when the
 * factory is built, so nothing is resolved until get() runs. get() then pulls one value from each
 * provider in field order and hands them to newInstance, which calls the use case constructor
 * directly.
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
public final class UpdateOrderStickerUseCase_Factory implements Factory<UpdateOrderStickerUseCase> {
  private final Provider<OrderRepositoryRefactored> orderRepositoryProvider;

  private final Provider<ImageRepositoryRefactored> imageRepositoryProvider;

  private final Provider<ProductFlowAnalyticsInteractor> analyticsInteractorProvider;

  public UpdateOrderStickerUseCase_Factory(
      Provider<OrderRepositoryRefactored> orderRepositoryProvider,
      Provider<ImageRepositoryRefactored> imageRepositoryProvider,
      Provider<ProductFlowAnalyticsInteractor> analyticsInteractorProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.imageRepositoryProvider = imageRepositoryProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public UpdateOrderStickerUseCase get() {
    // Java evaluates arguments left to right, so the order, image and analytics providers are
    // queried in that sequence. Each call returns a separate use case object.
    return newInstance(orderRepositoryProvider.get(), imageRepositoryProvider.get(), analyticsInteractorProvider.get());
  }

  public static UpdateOrderStickerUseCase_Factory create(
      Provider<OrderRepositoryRefactored> orderRepositoryProvider,
      Provider<ImageRepositoryRefactored> imageRepositoryProvider,
      Provider<ProductFlowAnalyticsInteractor> analyticsInteractorProvider) {
    return new UpdateOrderStickerUseCase_Factory(orderRepositoryProvider, imageRepositoryProvider, analyticsInteractorProvider);
  }

  public static UpdateOrderStickerUseCase newInstance(OrderRepositoryRefactored orderRepository,
      ImageRepositoryRefactored imageRepository, ProductFlowAnalyticsInteractor analyticsInteractor) {
    // Parameter order must match the use case constructor. Adding a dependency means changing the
    // fields, constructor, create, get and this method together.
    return new UpdateOrderStickerUseCase(orderRepository, imageRepository, analyticsInteractor);
  }
}
