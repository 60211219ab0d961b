/*
 * Supplies CheckoutRecipientsUseCase instances that depend only on OrderRepositoryRefactored,
 * which is resolved from a single provider each time get is called.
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
public final class CheckoutRecipientsUseCase_Factory implements Factory<CheckoutRecipientsUseCase> {
  private final Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider;

  public CheckoutRecipientsUseCase_Factory(
      Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider) {
    // A null provider is accepted here and only fails, with a NullPointerException, when get
    // dereferences it.
    this.orderRepositoryRefactoredProvider = orderRepositoryRefactoredProvider;
  }

  @Override
  public CheckoutRecipientsUseCase get() {
    // Builds a fresh use case per call, because the factory holds no cached instance.
    return newInstance(orderRepositoryRefactoredProvider.get());
  }

  public static CheckoutRecipientsUseCase_Factory create(
      Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider) {
    return new CheckoutRecipientsUseCase_Factory(orderRepositoryRefactoredProvider);
  }

  /**
   * Direct construction path for callers that already have a repository, bypassing the provider.
   */
  public static CheckoutRecipientsUseCase newInstance(
      OrderRepositoryRefactored orderRepositoryRefactored) {
    return new CheckoutRecipientsUseCase(orderRepositoryRefactored);
  }
}
