/*
 * Builds GetDesignGroupsUseCase objects for Dagger from two providers, one for
 * ProductRepositoryRefactored and one for ArtworkRepository. The providers are stored at
 * construction and are only asked for their values when get() runs. get() then hands both values
 * to newInstance, so every get() call produces a fresh use case.
 */
package com.jalmevel.android.use_cases.refactored_product_flow.picker;

import com.jalmevel.android.repositories.ArtworkRepository;
import com.jalmevel.android.repositories.ProductRepositoryRefactored;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetDesignGroupsUseCase_Factory implements Factory<GetDesignGroupsUseCase> {
  private final Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider;

  private final Provider<ArtworkRepository> artworkRepositoryProvider;

  public GetDesignGroupsUseCase_Factory(
      Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider,
      Provider<ArtworkRepository> artworkRepositoryProvider) {
    this.productRepositoryRefactoredProvider = productRepositoryRefactoredProvider;
    this.artworkRepositoryProvider = artworkRepositoryProvider;
  }

  @Override
  public GetDesignGroupsUseCase get() {
    // The product repository is pulled first and the artwork repository second, the order the use
    // case constructor takes them in. If a provider throws, the build stops before any use case is
    // constructed.
    return newInstance(productRepositoryRefactoredProvider.get(), artworkRepositoryProvider.get());
  }

  public static GetDesignGroupsUseCase_Factory create(
      Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider,
      Provider<ArtworkRepository> artworkRepositoryProvider) {
    return new GetDesignGroupsUseCase_Factory(productRepositoryRefactoredProvider, artworkRepositoryProvider);
  }

  public static GetDesignGroupsUseCase newInstance(
      ProductRepositoryRefactored productRepositoryRefactored,
      ArtworkRepository artworkRepository) {
    return new GetDesignGroupsUseCase(productRepositoryRefactored, artworkRepository);
  }
}
