/*
 * Supplies ShowFlowFloatingTooltipUseCase objects from a single ProductRepositoryRefactored
 * provider. get() resolves the repository and passes it to newInstance, which calls the use case
 * constructor.
 */
package com.jalmevel.android.use_cases.refactored_product_flow;

import com.jalmevel.android.repositories.ProductRepositoryRefactored;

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
public final class ShowFlowFloatingTooltipUseCase_Factory implements Factory<ShowFlowFloatingTooltipUseCase> {
  private final Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider;

  public ShowFlowFloatingTooltipUseCase_Factory(
      Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider) {
    this.productRepositoryRefactoredProvider = productRepositoryRefactoredProvider;
  }

  // Resolves the repository only now, not when the factory is built, and returns a new use case on
  // each call.
  @Override
  public ShowFlowFloatingTooltipUseCase get() {
    return newInstance(productRepositoryRefactoredProvider.get());
  }

  // Gives the same result as the public constructor.
  public static ShowFlowFloatingTooltipUseCase_Factory create(
      Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider) {
    return new ShowFlowFloatingTooltipUseCase_Factory(productRepositoryRefactoredProvider);
  }

  // Builds the use case from a repository the caller already holds, bypassing the provider.
  public static ShowFlowFloatingTooltipUseCase newInstance(
      ProductRepositoryRefactored productRepositoryRefactored) {
    return new ShowFlowFloatingTooltipUseCase(productRepositoryRefactored);
  }
}
