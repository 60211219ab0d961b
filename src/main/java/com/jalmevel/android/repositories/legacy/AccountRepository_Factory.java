/*
 * Supplies AccountRepository objects for Dagger from eleven providers, one per constructor
 * argument. get() resolves every provider and passes the values in a fixed order to newInstance,
 * which calls the constructor directly, while create builds the factory from the same providers.
 * No qualifier is listed, so each dependency is bound by its type alone. The factory stores only
 * providers, never a repository, and the Singleton scope metadata leaves any caching of the result
 * to the component that owns it.
 */
package com.jalmevel.android.repositories.legacy;

import com.jalmevel.android.database.managers.TNAccountManager;
import com.jalmevel.android.modules.network.http.UserHttp;
import com.jalmevel.android.modules.network.prefs.TokenPrefs;
import com.jalmevel.android.network.managers.GooglePhotosHttp;
import com.jalmevel.android.prefs.AccountPrefs;
import com.jalmevel.android.repositories.DeviceRepository;
import com.jalmevel.android.repositories.mapper.AccountDataToApiUserMapper;
import com.jalmevel.android.repositories.mapper.ApiCreditLogToCreditLogMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AccountRepository_Factory implements Factory<AccountRepository> {
  // Each provider is held, not resolved, so a dependency is asked for only when get() runs, not
  // when the factory is built.
  private final Provider<TNAccountManager> accountManagerProvider;

  private final Provider<CountryRepository> countryRepositoryProvider;

  private final Provider<GooglePhotosHttp> googlePhotosHttpProvider;

  private final Provider<DeviceRepository> deviceRepositoryProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private final Provider<PromotionsRepository> promotionsRepositoryProvider;

  private final Provider<UserHttp> userHttpProvider;

  private final Provider<AccountDataToApiUserMapper> accountDataToApiUserMapperProvider;

  private final Provider<ApiCreditLogToCreditLogMapper> apiCreditLogToCreditLogMapperProvider;

  private final Provider<AccountPrefs> accountPrefsProvider;

  private final Provider<TokenPrefs> tokenPrefsProvider;

  // Stores the providers as given with no null check, so a null provider fails only later, when
  // get() dereferences it.
  public AccountRepository_Factory(Provider<TNAccountManager> accountManagerProvider,
      Provider<CountryRepository> countryRepositoryProvider,
      Provider<GooglePhotosHttp> googlePhotosHttpProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<PromotionsRepository> promotionsRepositoryProvider,
      Provider<UserHttp> userHttpProvider,
      Provider<AccountDataToApiUserMapper> accountDataToApiUserMapperProvider,
      Provider<ApiCreditLogToCreditLogMapper> apiCreditLogToCreditLogMapperProvider,
      Provider<AccountPrefs> accountPrefsProvider, Provider<TokenPrefs> tokenPrefsProvider) {
    this.accountManagerProvider = accountManagerProvider;
    this.countryRepositoryProvider = countryRepositoryProvider;
    this.googlePhotosHttpProvider = googlePhotosHttpProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.promotionsRepositoryProvider = promotionsRepositoryProvider;
    this.userHttpProvider = userHttpProvider;
    this.accountDataToApiUserMapperProvider = accountDataToApiUserMapperProvider;
    this.apiCreditLogToCreditLogMapperProvider = apiCreditLogToCreditLogMapperProvider;
    this.accountPrefsProvider = accountPrefsProvider;
    this.tokenPrefsProvider = tokenPrefsProvider;
  }

  // Factory is a Provider, so the component calls this whenever it needs an AccountRepository.
  @Override
  public AccountRepository get() {
    // The providers are asked in declaration order, and if any one throws, the later ones are not
    // asked and no repository is built. Each call builds a new AccountRepository from freshly
    // resolved values.
    return newInstance(accountManagerProvider.get(), countryRepositoryProvider.get(), googlePhotosHttpProvider.get(), deviceRepositoryProvider.get(), analyticsRepositoryProvider.get(), promotionsRepositoryProvider.get(), userHttpProvider.get(), accountDataToApiUserMapperProvider.get(), apiCreditLogToCreditLogMapperProvider.get(), accountPrefsProvider.get(), tokenPrefsProvider.get());
  }

  // Returns a new factory on each call and does not reuse an earlier one.
  public static AccountRepository_Factory create(Provider<TNAccountManager> accountManagerProvider,
      Provider<CountryRepository> countryRepositoryProvider,
      Provider<GooglePhotosHttp> googlePhotosHttpProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<PromotionsRepository> promotionsRepositoryProvider,
      Provider<UserHttp> userHttpProvider,
      Provider<AccountDataToApiUserMapper> accountDataToApiUserMapperProvider,
      Provider<ApiCreditLogToCreditLogMapper> apiCreditLogToCreditLogMapperProvider,
      Provider<AccountPrefs> accountPrefsProvider, Provider<TokenPrefs> tokenPrefsProvider) {
    return new AccountRepository_Factory(accountManagerProvider, countryRepositoryProvider, googlePhotosHttpProvider, deviceRepositoryProvider, analyticsRepositoryProvider, promotionsRepositoryProvider, userHttpProvider, accountDataToApiUserMapperProvider, apiCreditLogToCreditLogMapperProvider, accountPrefsProvider, tokenPrefsProvider);
  }

  // Calls the AccountRepository constructor with the given values unchanged and in the same order,
  // so other code can build one without providers. Any change to that constructor's parameters
  // must be mirrored here, in get() and in create.
  public static AccountRepository newInstance(TNAccountManager accountManager,
      CountryRepository countryRepository, GooglePhotosHttp googlePhotosHttp,
      DeviceRepository deviceRepository, AnalyticsRepository analyticsRepository,
      PromotionsRepository promotionsRepository, UserHttp userHttp,
      AccountDataToApiUserMapper accountDataToApiUserMapper,
      ApiCreditLogToCreditLogMapper apiCreditLogToCreditLogMapper, AccountPrefs accountPrefs,
      TokenPrefs tokenPrefs) {
    return new AccountRepository(accountManager, countryRepository, googlePhotosHttp, deviceRepository, analyticsRepository, promotionsRepository, userHttp, accountDataToApiUserMapper, apiCreditLogToCreditLogMapper, accountPrefs, tokenPrefs);
  }
}
