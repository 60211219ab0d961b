/*
 * Builds GetOrderShipmentsUseCase objects for Dagger from three providers: the order, postcard and
 * greeting card repositories. The constructor or create() stores the providers. get() resolves
 * each one and hands the results to newInstance(), which calls the use case constructor with them
 * in the same order.
 */
package com.jalmevel.android.use_cases.history;

import com.jalmevel.android.repositories.GreetingCardRepositoryRefactored;
import com.jalmevel.android.repositories.OrderRepositoryRefactored;
import com.jalmevel.android.repositories.PostcardRepositoryRefactored;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetOrderShipmentsUseCase_Factory implements Factory<GetOrderShipmentsUseCase> {
  /**
   * Held as a Provider so that the repository is fetched through its binding each time get() runs.
   */
  private final Provider<OrderRepositoryRefactored> orderRepositoryProvider;

  private final Provider<PostcardRepositoryRefactored> postcardRepositoryProvider;

  private final Provider<GreetingCardRepositoryRefactored> greetingCardRepositoryProvider;

  public GetOrderShipmentsUseCase_Factory(
      Provider<OrderRepositoryRefactored> orderRepositoryProvider,
      Provider<PostcardRepositoryRefactored> postcardRepositoryProvider,
      Provider<GreetingCardRepositoryRefactored> greetingCardRepositoryProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.postcardRepositoryProvider = postcardRepositoryProvider;
    this.greetingCardRepositoryProvider = greetingCardRepositoryProvider;
  }

  @Override
  public GetOrderShipmentsUseCase get() {
    // Each call resolves all three providers in argument order and returns a newly constructed use
    // case. Any sharing of repository instances depends only on what the providers return.
    return newInstance(orderRepositoryProvider.get(), postcardRepositoryProvider.get(), greetingCardRepositoryProvider.get());
  }

  /**
   * Static entry point that only wraps the given providers; nothing is resolved until get().
   */
  public static GetOrderShipmentsUseCase_Factory create(
      Provider<OrderRepositoryRefactored> orderRepositoryProvider,
      Provider<PostcardRepositoryRefactored> postcardRepositoryProvider,
      Provider<GreetingCardRepositoryRefactored> greetingCardRepositoryProvider) {
    return new GetOrderShipmentsUseCase_Factory(orderRepositoryProvider, postcardRepositoryProvider, greetingCardRepositoryProvider);
  }

  public static GetOrderShipmentsUseCase newInstance(OrderRepositoryRefactored orderRepository,
      PostcardRepositoryRefactored postcardRepository,
      GreetingCardRepositoryRefactored greetingCardRepository) {
    return new GetOrderShipmentsUseCase(orderRepository, postcardRepository, greetingCardRepository);
  }
}
