/*
 * Supplies CheckoutAboutOrderUseCase objects to Dagger from an order repository plus two other use
 * cases, one for postcards and one for greeting cards. The constructor or create records the three
 * providers. get() then takes one value from each, in field order, and hands them to newInstance,
 * which calls the use case constructor. Obtaining this use case therefore also calls the postcard
 * and greeting card use case providers.
 */
package com.jalmevel.android.use_cases.refactored_product_flow.checkout;

import com.jalmevel.android.repositories.OrderRepositoryRefactored;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CheckoutAboutOrderUseCase_Factory implements Factory<CheckoutAboutOrderUseCase> {
  private final Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider;

  private final Provider<PostcardAboutOrderUseCase> postcardAboutOrderUseCaseProvider;

  private final Provider<GreetingCardAboutOrderUseCase> greetingCardAboutOrderUseCaseProvider;

  public CheckoutAboutOrderUseCase_Factory(
      Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider,
      Provider<PostcardAboutOrderUseCase> postcardAboutOrderUseCaseProvider,
      Provider<GreetingCardAboutOrderUseCase> greetingCardAboutOrderUseCaseProvider) {
    this.orderRepositoryRefactoredProvider = orderRepositoryRefactoredProvider;
    this.postcardAboutOrderUseCaseProvider = postcardAboutOrderUseCaseProvider;
    this.greetingCardAboutOrderUseCaseProvider = greetingCardAboutOrderUseCaseProvider;
  }

  @Override
  public CheckoutAboutOrderUseCase get() {
    // A fresh CheckoutAboutOrderUseCase is made per call. Whether the inner use cases are shared
    // or new depends on what their providers return.
    return newInstance(orderRepositoryRefactoredProvider.get(), postcardAboutOrderUseCaseProvider.get(), greetingCardAboutOrderUseCaseProvider.get());
  }

  public static CheckoutAboutOrderUseCase_Factory create(
      Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider,
      Provider<PostcardAboutOrderUseCase> postcardAboutOrderUseCaseProvider,
      Provider<GreetingCardAboutOrderUseCase> greetingCardAboutOrderUseCaseProvider) {
    return new CheckoutAboutOrderUseCase_Factory(orderRepositoryRefactoredProvider, postcardAboutOrderUseCaseProvider, greetingCardAboutOrderUseCaseProvider);
  }

  /**
   * For callers that already hold the order repository and both inner use cases; no provider is
   * involved.
   */
  public static CheckoutAboutOrderUseCase newInstance(OrderRepositoryRefactored orderRepository,
      PostcardAboutOrderUseCase postcardAboutOrderUseCase,
      GreetingCardAboutOrderUseCase greetingCardAboutOrderUseCase) {
    return new CheckoutAboutOrderUseCase(orderRepository, postcardAboutOrderUseCase, greetingCardAboutOrderUseCase);
  }
}
