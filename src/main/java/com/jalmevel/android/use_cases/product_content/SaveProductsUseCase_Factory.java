/*
 * Produces SaveProductsUseCase objects for Dagger from nine providers: the refactored product
 * repository, four mapper types, a Gson instance, a DownloadManager, the TNAccountManager and the
 * legacy CountryRepository. Construction through create() or the constructor only stores the
 * providers. Each get() resolves all nine in parameter order and sends them through newInstance,
 * so every call returns a new use case. newInstance is public, so code that already holds the nine
 * objects can build the use case without any providers.
 */
package com.jalmevel.android.use_cases.product_content;

import com.google.gson.Gson;
import com.jalmevel.android.database.managers.TNAccountManager;
import com.jalmevel.android.network.DownloadManager;
import com.jalmevel.android.repositories.ProductRepositoryRefactored;
import com.jalmevel.android.repositories.legacy.CountryRepository;
import com.jalmevel.android.repositories.mapper.product.ApiProductDisplayInfoToProductDisplayMapper;
import com.jalmevel.android.repositories.mapper.product.ApiProductOptionsMapper;
import com.jalmevel.android.repositories.mapper.product.ApiProductToDbMapper;
import com.jalmevel.android.repositories.mapper.product.ApiTextEditorConfigurationToTextEditorConfigurationMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SaveProductsUseCase_Factory implements Factory<SaveProductsUseCase> {
  /**
   * FetchShipmentMethodsUseCase_Factory and GetProductContentUseCase_Factory request the same
   * ProductRepositoryRefactored type. Whether all three receive one shared instance depends on how
   * the graph binds it, not on this factory.
   */
  private final Provider<ProductRepositoryRefactored> productRepositoryProvider;

  private final Provider<ApiProductToDbMapper> apiProductToDbMapperProvider;

  private final Provider<ApiProductDisplayInfoToProductDisplayMapper> displayInfoMapperProvider;

  private final Provider<ApiProductOptionsMapper> productOptionsMapperProvider;

  private final Provider<ApiTextEditorConfigurationToTextEditorConfigurationMapper> textEditorConfigurationMapperProvider;

  /**
   * Gson is injected rather than created here, so its configuration comes from whatever binding
   * supplies it.
   */
  private final Provider<Gson> gsonProvider;

  private final Provider<DownloadManager> downloadManagerProvider;

  private final Provider<TNAccountManager> accountManagerProvider;

  private final Provider<CountryRepository> countryRepositoryProvider;

  public SaveProductsUseCase_Factory(
      Provider<ProductRepositoryRefactored> productRepositoryProvider,
      Provider<ApiProductToDbMapper> apiProductToDbMapperProvider,
      Provider<ApiProductDisplayInfoToProductDisplayMapper> displayInfoMapperProvider,
      Provider<ApiProductOptionsMapper> productOptionsMapperProvider,
      Provider<ApiTextEditorConfigurationToTextEditorConfigurationMapper> textEditorConfigurationMapperProvider,
      Provider<Gson> gsonProvider, Provider<DownloadManager> downloadManagerProvider,
      Provider<TNAccountManager> accountManagerProvider,
      Provider<CountryRepository> countryRepositoryProvider) {
    // These assignments only store references. A null provider passes here and fails with a
    // NullPointerException on the first get(), not at construction.
    this.productRepositoryProvider = productRepositoryProvider;
    this.apiProductToDbMapperProvider = apiProductToDbMapperProvider;
    this.displayInfoMapperProvider = displayInfoMapperProvider;
    this.productOptionsMapperProvider = productOptionsMapperProvider;
    this.textEditorConfigurationMapperProvider = textEditorConfigurationMapperProvider;
    this.gsonProvider = gsonProvider;
    this.downloadManagerProvider = downloadManagerProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.countryRepositoryProvider = countryRepositoryProvider;
  }

  @Override
  public SaveProductsUseCase get() {
    // Providers are asked from productRepositoryProvider through countryRepositoryProvider, in
    // argument order. An exception from any one ends the call before the use case exists, and the
    // providers to its right are never asked.
    return newInstance(productRepositoryProvider.get(), apiProductToDbMapperProvider.get(), displayInfoMapperProvider.get(), productOptionsMapperProvider.get(), textEditorConfigurationMapperProvider.get(), gsonProvider.get(), downloadManagerProvider.get(), accountManagerProvider.get(), countryRepositoryProvider.get());
  }

  /**
   * Has the same effect as the constructor with the same nine providers in the same order.
   */
  public static SaveProductsUseCase_Factory create(
      Provider<ProductRepositoryRefactored> productRepositoryProvider,
      Provider<ApiProductToDbMapper> apiProductToDbMapperProvider,
      Provider<ApiProductDisplayInfoToProductDisplayMapper> displayInfoMapperProvider,
      Provider<ApiProductOptionsMapper> productOptionsMapperProvider,
      Provider<ApiTextEditorConfigurationToTextEditorConfigurationMapper> textEditorConfigurationMapperProvider,
      Provider<Gson> gsonProvider, Provider<DownloadManager> downloadManagerProvider,
      Provider<TNAccountManager> accountManagerProvider,
      Provider<CountryRepository> countryRepositoryProvider) {
    return new SaveProductsUseCase_Factory(productRepositoryProvider, apiProductToDbMapperProvider, displayInfoMapperProvider, productOptionsMapperProvider, textEditorConfigurationMapperProvider, gsonProvider, downloadManagerProvider, accountManagerProvider, countryRepositoryProvider);
  }

  /**
   * All nine arguments are passed unchanged and by position. This parameter order must match
   * SaveProductsUseCase's constructor, and get() relies on it matching the provider fields.
   */
  public static SaveProductsUseCase newInstance(
      ProductRepositoryRefactored productRepository, ApiProductToDbMapper apiProductToDbMapper,
      ApiProductDisplayInfoToProductDisplayMapper displayInfoMapper,
      ApiProductOptionsMapper productOptionsMapper,
      ApiTextEditorConfigurationToTextEditorConfigurationMapper textEditorConfigurationMapper,
      Gson gson, DownloadManager downloadManager, TNAccountManager accountManager,
      CountryRepository countryRepository) {
    return new SaveProductsUseCase(productRepository, apiProductToDbMapper, displayInfoMapper, productOptionsMapper, textEditorConfigurationMapper, gson, downloadManager, accountManager, countryRepository);
  }
}
