/*
 * Supplies UpdateGreetingCardMessageUseCase instances to Dagger, combining an order repository and
 * a greeting card repository. Component code obtains the factory through create or the
 * constructor, then calls get(). That call resolves both providers left to right and forwards the
 * results to newInstance for construction. No instance is kept between calls.
 */
package com.jalmevel.android.use_cases.refactored_product_flow.greetingcard;

import com.jalmevel.android.repositories.GreetingCardRepositoryRefactored;
import com.jalmevel.android.repositories.OrderRepositoryRefactored;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UpdateGreetingCardMessageUseCase_Factory implements Factory<UpdateGreetingCardMessageUseCase> {
  /**
   * Kept as a provider rather than a repository, so resolution is deferred until get() runs.
   */
  private final Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider;

  private final Provider<GreetingCardRepositoryRefactored> greetingCardRepositoryRefactoredProvider;

  public UpdateGreetingCardMessageUseCase_Factory(
      Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider,
      Provider<GreetingCardRepositoryRefactored> greetingCardRepositoryRefactoredProvider) {
    this.orderRepositoryRefactoredProvider = orderRepositoryRefactoredProvider;
    this.greetingCardRepositoryRefactoredProvider = greetingCardRepositoryRefactoredProvider;
  }

  /**
   * A null provider given at construction is stored as is and surfaces here as a
   * NullPointerException on the first call.
   */
  @Override
  public UpdateGreetingCardMessageUseCase get() {
    return newInstance(orderRepositoryRefactoredProvider.get(), greetingCardRepositoryRefactoredProvider.get());
  }

  public static UpdateGreetingCardMessageUseCase_Factory create(
      Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider,
      Provider<GreetingCardRepositoryRefactored> greetingCardRepositoryRefactoredProvider) {
    return new UpdateGreetingCardMessageUseCase_Factory(orderRepositoryRefactoredProvider, greetingCardRepositoryRefactoredProvider);
  }

  /**
   * Static path for callers that already hold both repositories, bypassing the providers.
   */
  public static UpdateGreetingCardMessageUseCase newInstance(
      OrderRepositoryRefactored orderRepositoryRefactored,
      GreetingCardRepositoryRefactored greetingCardRepositoryRefactored) {
    return new UpdateGreetingCardMessageUseCase(orderRepositoryRefactored, greetingCardRepositoryRefactored);
  }
}
