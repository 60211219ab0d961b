/*
 * Creates UpdateInsideColourUseCase objects for Dagger from an order repository provider and a
 * greeting card repository provider. get() takes one value from each provider, order first, and
 * passes them through newInstance to the constructor. Nothing but the providers is stored, so each
 * call returns a distinct use case.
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
public final class UpdateInsideColourUseCase_Factory implements Factory<UpdateInsideColourUseCase> {
  /**
   * Set once in the constructor; create delegates there, so both entry points leave the factory in
   * the same state.
   */
  private final Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider;

  private final Provider<GreetingCardRepositoryRefactored> greetingCardRepositoryRefactoredProvider;

  public UpdateInsideColourUseCase_Factory(
      Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider,
      Provider<GreetingCardRepositoryRefactored> greetingCardRepositoryRefactoredProvider) {
    this.orderRepositoryRefactoredProvider = orderRepositoryRefactoredProvider;
    this.greetingCardRepositoryRefactoredProvider = greetingCardRepositoryRefactoredProvider;
  }

  @Override
  public UpdateInsideColourUseCase get() {
    return newInstance(orderRepositoryRefactoredProvider.get(), greetingCardRepositoryRefactoredProvider.get());
  }

  public static UpdateInsideColourUseCase_Factory create(
      Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider,
      Provider<GreetingCardRepositoryRefactored> greetingCardRepositoryRefactoredProvider) {
    return new UpdateInsideColourUseCase_Factory(orderRepositoryRefactoredProvider, greetingCardRepositoryRefactoredProvider);
  }

  /**
   * Arguments are forwarded by position, so their order must stay in step with the
   * UpdateInsideColourUseCase constructor.
   */
  public static UpdateInsideColourUseCase newInstance(
      OrderRepositoryRefactored orderRepositoryRefactored,
      GreetingCardRepositoryRefactored greetingCardRepositoryRefactored) {
    return new UpdateInsideColourUseCase(orderRepositoryRefactored, greetingCardRepositoryRefactored);
  }
}
