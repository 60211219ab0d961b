/*
 * Builds a SaleRepository on demand by fetching six dependencies from their providers and passing
 * them, with the held RepositoryModule, to the module's provideSaleRepository method. The
 * constructor and create only store the providers, so nothing is resolved until get is called.
 * Each get call asks every provider again and does not reuse earlier results. The static
 * provideSaleRepository makes the module call and rejects a null return, so get and any direct
 * caller follow the same null rule.
 */
package com.jalmevel.android.di.modules;

import com.jalmevel.android.database.managers.TNAccountManager;
import com.jalmevel.android.modules.network.http.CmsHttp;
import com.jalmevel.android.repositories.AccountRepository;
import com.jalmevel.android.repositories.CountryRepository;
import com.jalmevel.android.repositories.SaleRepository;
import com.jalmevel.android.repositories.mapper.sale.ApiSaleToSaleMapper;
import com.jalmevel.android.repositories.mapper.translation.ApiLanguageDictionaryToLanguageDictionaryMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideSaleRepositoryFactory implements Factory<SaleRepository> {
  /**
   * Module whose provideSaleRepository builds the repository. It is stored without a null check,
   * so a null module only fails at the first get call.
   */
  private final RepositoryModule module;

  private final Provider<CmsHttp> cmsHttpProvider;

  private final Provider<CountryRepository> countryRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<TNAccountManager> accountManagerProvider;

  private final Provider<ApiSaleToSaleMapper> apiSaleToSaleMapperProvider;

  private final Provider<ApiLanguageDictionaryToLanguageDictionaryMapper> apiLanguageDictionaryMapperProvider;

  public RepositoryModule_ProvideSaleRepositoryFactory(
      RepositoryModule module, 
      Provider<CmsHttp> cmsHttpProvider, 
      Provider<CountryRepository> countryRepositoryProvider, 
      Provider<AccountRepository> accountRepositoryProvider, 
      Provider<TNAccountManager> accountManagerProvider, 
      Provider<ApiSaleToSaleMapper> apiSaleToSaleMapperProvider, 
      Provider<ApiLanguageDictionaryToLanguageDictionaryMapper> apiLanguageDictionaryMapperProvider) {
    this.module = module;
    this.cmsHttpProvider = cmsHttpProvider;
    this.countryRepositoryProvider = countryRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.apiSaleToSaleMapperProvider = apiSaleToSaleMapperProvider;
    this.apiLanguageDictionaryMapperProvider = apiLanguageDictionaryMapperProvider;
  }

  @Override
  public SaleRepository get() {
    // Java evaluates arguments left to right, so the providers are asked in this order: CMS
    // client, country repository, account repository, account manager, sale mapper, dictionary
    // mapper. If one provider throws, the later ones are never asked.
    return provideSaleRepository(module, cmsHttpProvider.get(), countryRepositoryProvider.get(), accountRepositoryProvider.get(), accountManagerProvider.get(), apiSaleToSaleMapperProvider.get(), apiLanguageDictionaryMapperProvider.get());
  }

  /**
   * Has the same effect as the constructor and takes the module and providers in the same order.
   */
  public static RepositoryModule_ProvideSaleRepositoryFactory create(
      RepositoryModule module, 
      Provider<CmsHttp> cmsHttpProvider, 
      Provider<CountryRepository> countryRepositoryProvider, 
      Provider<AccountRepository> accountRepositoryProvider, 
      Provider<TNAccountManager> accountManagerProvider, 
      Provider<ApiSaleToSaleMapper> apiSaleToSaleMapperProvider, 
      Provider<ApiLanguageDictionaryToLanguageDictionaryMapper> apiLanguageDictionaryMapperProvider) {
    return new RepositoryModule_ProvideSaleRepositoryFactory(module, cmsHttpProvider, countryRepositoryProvider, accountRepositoryProvider, accountManagerProvider, apiSaleToSaleMapperProvider, apiLanguageDictionaryMapperProvider);
  }

  public static SaleRepository provideSaleRepository(
      RepositoryModule instance, CmsHttp cmsHttp, CountryRepository countryRepository, AccountRepository accountRepository, TNAccountManager accountManager, ApiSaleToSaleMapper apiSaleToSaleMapper, ApiLanguageDictionaryToLanguageDictionaryMapper apiLanguageDictionaryMapper) {
    // If the module method returns null, checkNotNull throws a NullPointerException with this
    // message instead of handing null to the caller.
    return Preconditions.checkNotNull(instance.provideSaleRepository(cmsHttp, countryRepository, accountRepository, accountManager, apiSaleToSaleMapper, apiLanguageDictionaryMapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
