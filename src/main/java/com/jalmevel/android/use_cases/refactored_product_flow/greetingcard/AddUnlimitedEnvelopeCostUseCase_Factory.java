/*
 * Produces AddUnlimitedEnvelopeCostUseCase objects wired with order, greeting card, product and
 * subscription repositories. The constructor captures providers for the four. get resolves each of
 * them and passes the results through newInstance to the use case constructor. create is a static
 * path to the same constructor, and each get call yields a fresh use case object.
 */
package com.jalmevel.android.use_cases.refactored_product_flow.greetingcard;

import com.jalmevel.android.repositories.GreetingCardRepositoryRefactored;
import com.jalmevel.android.repositories.OrderRepositoryRefactored;
import com.jalmevel.android.repositories.ProductRepositoryRefactored;
import com.jalmevel.android.repositories.SubscriptionRepositoryRefactored;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AddUnlimitedEnvelopeCostUseCase_Factory implements Factory<AddUnlimitedEnvelopeCostUseCase> {
  /**
   * The fields keep providers rather than repositories, so each repository is looked up only when
   * get runs, not when the factory is created.
   */
  private final Provider<OrderRepositoryRefactored> orderRepositoryProvider;

  private final Provider<GreetingCardRepositoryRefactored> greetingCardRepositoryProvider;

  private final Provider<ProductRepositoryRefactored> productRepositoryProvider;

  private final Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryProvider;

  public AddUnlimitedEnvelopeCostUseCase_Factory(
      Provider<OrderRepositoryRefactored> orderRepositoryProvider,
      Provider<GreetingCardRepositoryRefactored> greetingCardRepositoryProvider,
      Provider<ProductRepositoryRefactored> productRepositoryProvider,
      Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.greetingCardRepositoryProvider = greetingCardRepositoryProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
  }

  /**
   * Resolves order, greeting card, product and subscription, in that order. An exception from any
   * provider stops the build and propagates to the caller before the use case constructor runs.
   */
  @Override
  public AddUnlimitedEnvelopeCostUseCase get() {
    return newInstance(orderRepositoryProvider.get(), greetingCardRepositoryProvider.get(), productRepositoryProvider.get(), subscriptionRepositoryProvider.get());
  }

  /**
   * Equivalent to the constructor; it returns a new factory that holds the four given providers
   * unchanged.
   */
  public static AddUnlimitedEnvelopeCostUseCase_Factory create(
      Provider<OrderRepositoryRefactored> orderRepositoryProvider,
      Provider<GreetingCardRepositoryRefactored> greetingCardRepositoryProvider,
      Provider<ProductRepositoryRefactored> productRepositoryProvider,
      Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryProvider) {
    return new AddUnlimitedEnvelopeCostUseCase_Factory(orderRepositoryProvider, greetingCardRepositoryProvider, productRepositoryProvider, subscriptionRepositoryProvider);
  }

  /**
   * The positional order here must stay in step with both get and the use case constructor; all
   * four types differ, so a mismatch is a compile error.
   */
  public static AddUnlimitedEnvelopeCostUseCase newInstance(
      OrderRepositoryRefactored orderRepositoryRefactored,
      GreetingCardRepositoryRefactored greetingCardRepositoryRefactored,
      ProductRepositoryRefactored productRepositoryRefactored,
      SubscriptionRepositoryRefactored subscriptionRepositoryRefactored) {
    return new AddUnlimitedEnvelopeCostUseCase(orderRepositoryRefactored, greetingCardRepositoryRefactored, productRepositoryRefactored, subscriptionRepositoryRefactored);
  }
}
