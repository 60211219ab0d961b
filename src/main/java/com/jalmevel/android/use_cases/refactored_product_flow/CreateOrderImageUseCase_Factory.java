/*
 * Builds CreateOrderImageUseCase instances for Dagger from five dependency providers. The
 * constructor only stores the providers. Each get() call then asks every provider for a value and
 * passes the five results to newInstance, which calls the use case constructor. create() is a
 * static equivalent of the constructor. newInstance lets a caller that already holds the
 * dependencies build the use case without providers. Each get() returns a new use case object;
 * whether its dependencies are shared between calls is up to the providers supplied.
 */
package com.jalmevel.android.use_cases.refactored_product_flow;

import com.jalmevel.android.repositories.GreetingCardRepositoryRefactored;
import com.jalmevel.android.repositories.ImageRepositoryRefactored;
import com.jalmevel.android.repositories.OrderRepositoryRefactored;
import com.jalmevel.android.repositories.PostcardRepositoryRefactored;
import com.jalmevel.android.ui.productflow.ProductFlowAnalyticsInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Both metadata annotations are empty, which records that this binding has no scope and that none
 * of its five dependencies is qualified.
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
public final class CreateOrderImageUseCase_Factory implements Factory<CreateOrderImageUseCase> {
  // Fields hold providers rather than resolved values, so building the factory creates no
  // dependency; resolution waits until get().
  private final Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider;

  private final Provider<ImageRepositoryRefactored> imageRepositoryRefactoredProvider;

  private final Provider<ProductFlowAnalyticsInteractor> analyticsInteractorProvider;

  private final Provider<PostcardRepositoryRefactored> postcardRepositoryRefactoredProvider;

  private final Provider<GreetingCardRepositoryRefactored> greetingCardRepositoryRefactoredProvider;

  // Stores the providers without calling them or checking them for null; a null provider would
  // only fail, with a NullPointerException, when get() calls it.
  public CreateOrderImageUseCase_Factory(
      Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider,
      Provider<ImageRepositoryRefactored> imageRepositoryRefactoredProvider,
      Provider<ProductFlowAnalyticsInteractor> analyticsInteractorProvider,
      Provider<PostcardRepositoryRefactored> postcardRepositoryRefactoredProvider,
      Provider<GreetingCardRepositoryRefactored> greetingCardRepositoryRefactoredProvider) {
    this.orderRepositoryRefactoredProvider = orderRepositoryRefactoredProvider;
    this.imageRepositoryRefactoredProvider = imageRepositoryRefactoredProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
    this.postcardRepositoryRefactoredProvider = postcardRepositoryRefactoredProvider;
    this.greetingCardRepositoryRefactoredProvider = greetingCardRepositoryRefactoredProvider;
  }

  @Override
  public CreateOrderImageUseCase get() {
    // Java evaluates arguments left to right, so the dependencies are requested in the order
    // order, image, analytics, postcard, greeting card. The argument order must match
    // newInstance's parameter list.
    return newInstance(orderRepositoryRefactoredProvider.get(), imageRepositoryRefactoredProvider.get(), analyticsInteractorProvider.get(), postcardRepositoryRefactoredProvider.get(), greetingCardRepositoryRefactoredProvider.get());
  }

  // Static counterpart of the constructor, taking the providers in the same order.
  public static CreateOrderImageUseCase_Factory create(
      Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider,
      Provider<ImageRepositoryRefactored> imageRepositoryRefactoredProvider,
      Provider<ProductFlowAnalyticsInteractor> analyticsInteractorProvider,
      Provider<PostcardRepositoryRefactored> postcardRepositoryRefactoredProvider,
      Provider<GreetingCardRepositoryRefactored> greetingCardRepositoryRefactoredProvider) {
    return new CreateOrderImageUseCase_Factory(orderRepositoryRefactoredProvider, imageRepositoryRefactoredProvider, analyticsInteractorProvider, postcardRepositoryRefactoredProvider, greetingCardRepositoryRefactoredProvider);
  }

  // Hands its arguments unchanged and in the same order to the CreateOrderImageUseCase
  // constructor, with no null checks.
  public static CreateOrderImageUseCase newInstance(
      OrderRepositoryRefactored orderRepositoryRefactored,
      ImageRepositoryRefactored imageRepositoryRefactored,
      ProductFlowAnalyticsInteractor analyticsInteractor,
      PostcardRepositoryRefactored postcardRepositoryRefactored,
      GreetingCardRepositoryRefactored greetingCardRepositoryRefactored) {
    return new CreateOrderImageUseCase(orderRepositoryRefactored, imageRepositoryRefactored, analyticsInteractor, postcardRepositoryRefactored, greetingCardRepositoryRefactored);
  }
}
