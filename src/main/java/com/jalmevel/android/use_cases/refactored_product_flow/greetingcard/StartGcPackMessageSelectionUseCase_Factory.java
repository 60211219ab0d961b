/*
 * Produces StartGcPackMessageSelectionUseCase instances for Dagger from a single order repository
 * provider. get() resolves that provider and forwards the result to newInstance, which calls the
 * constructor, so every get() returns a new use case.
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
public final class StartGcPackMessageSelectionUseCase_Factory implements Factory<StartGcPackMessageSelectionUseCase> {
  private final Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider;

  public StartGcPackMessageSelectionUseCase_Factory(
      Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider) {
    this.orderRepositoryRefactoredProvider = orderRepositoryRefactoredProvider;
  }

  /**
   * The provider is consulted on every call, so the repository passed in is whatever that provider
   * returns at that moment.
   */
  @Override
  public StartGcPackMessageSelectionUseCase get() {
    return newInstance(orderRepositoryRefactoredProvider.get());
  }

  public static StartGcPackMessageSelectionUseCase_Factory create(
      Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider) {
    return new StartGcPackMessageSelectionUseCase_Factory(orderRepositoryRefactoredProvider);
  }

  /**
   * Skips the provider for callers that already hold an order repository.
   */
  public static StartGcPackMessageSelectionUseCase newInstance(
      OrderRepositoryRefactored orderRepositoryRefactored) {
    return new StartGcPackMessageSelectionUseCase(orderRepositoryRefactored);
  }
}
