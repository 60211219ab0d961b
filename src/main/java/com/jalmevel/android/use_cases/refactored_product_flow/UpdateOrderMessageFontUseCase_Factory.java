/*
 * Supplies UpdateOrderMessageFontUseCase objects from an order repository provider and a greeting
 * card repository provider. get() resolves both, order repository first, and forwards them through
 * newInstance to the use case constructor. The constructor and create() only store the providers.
 */
package com.jalmevel.android.use_cases.refactored_product_flow;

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
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class UpdateOrderMessageFontUseCase_Factory implements Factory<UpdateOrderMessageFontUseCase> {
  private final Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider;

  private final Provider<GreetingCardRepositoryRefactored> greetingCardRepositoryRefactoredProvider;

  // Neither repository is built here; resolution waits for get().
  public UpdateOrderMessageFontUseCase_Factory(
      Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider,
      Provider<GreetingCardRepositoryRefactored> greetingCardRepositoryRefactoredProvider) {
    this.orderRepositoryRefactoredProvider = orderRepositoryRefactoredProvider;
    this.greetingCardRepositoryRefactoredProvider = greetingCardRepositoryRefactoredProvider;
  }

  // Returns a new use case on each call. If the order repository provider throws, the greeting
  // card provider is never called.
  @Override
  public UpdateOrderMessageFontUseCase get() {
    return newInstance(orderRepositoryRefactoredProvider.get(), greetingCardRepositoryRefactoredProvider.get());
  }

  // Static form of the constructor with no added logic.
  public static UpdateOrderMessageFontUseCase_Factory create(
      Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider,
      Provider<GreetingCardRepositoryRefactored> greetingCardRepositoryRefactoredProvider) {
    return new UpdateOrderMessageFontUseCase_Factory(orderRepositoryRefactoredProvider, greetingCardRepositoryRefactoredProvider);
  }

  // Builds the use case from dependencies already in hand, in the same argument order.
  public static UpdateOrderMessageFontUseCase newInstance(
      OrderRepositoryRefactored orderRepositoryRefactored,
      GreetingCardRepositoryRefactored greetingCardRepositoryRefactored) {
    return new UpdateOrderMessageFontUseCase(orderRepositoryRefactored, greetingCardRepositoryRefactored);
  }
}
