/*
 * Builds OrderConfirmationUseCase objects for dependency injection. The constructor, or create,
 * stores one provider per dependency. Each get call asks both providers for a value and hands them
 * to newInstance, which runs the use case constructor.
 */
package com.jalmevel.android.use_cases.product_flow;

import com.jalmevel.android.repositories.legacy.OrderRepository;
import com.jalmevel.android.repositories.legacy.PromotionsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OrderConfirmationUseCase_Factory implements Factory<OrderConfirmationUseCase> {
  /**
   * Kept for the factory's whole life and asked again on every get call; whether it returns a
   * shared or a fresh repository depends on the binding behind it.
   */
  private final Provider<PromotionsRepository> promotionsRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  public OrderConfirmationUseCase_Factory(
      Provider<PromotionsRepository> promotionsRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider) {
    this.promotionsRepositoryProvider = promotionsRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  @Override
  public OrderConfirmationUseCase get() {
    // Java evaluates arguments left to right, so the promotions provider is asked before the order
    // provider. Each call returns a new use case.
    return newInstance(promotionsRepositoryProvider.get(), orderRepositoryProvider.get());
  }

  public static OrderConfirmationUseCase_Factory create(
      Provider<PromotionsRepository> promotionsRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider) {
    return new OrderConfirmationUseCase_Factory(promotionsRepositoryProvider, orderRepositoryProvider);
  }

  public static OrderConfirmationUseCase newInstance(PromotionsRepository promotionsRepository,
      OrderRepository orderRepository) {
    return new OrderConfirmationUseCase(promotionsRepository, orderRepository);
  }
}
