/*
 * Builds GcBlankBeforeNextUseCase objects from one order repository. get reads the stored provider
 * and passes the result to newInstance, which calls the use case constructor.
 */
package com.jalmevel.android.use_cases.refactored_product_flow.greetingcard;

import com.jalmevel.android.repositories.OrderRepositoryRefactored;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GcBlankBeforeNextUseCase_Factory implements Factory<GcBlankBeforeNextUseCase> {
  /**
   * The only dependency; its provider is asked once per get call.
   */
  private final Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider;

  public GcBlankBeforeNextUseCase_Factory(
      Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider) {
    this.orderRepositoryRefactoredProvider = orderRepositoryRefactoredProvider;
  }

  /**
   * Each call makes a new use case object; nothing is kept between calls.
   */
  @Override
  public GcBlankBeforeNextUseCase get() {
    return newInstance(orderRepositoryRefactoredProvider.get());
  }

  public static GcBlankBeforeNextUseCase_Factory create(
      Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider) {
    return new GcBlankBeforeNextUseCase_Factory(orderRepositoryRefactoredProvider);
  }

  /**
   * Builds the use case directly for callers that already hold an order repository.
   */
  public static GcBlankBeforeNextUseCase newInstance(
      OrderRepositoryRefactored orderRepositoryRefactored) {
    return new GcBlankBeforeNextUseCase(orderRepositoryRefactored);
  }
}
