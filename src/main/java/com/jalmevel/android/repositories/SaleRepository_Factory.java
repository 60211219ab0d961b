/*
 * Builds SaleRepository objects for Dagger. The four providers passed to create or to the
 * constructor are stored once. Each get() call asks every provider for a value and passes the
 * results to newInstance, which calls the SaleRepository constructor. The factory keeps no built
 * repository, so every get() yields a new one, and the Singleton scope is only recorded as
 * annotation metadata.
 */
package com.jalmevel.android.repositories;

import com.jalmevel.android.database.managers.TNAccountManager;
import com.jalmevel.android.modules.network.http.CmsHttp;
import com.jalmevel.android.repositories.legacy.AccountRepository;
import com.jalmevel.android.repositories.legacy.CountryRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SaleRepository_Factory implements Factory<SaleRepository> {
  private final Provider<CmsHttp> cmsHttpProvider;

  private final Provider<CountryRepository> countryRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<TNAccountManager> accountManagerProvider;

  public SaleRepository_Factory(Provider<CmsHttp> cmsHttpProvider,
      Provider<CountryRepository> countryRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<TNAccountManager> accountManagerProvider) {
    this.cmsHttpProvider = cmsHttpProvider;
    this.countryRepositoryProvider = countryRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.accountManagerProvider = accountManagerProvider;
  }

  @Override
  public SaleRepository get() {
    // Java evaluates these arguments left to right, so the providers are queried in this order; if
    // any of them throws, the later ones are not called and no repository is built.
    return newInstance(cmsHttpProvider.get(), countryRepositoryProvider.get(), accountRepositoryProvider.get(), accountManagerProvider.get());
  }

  public static SaleRepository_Factory create(Provider<CmsHttp> cmsHttpProvider,
      Provider<CountryRepository> countryRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<TNAccountManager> accountManagerProvider) {
    return new SaleRepository_Factory(cmsHttpProvider, countryRepositoryProvider, accountRepositoryProvider, accountManagerProvider);
  }

  /**
   * The argument order must match the SaleRepository constructor. Callers that already hold all
   * four dependencies can build a repository here without any Provider.
   */
  public static SaleRepository newInstance(CmsHttp cmsHttp, CountryRepository countryRepository,
      AccountRepository accountRepository, TNAccountManager accountManager) {
    return new SaleRepository(cmsHttp, countryRepository, accountRepository, accountManager);
  }
}
