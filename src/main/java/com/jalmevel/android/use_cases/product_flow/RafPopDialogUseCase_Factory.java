/*
 * Supplies RafPopDialogUseCase objects to the dependency graph. It stores the order and
 * subscription repository providers once, then resolves both on each get call and passes them to
 * newInstance. Callers that already hold the repositories can call newInstance directly and skip
 * the providers.
 */
package com.jalmevel.android.use_cases.product_flow;

import com.jalmevel.android.repositories.legacy.OrderRepository;
import com.jalmevel.android.repositories.legacy.SubscriptionRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RafPopDialogUseCase_Factory implements Factory<RafPopDialogUseCase> {
  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  /**
   * The providers are stored without a null check, so a null one fails only when get calls it.
   */
  public RafPopDialogUseCase_Factory(Provider<OrderRepository> orderRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
  }

  @Override
  public RafPopDialogUseCase get() {
    // The order repository is resolved before the subscription repository, and every call builds a
    // separate RafPopDialogUseCase.
    return newInstance(orderRepositoryProvider.get(), subscriptionRepositoryProvider.get());
  }

  public static RafPopDialogUseCase_Factory create(
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider) {
    return new RafPopDialogUseCase_Factory(orderRepositoryProvider, subscriptionRepositoryProvider);
  }

  public static RafPopDialogUseCase newInstance(OrderRepository orderRepository,
      SubscriptionRepository subscriptionRepository) {
    return new RafPopDialogUseCase(orderRepository, subscriptionRepository);
  }
}
