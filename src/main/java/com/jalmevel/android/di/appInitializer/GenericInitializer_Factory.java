/*
 * Creates GenericInitializer objects for Dagger, each wired to a ProductRepositoryRefactored
 * obtained from the provider this factory was built with. get() reads the provider afresh each
 * time; newInstance() builds the initializer from an instance the caller already holds.
 */
package com.jalmevel.android.di.appInitializer;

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
public final class GenericInitializer_Factory implements Factory<GenericInitializer> {
  private final Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider;

  public GenericInitializer_Factory(
      Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider) {
    this.productRepositoryRefactoredProvider = productRepositoryRefactoredProvider;
  }

  @Override
  public GenericInitializer get() {
    // Each call gets a new initializer; whether the repository is shared depends on the provider's
    // scope.
    return newInstance(productRepositoryRefactoredProvider.get());
  }

  public static GenericInitializer_Factory create(
      Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider) {
    // A new factory per call, holding the given provider.
    return new GenericInitializer_Factory(productRepositoryRefactoredProvider);
  }

  public static GenericInitializer newInstance(
      ProductRepositoryRefactored productRepositoryRefactored) {
    return new GenericInitializer(productRepositoryRefactored);
  }
}
