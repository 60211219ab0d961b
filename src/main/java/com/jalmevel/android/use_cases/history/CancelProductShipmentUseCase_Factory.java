/*
 * Produces CancelProductShipmentUseCase instances for Dagger from providers of the refactored
 * order, postcard and greeting card repositories. get resolves the three providers and forwards
 * the repositories to newInstance, which calls the use case constructor. create builds a factory
 * around providers that already exist, and no resolved value is kept between calls.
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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CancelProductShipmentUseCase_Factory implements Factory<CancelProductShipmentUseCase> {
  // There is one provider per repository, and none is resolved until get runs, so building the
  // factory never touches the repositories.
  private final Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider;

  private final Provider<PostcardRepositoryRefactored> postcardRepositoryRefactoredProvider;

  private final Provider<GreetingCardRepositoryRefactored> greetingCardRepositoryRefactoredProvider;

  public CancelProductShipmentUseCase_Factory(
      Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider,
      Provider<PostcardRepositoryRefactored> postcardRepositoryRefactoredProvider,
      Provider<GreetingCardRepositoryRefactored> greetingCardRepositoryRefactoredProvider) {
    this.orderRepositoryRefactoredProvider = orderRepositoryRefactoredProvider;
    this.postcardRepositoryRefactoredProvider = postcardRepositoryRefactoredProvider;
    this.greetingCardRepositoryRefactoredProvider = greetingCardRepositoryRefactoredProvider;
  }

  @Override
  public CancelProductShipmentUseCase get() {
    // Repositories are fetched in the order order, postcard, greeting card, which matches the
    // constructor. Each call yields a new use case, while repository sharing depends on how each
    // binding is scoped.
    return newInstance(orderRepositoryRefactoredProvider.get(), postcardRepositoryRefactoredProvider.get(), greetingCardRepositoryRefactoredProvider.get());
  }

  public static CancelProductShipmentUseCase_Factory create(
      Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider,
      Provider<PostcardRepositoryRefactored> postcardRepositoryRefactoredProvider,
      Provider<GreetingCardRepositoryRefactored> greetingCardRepositoryRefactoredProvider) {
    return new CancelProductShipmentUseCase_Factory(orderRepositoryRefactoredProvider, postcardRepositoryRefactoredProvider, greetingCardRepositoryRefactoredProvider);
  }

  // Constructs the use case directly, with no provider lookup, for callers that already hold all
  // three repositories.
  public static CancelProductShipmentUseCase newInstance(
      OrderRepositoryRefactored orderRepositoryRefactored,
      PostcardRepositoryRefactored postcardRepositoryRefactored,
      GreetingCardRepositoryRefactored greetingCardRepositoryRefactored) {
    return new CancelProductShipmentUseCase(orderRepositoryRefactored, postcardRepositoryRefactored, greetingCardRepositoryRefactored);
  }
}
