/*
 * Builds a TimelinePresenter by resolving two providers, one for the legacy OrderRepository and
 * one for OrderRepositoryRefactored, and passing both to PresenterModule.provideTimelinePresenter.
 * The providers are stored at construction and resolved only when get() runs.
 */
package com.jalmevel.android.di.modules;

import com.jalmevel.android.repositories.OrderRepositoryRefactored;
import com.jalmevel.android.repositories.legacy.OrderRepository;
import com.jalmevel.android.ui.history.order_summary.shipment_summary.timeline.TimelinePresenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PresenterModule_ProvideTimelinePresenterFactory implements Factory<TimelinePresenter> {
  private final PresenterModule module;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider;

  public PresenterModule_ProvideTimelinePresenterFactory(PresenterModule module,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider) {
    this.module = module;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.orderRepositoryRefactoredProvider = orderRepositoryRefactoredProvider;
  }

  /**
   * Asks the OrderRepository provider first, then the refactored one, and calls the module once
   * per get(). Nothing is kept between calls.
   */
  @Override
  public TimelinePresenter get() {
    return provideTimelinePresenter(module, orderRepositoryProvider.get(), orderRepositoryRefactoredProvider.get());
  }

  public static PresenterModule_ProvideTimelinePresenterFactory create(PresenterModule module,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider) {
    return new PresenterModule_ProvideTimelinePresenterFactory(module, orderRepositoryProvider, orderRepositoryRefactoredProvider);
  }

  public static TimelinePresenter provideTimelinePresenter(PresenterModule module,
      OrderRepository orderRepository, OrderRepositoryRefactored orderRepositoryRefactored) {
    // A null result from the module becomes a NullPointerException here instead of reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(module.provideTimelinePresenter(orderRepository, orderRepositoryRefactored));
  }
}
