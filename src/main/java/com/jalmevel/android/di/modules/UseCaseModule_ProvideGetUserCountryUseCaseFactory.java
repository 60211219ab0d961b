/*
 * Builds a GetUserCountryUseCase from a CountryRepository, the legacy AccountRepository and a
 * TNAccountManager, passed in that order to UseCaseModule.provideGetUserCountryUseCase. get
 * resolves the three providers on each call and delegates to the static helper, which throws if
 * the module returns null. Unlike the two repositories, the account manager comes from the
 * database managers package.
 */
package com.jalmevel.android.di.modules;

import com.jalmevel.android.database.managers.TNAccountManager;
import com.jalmevel.android.repositories.legacy.AccountRepository;
import com.jalmevel.android.repositories.legacy.CountryRepository;
import com.jalmevel.android.use_cases.account.GetUserCountryUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The empty qualifier list means all three inputs and the result are bound by type alone.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UseCaseModule_ProvideGetUserCountryUseCaseFactory implements Factory<GetUserCountryUseCase> {
  private final UseCaseModule module;

  private final Provider<CountryRepository> countryRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<TNAccountManager> accountManagerProvider;

  public UseCaseModule_ProvideGetUserCountryUseCaseFactory(UseCaseModule module,
      Provider<CountryRepository> countryRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<TNAccountManager> accountManagerProvider) {
    this.module = module;
    this.countryRepositoryProvider = countryRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.accountManagerProvider = accountManagerProvider;
  }

  @Override
  public GetUserCountryUseCase get() {
    // The providers are asked country, account, then account manager. Any exception stops the
    // later ones, and no use case is built.
    return provideGetUserCountryUseCase(module, countryRepositoryProvider.get(), accountRepositoryProvider.get(), accountManagerProvider.get());
  }

  public static UseCaseModule_ProvideGetUserCountryUseCaseFactory create(UseCaseModule module,
      Provider<CountryRepository> countryRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<TNAccountManager> accountManagerProvider) {
    return new UseCaseModule_ProvideGetUserCountryUseCaseFactory(module, countryRepositoryProvider, accountRepositoryProvider, accountManagerProvider);
  }

  public static GetUserCountryUseCase provideGetUserCountryUseCase(UseCaseModule instance,
      CountryRepository countryRepository, AccountRepository accountRepository,
      TNAccountManager accountManager) {
    // checkNotNullFromProvides makes a null module result fail here with a NullPointerException,
    // so injection sites never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideGetUserCountryUseCase(countryRepository, accountRepository, accountManager));
  }
}
