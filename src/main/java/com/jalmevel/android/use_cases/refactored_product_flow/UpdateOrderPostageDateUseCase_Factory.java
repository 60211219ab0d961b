/*
 * Supplies UpdateOrderPostageDateUseCase objects from three repository providers: order, postcard
 * and greeting card. get() resolves them in that order and passes them to newInstance, which calls
 * the use case constructor. Building the factory calls no provider, so none of the repositories is
 * built before the first get().
 */
package com.jalmevel.android.use_cases.refactored_product_flow;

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
public final class UpdateOrderPostageDateUseCase_Factory implements Factory<UpdateOrderPostageDateUseCase> {
  // Provider fields are final, set once in the constructor and read only by get().
  private final Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider;

  private final Provider<PostcardRepositoryRefactored> postcardRepositoryRefactoredProvider;

  private final Provider<GreetingCardRepositoryRefactored> greetingCardRepositoryRefactoredProvider;

  // Stores the three providers as given, with no null check. A null one fails at get() with a
  // NullPointerException.
  public UpdateOrderPostageDateUseCase_Factory(
      Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider,
      Provider<PostcardRepositoryRefactored> postcardRepositoryRefactoredProvider,
      Provider<GreetingCardRepositoryRefactored> greetingCardRepositoryRefactoredProvider) {
    this.orderRepositoryRefactoredProvider = orderRepositoryRefactoredProvider;
    this.postcardRepositoryRefactoredProvider = postcardRepositoryRefactoredProvider;
    this.greetingCardRepositoryRefactoredProvider = greetingCardRepositoryRefactoredProvider;
  }

  // Each call pulls the order, postcard and greeting card repositories in argument order and
  // returns a new use case. This factory caches no result.
  @Override
  public UpdateOrderPostageDateUseCase get() {
    return newInstance(orderRepositoryRefactoredProvider.get(), postcardRepositoryRefactoredProvider.get(), greetingCardRepositoryRefactoredProvider.get());
  }

  public static UpdateOrderPostageDateUseCase_Factory create(
      Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider,
      Provider<PostcardRepositoryRefactored> postcardRepositoryRefactoredProvider,
      Provider<GreetingCardRepositoryRefactored> greetingCardRepositoryRefactoredProvider) {
    return new UpdateOrderPostageDateUseCase_Factory(orderRepositoryRefactoredProvider, postcardRepositoryRefactoredProvider, greetingCardRepositoryRefactoredProvider);
  }

  // Direct path for callers that already hold the repositories, in the same order.
  public static UpdateOrderPostageDateUseCase newInstance(
      OrderRepositoryRefactored orderRepositoryRefactored,
      PostcardRepositoryRefactored postcardRepositoryRefactored,
      GreetingCardRepositoryRefactored greetingCardRepositoryRefactored) {
    return new UpdateOrderPostageDateUseCase(orderRepositoryRefactored, postcardRepositoryRefactored, greetingCardRepositoryRefactored);
  }
}
