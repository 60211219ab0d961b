/*
 * Builds UpdateOrderMessageLayoutUseCase objects for Dagger from three providers: order, product
 * and greeting card repositories. The factory is created once through create or its constructor,
 * which only stores the providers. Each get() then resolves all three, in the order order,
 * product, greeting card, and hands them to newInstance, which calls the use case constructor. No
 * resolved repository or use case is cached here, so repeated get() calls yield separate use case
 * objects.
 */
package com.jalmevel.android.use_cases.refactored_product_flow.greetingcard;

import com.jalmevel.android.repositories.GreetingCardRepositoryRefactored;
import com.jalmevel.android.repositories.OrderRepositoryRefactored;
import com.jalmevel.android.repositories.ProductRepositoryRefactored;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UpdateOrderMessageLayoutUseCase_Factory implements Factory<UpdateOrderMessageLayoutUseCase> {
  /**
   * Each provider is held unresolved; whether it yields a new repository on each call is decided
   * by the provider itself.
   */
  private final Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider;

  private final Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider;

  private final Provider<GreetingCardRepositoryRefactored> greetingCardRepositoryRefactoredProvider;

  public UpdateOrderMessageLayoutUseCase_Factory(
      Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider,
      Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider,
      Provider<GreetingCardRepositoryRefactored> greetingCardRepositoryRefactoredProvider) {
    this.orderRepositoryRefactoredProvider = orderRepositoryRefactoredProvider;
    this.productRepositoryRefactoredProvider = productRepositoryRefactoredProvider;
    this.greetingCardRepositoryRefactoredProvider = greetingCardRepositoryRefactoredProvider;
  }

  /**
   * Arguments are evaluated left to right, so the order provider is queried before the product and
   * greeting card providers.
   */
  @Override
  public UpdateOrderMessageLayoutUseCase get() {
    return newInstance(orderRepositoryRefactoredProvider.get(), productRepositoryRefactoredProvider.get(), greetingCardRepositoryRefactoredProvider.get());
  }

  /**
   * Static equivalent of the constructor; it only stores the three providers and resolves none of
   * them.
   */
  public static UpdateOrderMessageLayoutUseCase_Factory create(
      Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider,
      Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider,
      Provider<GreetingCardRepositoryRefactored> greetingCardRepositoryRefactoredProvider) {
    return new UpdateOrderMessageLayoutUseCase_Factory(orderRepositoryRefactoredProvider, productRepositoryRefactoredProvider, greetingCardRepositoryRefactoredProvider);
  }

  /**
   * Lets callers holding all three repositories build the use case directly; the parameter order
   * mirrors the constructor.
   */
  public static UpdateOrderMessageLayoutUseCase newInstance(
      OrderRepositoryRefactored orderRepositoryRefactored,
      ProductRepositoryRefactored productRepositoryRefactored,
      GreetingCardRepositoryRefactored greetingCardRepositoryRefactored) {
    return new UpdateOrderMessageLayoutUseCase(orderRepositoryRefactored, productRepositoryRefactored, greetingCardRepositoryRefactored);
  }
}
