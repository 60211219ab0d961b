/*
 * Builds GetFlowControlsUseCase for Dagger from five repository providers: order, product,
 * handwriting, subscription and themes. The subscription repository comes from the legacy
 * repositories package, while the others come from the main repositories package. The constructor
 * and create() only keep the providers. get() resolves all five at call time, in that order, and
 * passes them to newInstance, which calls the use case constructor. Each get() therefore returns a
 * new use case, with its repositories taken from the providers as they stand at that call.
 */
package com.jalmevel.android.use_cases.refactored_product_flow;

import com.jalmevel.android.repositories.HandwritingRepositoryRefactored;
import com.jalmevel.android.repositories.OrderRepositoryRefactored;
import com.jalmevel.android.repositories.ProductRepositoryRefactored;
import com.jalmevel.android.repositories.ThemesRepositoryRefactored;
import com.jalmevel.android.repositories.legacy.SubscriptionRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Empty scope and qualifier metadata: the binding carries no scope, and none of the five
 * repository dependencies is qualified.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GetFlowControlsUseCase_Factory implements Factory<GetFlowControlsUseCase> {
  private final Provider<OrderRepositoryRefactored> orderRepositoryProvider;

  private final Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider;

  private final Provider<HandwritingRepositoryRefactored> handwritingRepositoryProvider;

  // The only provider here typed with the legacy SubscriptionRepository;
  // CurrentMembershipUseCase's factory takes the same type.
  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<ThemesRepositoryRefactored> themesRepositoryProvider;

  // Keeps the providers in the order order, product, handwriting, subscription, themes; create(),
  // get() and newInstance all rely on this same order.
  public GetFlowControlsUseCase_Factory(
      Provider<OrderRepositoryRefactored> orderRepositoryProvider,
      Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider,
      Provider<HandwritingRepositoryRefactored> handwritingRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<ThemesRepositoryRefactored> themesRepositoryProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.productRepositoryRefactoredProvider = productRepositoryRefactoredProvider;
    this.handwritingRepositoryProvider = handwritingRepositoryProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.themesRepositoryProvider = themesRepositoryProvider;
  }

  @Override
  public GetFlowControlsUseCase get() {
    // All five lookups happen on every call, left to right, and none is cached by this factory.
    return newInstance(orderRepositoryProvider.get(), productRepositoryRefactoredProvider.get(), handwritingRepositoryProvider.get(), subscriptionRepositoryProvider.get(), themesRepositoryProvider.get());
  }

  public static GetFlowControlsUseCase_Factory create(
      Provider<OrderRepositoryRefactored> orderRepositoryProvider,
      Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider,
      Provider<HandwritingRepositoryRefactored> handwritingRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<ThemesRepositoryRefactored> themesRepositoryProvider) {
    return new GetFlowControlsUseCase_Factory(orderRepositoryProvider, productRepositoryRefactoredProvider, handwritingRepositoryProvider, subscriptionRepositoryProvider, themesRepositoryProvider);
  }

  // Forwards the five repositories unchanged to the GetFlowControlsUseCase constructor, for
  // callers that build them without Dagger providers.
  public static GetFlowControlsUseCase newInstance(
      OrderRepositoryRefactored orderRepository,
      ProductRepositoryRefactored productRepository,
      HandwritingRepositoryRefactored handwritingRepository,
      SubscriptionRepository subscriptionRepository, ThemesRepositoryRefactored themesRepository) {
    return new GetFlowControlsUseCase(orderRepository, productRepository, handwritingRepository, subscriptionRepository, themesRepository);
  }
}
