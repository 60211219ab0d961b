/*
 * Exposes PresenterModule.provideProductFrontPresenter as a Dagger Factory for
 * ProductFrontPresenter. The module and two providers, one for OrderRepository and one for
 * OrderRepositoryRefactored, are stored at construction. Each get() resolves both providers and
 * lets the module build the presenter.
 */
package com.jalmevel.android.di.modules;

import com.jalmevel.android.repositories.OrderRepositoryRefactored;
import com.jalmevel.android.repositories.legacy.OrderRepository;
import com.jalmevel.android.ui.history.order_summary.shipment_summary.product_front.ProductFrontPresenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PresenterModule_ProvideProductFrontPresenterFactory implements Factory<ProductFrontPresenter> {
  private final PresenterModule module;

  private final Provider<OrderRepository> orderRepositoryProvider;

  /**
   * Kept as a Provider so the refactored repository is fetched at each get() rather than once when
   * the factory is built.
   */
  private final Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider;

  public PresenterModule_ProvideProductFrontPresenterFactory(PresenterModule module,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider) {
    this.module = module;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.orderRepositoryRefactoredProvider = orderRepositoryRefactoredProvider;
  }

  @Override
  public ProductFrontPresenter get() {
    // OrderRepository is resolved before OrderRepositoryRefactored, so if the first provider
    // throws, the second is never called.
    return provideProductFrontPresenter(module, orderRepositoryProvider.get(), orderRepositoryRefactoredProvider.get());
  }

  public static PresenterModule_ProvideProductFrontPresenterFactory create(PresenterModule module,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider) {
    return new PresenterModule_ProvideProductFrontPresenterFactory(module, orderRepositoryProvider, orderRepositoryRefactoredProvider);
  }

  public static ProductFrontPresenter provideProductFrontPresenter(PresenterModule instance,
      OrderRepository orderRepository, OrderRepositoryRefactored orderRepositoryRefactored) {
    // A null from the module method becomes a NullPointerException here instead of being injected
    // as null.
    return Preconditions.checkNotNullFromProvides(instance.provideProductFrontPresenter(orderRepository, orderRepositoryRefactored));
  }
}
