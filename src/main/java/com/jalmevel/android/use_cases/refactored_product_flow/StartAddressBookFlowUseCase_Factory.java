/*
 * Supplies StartAddressBookFlowUseCase objects from one ProductRepositoryRefactored provider.
 * get() resolves it and forwards it through newInstance to the use case constructor.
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
public final class StartAddressBookFlowUseCase_Factory implements Factory<StartAddressBookFlowUseCase> {
  private final Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider;

  // Keeps the provider unresolved until get(). A null provider is not checked here.
  public StartAddressBookFlowUseCase_Factory(
      Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider) {
    this.productRepositoryRefactoredProvider = productRepositoryRefactoredProvider;
  }

  // Each call pulls the repository again and builds a new use case.
  @Override
  public StartAddressBookFlowUseCase get() {
    return newInstance(productRepositoryRefactoredProvider.get());
  }

  public static StartAddressBookFlowUseCase_Factory create(
      Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider) {
    return new StartAddressBookFlowUseCase_Factory(productRepositoryRefactoredProvider);
  }

  // Lets code that already holds a repository construct the use case without a provider.
  public static StartAddressBookFlowUseCase newInstance(
      ProductRepositoryRefactored productRepositoryRefactored) {
    return new StartAddressBookFlowUseCase(productRepositoryRefactored);
  }
}
