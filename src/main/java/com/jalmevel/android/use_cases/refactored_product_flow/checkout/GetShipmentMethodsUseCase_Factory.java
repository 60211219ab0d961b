/*
 * Builds GetShipmentMethodsUseCase objects for Dagger from two providers, one for
 * ProductRepositoryRefactored and one for AddressRepositoryRefactored. get() asks both providers
 * for a value, in that order, and passes the results to newInstance, which calls the use case
 * constructor. create() is a static way to build the factory itself.
 */
package com.jalmevel.android.use_cases.refactored_product_flow.checkout;

import com.jalmevel.android.repositories.AddressRepositoryRefactored;
import com.jalmevel.android.repositories.ProductRepositoryRefactored;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * ScopeMetadata carries no scope, so the factory keeps no instance and every get() returns a newly
 * constructed use case.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GetShipmentMethodsUseCase_Factory implements Factory<GetShipmentMethodsUseCase> {
  private final Provider<ProductRepositoryRefactored> productRepositoryProvider;

  private final Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider;

  public GetShipmentMethodsUseCase_Factory(
      Provider<ProductRepositoryRefactored> productRepositoryProvider,
      Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
    this.addressRepositoryRefactoredProvider = addressRepositoryRefactoredProvider;
  }

  @Override
  public GetShipmentMethodsUseCase get() {
    // The providers are resolved left to right. If either get() throws, the exception propagates
    // and no use case is built.
    return newInstance(productRepositoryProvider.get(), addressRepositoryRefactoredProvider.get());
  }

  public static GetShipmentMethodsUseCase_Factory create(
      Provider<ProductRepositoryRefactored> productRepositoryProvider,
      Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider) {
    return new GetShipmentMethodsUseCase_Factory(productRepositoryProvider, addressRepositoryRefactoredProvider);
  }

  // Both repositories are passed straight through, so this argument order must match the use case
  // constructor.
  public static GetShipmentMethodsUseCase newInstance(ProductRepositoryRefactored productRepository,
      AddressRepositoryRefactored addressRepositoryRefactored) {
    return new GetShipmentMethodsUseCase(productRepository, addressRepositoryRefactored);
  }
}
