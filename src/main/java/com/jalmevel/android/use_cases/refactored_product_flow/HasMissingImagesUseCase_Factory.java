/*
 * Hands out HasMissingImagesUseCase objects whose only dependency is an order repository obtained
 * from a Provider. get resolves that provider each time and passes the result to newInstance,
 * which calls the constructor.
 */
package com.jalmevel.android.use_cases.refactored_product_flow;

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
public final class HasMissingImagesUseCase_Factory implements Factory<HasMissingImagesUseCase> {
  private final Provider<OrderRepositoryRefactored> orderRepositoryProvider;

  public HasMissingImagesUseCase_Factory(
      Provider<OrderRepositoryRefactored> orderRepositoryProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  @Override
  public HasMissingImagesUseCase get() {
    // The provider is consulted on every call, so any scoping of the repository is decided by its
    // binding rather than by this factory.
    return newInstance(orderRepositoryProvider.get());
  }

  public static HasMissingImagesUseCase_Factory create(
      Provider<OrderRepositoryRefactored> orderRepositoryProvider) {
    return new HasMissingImagesUseCase_Factory(orderRepositoryProvider);
  }

  public static HasMissingImagesUseCase newInstance(OrderRepositoryRefactored orderRepositoryRefactored) {
    return new HasMissingImagesUseCase(orderRepositoryRefactored);
  }
}
