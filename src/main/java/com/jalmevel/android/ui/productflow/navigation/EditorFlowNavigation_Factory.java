/*
 * Creates EditorFlowNavigation objects that depend on a single order repository: get() fetches the
 * repository from the stored provider and passes it to the static newInstance, which calls the
 * constructor.
 */
package com.jalmevel.android.ui.productflow.navigation;

import com.jalmevel.android.repositories.OrderRepositoryRefactored;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("KotlinInternalInJava")
public final class EditorFlowNavigation_Factory implements Factory<EditorFlowNavigation> {
  private final Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider;

  public EditorFlowNavigation_Factory(
      Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider) {
    this.orderRepositoryRefactoredProvider = orderRepositoryRefactoredProvider;
  }

  @Override
  public EditorFlowNavigation get() {
    // Each call builds a new EditorFlowNavigation and fetches the repository from the provider at
    // that moment.
    return newInstance(orderRepositoryRefactoredProvider.get());
  }

  public static EditorFlowNavigation_Factory create(
      Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider) {
    return new EditorFlowNavigation_Factory(orderRepositoryRefactoredProvider);
  }

  /**
   * Usable without a provider when the caller already holds the repository.
   */
  public static EditorFlowNavigation newInstance(OrderRepositoryRefactored orderRepositoryRefactored) {
    return new EditorFlowNavigation(orderRepositoryRefactored);
  }
}
