/*
 * Supplies GetPostcardDefaultStamp instances to Dagger from a product repository provider and an
 * artwork repository provider. get() resolves both in that order and passes them to newInstance,
 * so each call builds a new object. Because a Dagger Factory is itself a Provider, this factory
 * can serve as the GetPostcardDefaultStamp provider of CreatePostcardStampUseCase_Factory.
 */
package com.jalmevel.android.use_cases.refactored_product_flow.postcard;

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
public final class GetPostcardDefaultStamp_Factory implements Factory<GetPostcardDefaultStamp> {
  private final Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider;

  private final Provider<ArtworkRepository> artworkRepositoryProvider;

  public GetPostcardDefaultStamp_Factory(
      Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider,
      Provider<ArtworkRepository> artworkRepositoryProvider) {
    this.productRepositoryRefactoredProvider = productRepositoryRefactoredProvider;
    this.artworkRepositoryProvider = artworkRepositoryProvider;
  }

  @Override
  public GetPostcardDefaultStamp get() {
    return newInstance(productRepositoryRefactoredProvider.get(), artworkRepositoryProvider.get());
  }

  /**
   * Wraps the providers without calling them, so no repository is created until get() runs.
   */
  public static GetPostcardDefaultStamp_Factory create(
      Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider,
      Provider<ArtworkRepository> artworkRepositoryProvider) {
    return new GetPostcardDefaultStamp_Factory(productRepositoryRefactoredProvider, artworkRepositoryProvider);
  }

  /**
   * Takes resolved repositories directly, in the same product-then-artwork order as get().
   */
  public static GetPostcardDefaultStamp newInstance(
      ProductRepositoryRefactored productRepositoryRefactored,
      ArtworkRepository artworkRepository) {
    return new GetPostcardDefaultStamp(productRepositoryRefactored, artworkRepository);
  }
}
