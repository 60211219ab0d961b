/*
 * Builds GetProductContentUseCase objects for Dagger from six providers: the refactored product
 * repository, SaveProductsUseCase, CmsHttp, ConfigHttp, and the special-places and artwork
 * repositories. The constructor and create() only store the providers, and nothing is resolved
 * until get(). Each get() pulls one value from every provider and passes them through newInstance
 * to the use case constructor, so every call yields a new use case. SaveProductsUseCase_Factory in
 * this package is itself a Provider<SaveProductsUseCase>, so when it fills that slot each get()
 * here also builds a new SaveProductsUseCase.
 */
package com.jalmevel.android.use_cases.product_content;

import com.jalmevel.android.modules.network.http.CmsHttp;
import com.jalmevel.android.network.managers.ConfigHttp;
import com.jalmevel.android.repositories.ArtworkRepository;
import com.jalmevel.android.repositories.ProductRepositoryRefactored;
import com.jalmevel.android.repositories.SpecialPlacesRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GetProductContentUseCase_Factory implements Factory<GetProductContentUseCase> {
  private final Provider<ProductRepositoryRefactored> productRepositoryProvider;

  /**
   * Typed by the use case rather than its inputs, so this factory never sees the nine dependencies
   * SaveProductsUseCase needs; that provider resolves them.
   */
  private final Provider<SaveProductsUseCase> saveProductsUseCaseProvider;

  private final Provider<CmsHttp> cmsHttpProvider;

  private final Provider<ConfigHttp> configHttpProvider;

  private final Provider<SpecialPlacesRepository> specialPlacesRepositoryProvider;

  private final Provider<ArtworkRepository> artworkRepositoryProvider;

  public GetProductContentUseCase_Factory(
      Provider<ProductRepositoryRefactored> productRepositoryProvider,
      Provider<SaveProductsUseCase> saveProductsUseCaseProvider,
      Provider<CmsHttp> cmsHttpProvider, Provider<ConfigHttp> configHttpProvider,
      Provider<SpecialPlacesRepository> specialPlacesRepositoryProvider,
      Provider<ArtworkRepository> artworkRepositoryProvider) {
    // These assignments only keep references. A null provider is accepted here and surfaces as a
    // NullPointerException on the first get().
    this.productRepositoryProvider = productRepositoryProvider;
    this.saveProductsUseCaseProvider = saveProductsUseCaseProvider;
    this.cmsHttpProvider = cmsHttpProvider;
    this.configHttpProvider = configHttpProvider;
    this.specialPlacesRepositoryProvider = specialPlacesRepositoryProvider;
    this.artworkRepositoryProvider = artworkRepositoryProvider;
  }

  @Override
  public GetProductContentUseCase get() {
    // The six providers are resolved left to right in parameter order. If one throws, the
    // providers after it are not called and no use case is built.
    return newInstance(productRepositoryProvider.get(), saveProductsUseCaseProvider.get(), cmsHttpProvider.get(), configHttpProvider.get(), specialPlacesRepositoryProvider.get(), artworkRepositoryProvider.get());
  }

  public static GetProductContentUseCase_Factory create(
      Provider<ProductRepositoryRefactored> productRepositoryProvider,
      Provider<SaveProductsUseCase> saveProductsUseCaseProvider,
      Provider<CmsHttp> cmsHttpProvider, Provider<ConfigHttp> configHttpProvider,
      Provider<SpecialPlacesRepository> specialPlacesRepositoryProvider,
      Provider<ArtworkRepository> artworkRepositoryProvider) {
    // Has the same effect as the constructor with the same six providers in the same order.
    return new GetProductContentUseCase_Factory(productRepositoryProvider, saveProductsUseCaseProvider, cmsHttpProvider, configHttpProvider, specialPlacesRepositoryProvider, artworkRepositoryProvider);
  }

  /**
   * Arguments are forwarded by position to the use case constructor. The parameter order of the
   * constructor, create(), get() and this method must therefore stay aligned with that
   * constructor.
   */
  public static GetProductContentUseCase newInstance(
      ProductRepositoryRefactored productRepository, SaveProductsUseCase saveProductsUseCase,
      CmsHttp cmsHttp, ConfigHttp configHttp, SpecialPlacesRepository specialPlacesRepository,
      ArtworkRepository artworkRepository) {
    return new GetProductContentUseCase(productRepository, saveProductsUseCase, cmsHttp, configHttp, specialPlacesRepository, artworkRepository);
  }
}
