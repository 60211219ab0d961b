/*
 * Supplies HideHistoryOrderUseCase instances to Dagger from providers of the order, postcard and
 * greeting card repositories. The factory stores the three providers, get() resolves them and
 * delegates to newInstance(), and newInstance() calls the use case constructor in the same order.
 * It needs the same dependencies as GetOrderShipmentsUseCase_Factory but keeps its own provider
 * fields, so each factory resolves its repositories independently.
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

/**
 * Empty scope and qualifier metadata mean this binding is unscoped and none of its dependencies
 * carry a qualifier.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HideHistoryOrderUseCase_Factory implements Factory<HideHistoryOrderUseCase> {
  private final Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider;

  private final Provider<PostcardRepositoryRefactored> postcardRepositoryRefactoredProvider;

  private final Provider<GreetingCardRepositoryRefactored> greetingCardRepositoryRefactoredProvider;

  public HideHistoryOrderUseCase_Factory(
      Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider,
      Provider<PostcardRepositoryRefactored> postcardRepositoryRefactoredProvider,
      Provider<GreetingCardRepositoryRefactored> greetingCardRepositoryRefactoredProvider) {
    this.orderRepositoryRefactoredProvider = orderRepositoryRefactoredProvider;
    this.postcardRepositoryRefactoredProvider = postcardRepositoryRefactoredProvider;
    this.greetingCardRepositoryRefactoredProvider = greetingCardRepositoryRefactoredProvider;
  }

  @Override
  public HideHistoryOrderUseCase get() {
    // Nothing is cached here: every call asks each provider for a value and constructs a new
    // HideHistoryOrderUseCase.
    return newInstance(orderRepositoryRefactoredProvider.get(), postcardRepositoryRefactoredProvider.get(), greetingCardRepositoryRefactoredProvider.get());
  }

  /**
   * Only stores the providers; a null provider is not noticed until get() dereferences it.
   */
  public static HideHistoryOrderUseCase_Factory create(
      Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider,
      Provider<PostcardRepositoryRefactored> postcardRepositoryRefactoredProvider,
      Provider<GreetingCardRepositoryRefactored> greetingCardRepositoryRefactoredProvider) {
    return new HideHistoryOrderUseCase_Factory(orderRepositoryRefactoredProvider, postcardRepositoryRefactoredProvider, greetingCardRepositoryRefactoredProvider);
  }

  public static HideHistoryOrderUseCase newInstance(
      OrderRepositoryRefactored orderRepositoryRefactored,
      PostcardRepositoryRefactored postcardRepositoryRefactored,
      GreetingCardRepositoryRefactored greetingCardRepositoryRefactored) {
    return new HideHistoryOrderUseCase(orderRepositoryRefactored, postcardRepositoryRefactored, greetingCardRepositoryRefactored);
  }
}
