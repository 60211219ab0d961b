/*
 * Builds GetPickerProductOptionsUseCase objects for Dagger by taking a ProductRepositoryRefactored
 * from a held Provider and passing it to the use case's constructor. Dagger gets the factory
 * through create, then calls get whenever it needs a use case; newInstance is the same
 * construction step without a provider.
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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GetPickerProductOptionsUseCase_Factory implements Factory<GetPickerProductOptionsUseCase> {
  // Asked for a repository on every get call; the factory never caches what it returns.
  private final Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider;

  public GetPickerProductOptionsUseCase_Factory(
      Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider) {
    this.productRepositoryRefactoredProvider = productRepositoryRefactoredProvider;
  }

  @Override
  public GetPickerProductOptionsUseCase get() {
    // Each call builds a new use case, and whether the repository is shared depends on the
    // provider's binding.
    return newInstance(productRepositoryRefactoredProvider.get());
  }

  public static GetPickerProductOptionsUseCase_Factory create(
      Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider) {
    return new GetPickerProductOptionsUseCase_Factory(productRepositoryRefactoredProvider);
  }

  public static GetPickerProductOptionsUseCase newInstance(
      ProductRepositoryRefactored productRepositoryRefactored) {
    return new GetPickerProductOptionsUseCase(productRepositoryRefactored);
  }
}
