/*
 * Dagger Factory for CountryRepository. Each call to get() asks the AccountPrefs provider for a
 * value and hands it to newInstance, which calls the injected constructor. create only wraps the
 * provider, and the factory keeps no instance of its own.
 */
package com.jalmevel.android.repositories.legacy;

import com.jalmevel.android.prefs.AccountPrefs;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CountryRepository_Factory implements Factory<CountryRepository> {
  private final Provider<AccountPrefs> prefsProvider;

  public CountryRepository_Factory(Provider<AccountPrefs> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  @Override
  public CountryRepository get() {
    return newInstance(prefsProvider.get());
  }

  public static CountryRepository_Factory create(Provider<AccountPrefs> prefsProvider) {
    return new CountryRepository_Factory(prefsProvider);
  }

  public static CountryRepository newInstance(AccountPrefs prefs) {
    return new CountryRepository(prefs);
  }
}
