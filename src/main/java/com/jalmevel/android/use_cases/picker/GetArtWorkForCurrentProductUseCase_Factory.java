/*
 * Supplies GetArtWorkForCurrentProductUseCase instances through Dagger's Factory interface from
 * three repository providers: product, artwork and image. The constructor and create only store
 * the providers. get resolves all three and hands them to newInstance, which calls the use case
 * constructor. Each get call therefore builds a new use case from whatever instances the providers
 * return at that moment.
 */
package com.jalmevel.android.use_cases.picker;

import com.jalmevel.android.repositories.ArtworkRepository;
import com.jalmevel.android.repositories.ImageRepositoryRefactored;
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
public final class GetArtWorkForCurrentProductUseCase_Factory implements Factory<GetArtWorkForCurrentProductUseCase> {
  private final Provider<ProductRepositoryRefactored> productsRepositoryRefactoredProvider;

  private final Provider<ArtworkRepository> artworkRepositoryProvider;

  private final Provider<ImageRepositoryRefactored> imageRepositoryRefactoredProvider;

  public GetArtWorkForCurrentProductUseCase_Factory(
      Provider<ProductRepositoryRefactored> productsRepositoryRefactoredProvider,
      Provider<ArtworkRepository> artworkRepositoryProvider,
      Provider<ImageRepositoryRefactored> imageRepositoryRefactoredProvider) {
    this.productsRepositoryRefactoredProvider = productsRepositoryRefactoredProvider;
    this.artworkRepositoryProvider = artworkRepositoryProvider;
    this.imageRepositoryRefactoredProvider = imageRepositoryRefactoredProvider;
  }

  @Override
  public GetArtWorkForCurrentProductUseCase get() {
    // The providers are resolved in product, artwork, image order, matching the parameters of
    // newInstance and of the use case constructor; nothing is cached between calls.
    return newInstance(productsRepositoryRefactoredProvider.get(), artworkRepositoryProvider.get(), imageRepositoryRefactoredProvider.get());
  }

  public static GetArtWorkForCurrentProductUseCase_Factory create(
      Provider<ProductRepositoryRefactored> productsRepositoryRefactoredProvider,
      Provider<ArtworkRepository> artworkRepositoryProvider,
      Provider<ImageRepositoryRefactored> imageRepositoryRefactoredProvider) {
    return new GetArtWorkForCurrentProductUseCase_Factory(productsRepositoryRefactoredProvider, artworkRepositoryProvider, imageRepositoryRefactoredProvider);
  }

  // Static, so code that already holds the three repositories can build the use case without going
  // through any provider or factory instance.
  public static GetArtWorkForCurrentProductUseCase newInstance(
      ProductRepositoryRefactored productsRepositoryRefactored,
      ArtworkRepository artworkRepository, ImageRepositoryRefactored imageRepositoryRefactored) {
    return new GetArtWorkForCurrentProductUseCase(productsRepositoryRefactored, artworkRepository, imageRepositoryRefactored);
  }
}
