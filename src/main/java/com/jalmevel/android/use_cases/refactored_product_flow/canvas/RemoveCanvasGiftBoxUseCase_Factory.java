/*
 * Creates RemoveCanvasGiftBoxUseCase objects from four injected dependencies: order, canvas and
 * payment repositories and the canvases DAO. Providers are captured at construction. get resolves
 * all four and delegates to newInstance, which calls the use case constructor with them in the
 * same order.
 */
package com.jalmevel.android.use_cases.refactored_product_flow.canvas;

import com.jalmevel.android.modules.database.daos.CanvasesDao;
import com.jalmevel.android.repositories.OrderRepositoryRefactored;
import com.jalmevel.android.repositories.PaymentRepositoryRefactored;
import com.jalmevel.android.repositories.CanvasRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RemoveCanvasGiftBoxUseCase_Factory implements Factory<RemoveCanvasGiftBoxUseCase> {
  private final Provider<OrderRepositoryRefactored> orderRepositoryProvider;

  private final Provider<CanvasRepository> canvasRepositoryProvider;

  private final Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider;

  private final Provider<CanvasesDao> canvasesDaoProvider;

  /**
   * Only stores the four providers, so no dependency is created until get runs.
   */
  public RemoveCanvasGiftBoxUseCase_Factory(Provider<OrderRepositoryRefactored> orderRepositoryProvider,
      Provider<CanvasRepository> canvasRepositoryProvider,
      Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider,
      Provider<CanvasesDao> canvasesDaoProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.canvasRepositoryProvider = canvasRepositoryProvider;
    this.paymentRepositoryRefactoredProvider = paymentRepositoryRefactoredProvider;
    this.canvasesDaoProvider = canvasesDaoProvider;
  }

  @Override
  public RemoveCanvasGiftBoxUseCase get() {
    // Four provider calls run left to right, from order repository to canvases DAO, and a fresh
    // use case comes back on every call.
    return newInstance(orderRepositoryProvider.get(), canvasRepositoryProvider.get(), paymentRepositoryRefactoredProvider.get(), canvasesDaoProvider.get());
  }

  public static RemoveCanvasGiftBoxUseCase_Factory create(
      Provider<OrderRepositoryRefactored> orderRepositoryProvider,
      Provider<CanvasRepository> canvasRepositoryProvider,
      Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider,
      Provider<CanvasesDao> canvasesDaoProvider) {
    return new RemoveCanvasGiftBoxUseCase_Factory(orderRepositoryProvider, canvasRepositoryProvider, paymentRepositoryRefactoredProvider, canvasesDaoProvider);
  }

  /**
   * Lets callers holding ready-made dependencies build the use case without providers. The
   * argument order mirrors get and the use case constructor.
   */
  public static RemoveCanvasGiftBoxUseCase newInstance(OrderRepositoryRefactored orderRepository,
      CanvasRepository canvasRepository,
      PaymentRepositoryRefactored paymentRepositoryRefactored, CanvasesDao canvasesDao) {
    return new RemoveCanvasGiftBoxUseCase(orderRepository, canvasRepository, paymentRepositoryRefactored, canvasesDao);
  }
}
