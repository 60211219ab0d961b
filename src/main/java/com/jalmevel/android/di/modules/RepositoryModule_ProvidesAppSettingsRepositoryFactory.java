/*
 * Builds an AppSettingsRepository from the app-settings HTTP client, the membership prefs and the
 * account prefs. These are pulled from their providers only when get runs and are passed to the
 * module's providesAppSettingsRepository. Every get call resolves all three again and calls the
 * module anew, so this factory keeps no instance of its own. The static method turns a null from
 * the module into a NullPointerException.
 */
package com.jalmevel.android.di.modules;

import com.jalmevel.android.modules.network.http.AppSettingsHttp;
import com.jalmevel.android.prefs.AccountPrefs;
import com.jalmevel.android.prefs.MembershipPrefs;
import com.jalmevel.android.repositories.AppSettingsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvidesAppSettingsRepositoryFactory implements Factory<AppSettingsRepository> {
  private final RepositoryModule module;

  private final Provider<AppSettingsHttp> appSettingsApiProvider;

  private final Provider<MembershipPrefs> membershipPrefsProvider;

  private final Provider<AccountPrefs> accountPrefsProvider;

  public RepositoryModule_ProvidesAppSettingsRepositoryFactory(
      RepositoryModule module, 
      Provider<AppSettingsHttp> appSettingsApiProvider, 
      Provider<MembershipPrefs> membershipPrefsProvider, 
      Provider<AccountPrefs> accountPrefsProvider) {
    this.module = module;
    this.appSettingsApiProvider = appSettingsApiProvider;
    this.membershipPrefsProvider = membershipPrefsProvider;
    this.accountPrefsProvider = accountPrefsProvider;
  }

  @Override
  public AppSettingsRepository get() {
    // The providers are asked in this order: HTTP client, membership prefs, account prefs. If one
    // throws, the later ones are not asked and no repository is built.
    return providesAppSettingsRepository(module, appSettingsApiProvider.get(), membershipPrefsProvider.get(), accountPrefsProvider.get());
  }

  public static RepositoryModule_ProvidesAppSettingsRepositoryFactory create(
      RepositoryModule module, 
      Provider<AppSettingsHttp> appSettingsApiProvider, 
      Provider<MembershipPrefs> membershipPrefsProvider, 
      Provider<AccountPrefs> accountPrefsProvider) {
    return new RepositoryModule_ProvidesAppSettingsRepositoryFactory(module, appSettingsApiProvider, membershipPrefsProvider, accountPrefsProvider);
  }

  public static AppSettingsRepository providesAppSettingsRepository(
      RepositoryModule instance, AppSettingsHttp appSettingsApi, MembershipPrefs membershipPrefs, AccountPrefs accountPrefs) {
    // A null result from the module makes checkNotNull throw with this message.
    return Preconditions.checkNotNull(instance.providesAppSettingsRepository(appSettingsApi, membershipPrefs, accountPrefs), "Cannot return null from a non-@Nullable @Provides method");
  }
}
