/*
 * Builds GetUserCountryUseCase objects for Dagger from three providers: a country repository, an
 * account repository and an account manager. The constructor or create() stores the providers, and
 * get() resolves each one and passes the results to newInstance(), which calls the use case
 * constructor. The factory keeps no built instance, so every get() call yields a new use case.
 */
package com.jalmevel.android.use_cases.account;

import com.jalmevel.android.database.managers.TNAccountManager;
import com.jalmevel.android.repositories.legacy.AccountRepository;
import com.jalmevel.android.repositories.legacy.CountryRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetUserCountryUseCase_Factory implements Factory<GetUserCountryUseCase> {
  /**
   * Held as a provider rather than a value, so the repository is only looked up when get() runs,
   * not when the factory is built.
   */
  private final Provider<CountryRepository> countryRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<TNAccountManager> accountManagerProvider;

  public GetUserCountryUseCase_Factory(Provider<CountryRepository> countryRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<TNAccountManager> accountManagerProvider) {
    this.countryRepositoryProvider = countryRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.accountManagerProvider = accountManagerProvider;
  }

  @Override
  public GetUserCountryUseCase get() {
    // Java evaluates arguments left to right, so the providers are asked in constructor order:
    // country, account, then account manager. A null provider fails here with
    // NullPointerException, not when it is stored.
    return newInstance(countryRepositoryProvider.get(), accountRepositoryProvider.get(), accountManagerProvider.get());
  }

  public static GetUserCountryUseCase_Factory create(
      Provider<CountryRepository> countryRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<TNAccountManager> accountManagerProvider) {
    return new GetUserCountryUseCase_Factory(countryRepositoryProvider, accountRepositoryProvider, accountManagerProvider);
  }

  public static GetUserCountryUseCase newInstance(CountryRepository countryRepository,
      AccountRepository accountRepository, TNAccountManager accountManager) {
    return new GetUserCountryUseCase(countryRepository, accountRepository, accountManager);
  }
}
