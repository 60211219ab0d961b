/*
 * Dagger factory that builds a GetSpecialPlacesUseCase from a product repository and a special
 * places repository. Both providers are stored at construction, either directly or through create,
 * and are asked for instances only when get runs. get then hands both instances to newInstance, so
 * every use case is built through the same constructor call.
 */
package com.jalmevel.android.use_cases.refactored_product_flow.postcard;

import com.jalmevel.android.repositories.ProductRepositoryRefactored;
import com.jalmevel.android.repositories.SpecialPlacesRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetSpecialPlacesUseCase_Factory implements Factory<GetSpecialPlacesUseCase> {
  private final Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider;

  private final Provider<SpecialPlacesRepository> specialPlacesRepositoryProvider;

  public GetSpecialPlacesUseCase_Factory(
      Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider,
      Provider<SpecialPlacesRepository> specialPlacesRepositoryProvider) {
    this.productRepositoryRefactoredProvider = productRepositoryRefactoredProvider;
    this.specialPlacesRepositoryProvider = specialPlacesRepositoryProvider;
  }

  @Override
  public GetSpecialPlacesUseCase get() {
    // Java evaluates arguments left to right, so the product repository provider is called before
    // the special places one. The argument order must match the use case constructor's parameters.
    return newInstance(productRepositoryRefactoredProvider.get(), specialPlacesRepositoryProvider.get());
  }

  public static GetSpecialPlacesUseCase_Factory create(
      Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider,
      Provider<SpecialPlacesRepository> specialPlacesRepositoryProvider) {
    return new GetSpecialPlacesUseCase_Factory(productRepositoryRefactoredProvider, specialPlacesRepositoryProvider);
  }

  /**
   * Static path for callers that already hold both repositories rather than providers. It skips
   * the providers entirely.
   */
  public static GetSpecialPlacesUseCase newInstance(
      ProductRepositoryRefactored productRepository,
      SpecialPlacesRepository specialPlacesRepository) {
    return new GetSpecialPlacesUseCase(productRepository, specialPlacesRepository);
  }
}
