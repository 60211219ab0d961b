/*
 * Supplies GreetingCardAboutOrderUseCase instances from a single OrderRepositoryRefactored
 * provider. get() pulls the repository and hands it to newInstance, which calls the constructor;
 * create() builds the factory from the same provider.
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
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GreetingCardAboutOrderUseCase_Factory implements Factory<GreetingCardAboutOrderUseCase> {
  // Held as a Provider rather than a repository, so the repository is fetched at each get() call,
  // not when the factory is built.
  private final Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider;

  public GreetingCardAboutOrderUseCase_Factory(
      Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider) {
    this.orderRepositoryRefactoredProvider = orderRepositoryRefactoredProvider;
  }

  @Override
  public GreetingCardAboutOrderUseCase get() {
    return newInstance(orderRepositoryRefactoredProvider.get());
  }

  public static GreetingCardAboutOrderUseCase_Factory create(
      Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider) {
    return new GreetingCardAboutOrderUseCase_Factory(orderRepositoryRefactoredProvider);
  }

  // Always calls the constructor, so two get() calls yield two distinct use case objects.
  public static GreetingCardAboutOrderUseCase newInstance(
      OrderRepositoryRefactored orderRepositoryRefactored) {
    return new GreetingCardAboutOrderUseCase(orderRepositoryRefactored);
  }
}
