/*
 * Supplies UpdateOrderCaptionsUseCase objects from an order repository provider and two caption
 * use case providers, one for postcards and one for greeting cards. get() resolves the three
 * providers in that order and forwards them through newInstance to the use case constructor. The
 * constructor and create() only store providers, so the caption use cases are not built until
 * get() is called.
 */
package com.jalmevel.android.use_cases.refactored_product_flow;

import com.jalmevel.android.repositories.OrderRepositoryRefactored;
import com.jalmevel.android.use_cases.refactored_product_flow.greetingcard.UpdateGreetingCardCaptionsUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.postcard.UpdatePostcardCaptionsUseCase;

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
public final class UpdateOrderCaptionsUseCase_Factory implements Factory<UpdateOrderCaptionsUseCase> {
  // The three final provider fields are set once and read only by get().
  private final Provider<OrderRepositoryRefactored> orderRepositoryProvider;

  private final Provider<UpdatePostcardCaptionsUseCase> updatePostcardCaptionsUseCaseProvider;

  private final Provider<UpdateGreetingCardCaptionsUseCase> updateGreetingCardCaptionsUseCaseProvider;

  public UpdateOrderCaptionsUseCase_Factory(Provider<OrderRepositoryRefactored> orderRepositoryProvider,
      Provider<UpdatePostcardCaptionsUseCase> updatePostcardCaptionsUseCaseProvider,
      Provider<UpdateGreetingCardCaptionsUseCase> updateGreetingCardCaptionsUseCaseProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.updatePostcardCaptionsUseCaseProvider = updatePostcardCaptionsUseCaseProvider;
    this.updateGreetingCardCaptionsUseCaseProvider = updateGreetingCardCaptionsUseCaseProvider;
  }

  // Each call resolves the repository, then the postcard caption use case, then the greeting card
  // one, and returns a new use case. Java evaluates these arguments left to right, so an exception
  // from one provider skips the rest.
  @Override
  public UpdateOrderCaptionsUseCase get() {
    return newInstance(orderRepositoryProvider.get(), updatePostcardCaptionsUseCaseProvider.get(), updateGreetingCardCaptionsUseCaseProvider.get());
  }

  public static UpdateOrderCaptionsUseCase_Factory create(
      Provider<OrderRepositoryRefactored> orderRepositoryProvider,
      Provider<UpdatePostcardCaptionsUseCase> updatePostcardCaptionsUseCaseProvider,
      Provider<UpdateGreetingCardCaptionsUseCase> updateGreetingCardCaptionsUseCaseProvider) {
    return new UpdateOrderCaptionsUseCase_Factory(orderRepositoryProvider, updatePostcardCaptionsUseCaseProvider, updateGreetingCardCaptionsUseCaseProvider);
  }

  // Bypasses the providers for callers that already hold all three dependencies.
  public static UpdateOrderCaptionsUseCase newInstance(OrderRepositoryRefactored orderRepository,
      UpdatePostcardCaptionsUseCase updatePostcardCaptionsUseCase,
      UpdateGreetingCardCaptionsUseCase updateGreetingCardCaptionsUseCase) {
    return new UpdateOrderCaptionsUseCase(orderRepository, updatePostcardCaptionsUseCase, updateGreetingCardCaptionsUseCase);
  }
}
