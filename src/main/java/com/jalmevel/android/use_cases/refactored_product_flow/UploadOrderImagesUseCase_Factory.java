/*
 * Produces UploadOrderImagesUseCase objects for Dagger, combining order, postcard and greeting
 * card repositories with a product flow analytics interactor. The constructor and create only
 * capture the four providers. Each get() call draws one value from every provider in field order
 * and passes them on to newInstance, which is the single place that calls the use case
 * constructor.
 */
package com.jalmevel.android.use_cases.refactored_product_flow;

import com.jalmevel.android.repositories.GreetingCardRepositoryRefactored;
import com.jalmevel.android.repositories.OrderRepositoryRefactored;
import com.jalmevel.android.repositories.PostcardRepositoryRefactored;
import com.jalmevel.android.ui.productflow.ProductFlowAnalyticsInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UploadOrderImagesUseCase_Factory implements Factory<UploadOrderImagesUseCase> {
  private final Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider;

  private final Provider<PostcardRepositoryRefactored> postcardRepositoryRefactoredProvider;

  private final Provider<GreetingCardRepositoryRefactored> greetingCardRepositoryRefactoredProvider;

  private final Provider<ProductFlowAnalyticsInteractor> productFlowAnalyticsInteractorProvider;

  /**
   * No provider is called during construction, so the dependencies do not have to be resolvable
   * when the factory is made. Null providers fail only later, in get().
   */
  public UploadOrderImagesUseCase_Factory(
      Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider,
      Provider<PostcardRepositoryRefactored> postcardRepositoryRefactoredProvider,
      Provider<GreetingCardRepositoryRefactored> greetingCardRepositoryRefactoredProvider,
      Provider<ProductFlowAnalyticsInteractor> productFlowAnalyticsInteractorProvider) {
    this.orderRepositoryRefactoredProvider = orderRepositoryRefactoredProvider;
    this.postcardRepositoryRefactoredProvider = postcardRepositoryRefactoredProvider;
    this.greetingCardRepositoryRefactoredProvider = greetingCardRepositoryRefactoredProvider;
    this.productFlowAnalyticsInteractorProvider = productFlowAnalyticsInteractorProvider;
  }

  @Override
  public UploadOrderImagesUseCase get() {
    // Builds a new use case per call. The analytics interactor provider is resolved last because
    // it is the final argument.
    return newInstance(orderRepositoryRefactoredProvider.get(), postcardRepositoryRefactoredProvider.get(), greetingCardRepositoryRefactoredProvider.get(), productFlowAnalyticsInteractorProvider.get());
  }

  public static UploadOrderImagesUseCase_Factory create(
      Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider,
      Provider<PostcardRepositoryRefactored> postcardRepositoryRefactoredProvider,
      Provider<GreetingCardRepositoryRefactored> greetingCardRepositoryRefactoredProvider,
      Provider<ProductFlowAnalyticsInteractor> productFlowAnalyticsInteractorProvider) {
    // Same result as the constructor, taking the same four providers in the same order.
    return new UploadOrderImagesUseCase_Factory(orderRepositoryRefactoredProvider, postcardRepositoryRefactoredProvider, greetingCardRepositoryRefactoredProvider, productFlowAnalyticsInteractorProvider);
  }

  /**
   * Takes resolved instances directly, so it can build the use case without any providers. Its
   * argument order matches get() and the use case constructor.
   */
  public static UploadOrderImagesUseCase newInstance(OrderRepositoryRefactored orderRepository,
      PostcardRepositoryRefactored postcardRepository,
      GreetingCardRepositoryRefactored greetingCardRepository,
      ProductFlowAnalyticsInteractor analyticsInteractor) {
    return new UploadOrderImagesUseCase(orderRepository, postcardRepository, greetingCardRepository, analyticsInteractor);
  }
}
