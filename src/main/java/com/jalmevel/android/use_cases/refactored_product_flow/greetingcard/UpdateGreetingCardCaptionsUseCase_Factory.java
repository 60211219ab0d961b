/*
 * Builds UpdateGreetingCardCaptionsUseCase objects for Dagger from an order repository provider
 * and a greeting card repository provider. Each get() call asks the order provider first and the
 * greeting card provider second, then passes both values to newInstance, which calls the use case
 * constructor. The factory caches nothing, so repeated get() calls give separate use case objects.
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
public final class UpdateGreetingCardCaptionsUseCase_Factory implements Factory<UpdateGreetingCardCaptionsUseCase> {
  /**
   * Both provider fields are final and assigned only in the constructor, which create also goes
   * through.
   */
  private final Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider;

  private final Provider<GreetingCardRepositoryRefactored> greetingCardRepositoryRefactoredProvider;

  public UpdateGreetingCardCaptionsUseCase_Factory(
      Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider,
      Provider<GreetingCardRepositoryRefactored> greetingCardRepositoryRefactoredProvider) {
    this.orderRepositoryRefactoredProvider = orderRepositoryRefactoredProvider;
    this.greetingCardRepositoryRefactoredProvider = greetingCardRepositoryRefactoredProvider;
  }

  @Override
  public UpdateGreetingCardCaptionsUseCase get() {
    return newInstance(orderRepositoryRefactoredProvider.get(), greetingCardRepositoryRefactoredProvider.get());
  }

  public static UpdateGreetingCardCaptionsUseCase_Factory create(
      Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider,
      Provider<GreetingCardRepositoryRefactored> greetingCardRepositoryRefactoredProvider) {
    return new UpdateGreetingCardCaptionsUseCase_Factory(orderRepositoryRefactoredProvider, greetingCardRepositoryRefactoredProvider);
  }

  /**
   * The order and greeting card repositories must be given in this order to match the
   * constructor's parameters; this path skips the providers entirely.
   */
  public static UpdateGreetingCardCaptionsUseCase newInstance(
      OrderRepositoryRefactored orderRepositoryRefactored,
      GreetingCardRepositoryRefactored greetingCardRepositoryRefactored) {
    return new UpdateGreetingCardCaptionsUseCase(orderRepositoryRefactored, greetingCardRepositoryRefactored);
  }
}
