/*
 * Builds AppsFlyerInitializer objects for Dagger from an AccountRepository and a DeviceRepository,
 * each obtained from its own Provider. The factory keeps only the providers, so which repository
 * instance arrives depends on how each provider is scoped.
 */
package com.jalmevel.android.di.appInitializer;

import com.jalmevel.android.repositories.DeviceRepository;
import com.jalmevel.android.repositories.legacy.AccountRepository;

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
public final class AppsFlyerInitializer_Factory implements Factory<AppsFlyerInitializer> {
  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<DeviceRepository> deviceRepositoryProvider;

  public AppsFlyerInitializer_Factory(Provider<AccountRepository> accountRepositoryProvider,
      Provider<DeviceRepository> deviceRepositoryProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
  }

  @Override
  public AppsFlyerInitializer get() {
    // Asks each provider anew on every call, account first, then device, and passes the results
    // straight to newInstance.
    return newInstance(accountRepositoryProvider.get(), deviceRepositoryProvider.get());
  }

  public static AppsFlyerInitializer_Factory create(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<DeviceRepository> deviceRepositoryProvider) {
    // Returns a new factory on each call rather than a shared one, since it wraps the providers
    // passed in.
    return new AppsFlyerInitializer_Factory(accountRepositoryProvider, deviceRepositoryProvider);
  }

  public static AppsFlyerInitializer newInstance(AccountRepository accountRepository,
      DeviceRepository deviceRepository) {
    return new AppsFlyerInitializer(accountRepository, deviceRepository);
  }
}
