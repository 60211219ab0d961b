/*
 * Builds GcDefaultMessageUseCase objects from one product repository, which is read from a stored
 * provider on each get and passed through newInstance to the constructor. GcDefaultMessageUseCase
 * is an input to both greeting card order factories, so this class's type matches their provider
 * slot for it.
 */
package com.jalmevel.android.use_cases.refactored_product_flow.greetingcard;

import com.jalmevel.android.repositories.ProductRepositoryRefactored;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GcDefaultMessageUseCase_Factory implements Factory<GcDefaultMessageUseCase> {
  private final Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider;

  public GcDefaultMessageUseCase_Factory(
      Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider) {
    this.productRepositoryRefactoredProvider = productRepositoryRefactoredProvider;
  }

  /**
   * Returns a new use case per call; nothing is cached between calls.
   */
  @Override
  public GcDefaultMessageUseCase get() {
    return newInstance(productRepositoryRefactoredProvider.get());
  }

  public static GcDefaultMessageUseCase_Factory create(
      Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider) {
    return new GcDefaultMessageUseCase_Factory(productRepositoryRefactoredProvider);
  }

  /**
   * Builds the use case directly for callers that already hold a product repository, with no
   * provider involved.
   */
  public static GcDefaultMessageUseCase newInstance(
      ProductRepositoryRefactored productRepositoryRefactored) {
    return new GcDefaultMessageUseCase(productRepositoryRefactored);
  }
}
