/*
 * Produces OrderFrontNextUseCase objects from an order repository and a themes repository, each
 * held as a Provider. get resolves both providers on each call and passes them to newInstance, the
 * one place that calls the constructor. create and the public constructor only store the
 * providers.
 */
package com.jalmevel.android.use_cases.refactored_product_flow;

import com.jalmevel.android.repositories.OrderRepositoryRefactored;
import com.jalmevel.android.repositories.ThemesRepositoryRefactored;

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
public final class OrderFrontNextUseCase_Factory implements Factory<OrderFrontNextUseCase> {
  private final Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider;

  // Holds the ThemesRepositoryRefactored provider, whose result becomes the second constructor
  // argument.
  private final Provider<ThemesRepositoryRefactored> themesRepositoryProvider;

  public OrderFrontNextUseCase_Factory(
      Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider,
      Provider<ThemesRepositoryRefactored> themesRepositoryProvider) {
    this.orderRepositoryRefactoredProvider = orderRepositoryRefactoredProvider;
    this.themesRepositoryProvider = themesRepositoryProvider;
  }

  @Override
  public OrderFrontNextUseCase get() {
    // The order repository comes first and themes second, matching the constructor; each call
    // builds a separate use case.
    return newInstance(orderRepositoryRefactoredProvider.get(), themesRepositoryProvider.get());
  }

  public static OrderFrontNextUseCase_Factory create(
      Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider,
      Provider<ThemesRepositoryRefactored> themesRepositoryProvider) {
    return new OrderFrontNextUseCase_Factory(orderRepositoryRefactoredProvider, themesRepositoryProvider);
  }

  // Lets callers that already have both repositories construct the use case without any provider.
  public static OrderFrontNextUseCase newInstance(
      OrderRepositoryRefactored orderRepositoryRefactored,
      ThemesRepositoryRefactored themesRepositoryRefactored) {
    return new OrderFrontNextUseCase(orderRepositoryRefactored, themesRepositoryRefactored);
  }
}
