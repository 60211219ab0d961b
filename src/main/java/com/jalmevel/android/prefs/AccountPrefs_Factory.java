/*
 * Dagger Factory that builds AccountPrefs from two providers, one for the Rx2SharedPreferences
 * wrapper and one for the raw SharedPreferences.
 */
package com.jalmevel.android.prefs;

import android.content.SharedPreferences;

import com.melvelio.rx.preferences.rx2.Rx2SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AccountPrefs_Factory implements Factory<AccountPrefs> {
  private final Provider<Rx2SharedPreferences> rxPrefsV2Provider;

  private final Provider<SharedPreferences> prefsProvider;

  public AccountPrefs_Factory(Provider<Rx2SharedPreferences> rxPrefsV2Provider,
      Provider<SharedPreferences> prefsProvider) {
    this.rxPrefsV2Provider = rxPrefsV2Provider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public AccountPrefs get() {
    // Calls both providers on each get() and returns a new AccountPrefs every time, as this class
    // holds no instance of its own.
    return newInstance(rxPrefsV2Provider.get(), prefsProvider.get());
  }

  public static AccountPrefs_Factory create(Provider<Rx2SharedPreferences> rxPrefsV2Provider,
      Provider<SharedPreferences> prefsProvider) {
    return new AccountPrefs_Factory(rxPrefsV2Provider, prefsProvider);
  }

  /**
   * Passes the wrapper first and the raw preferences second, the order the AccountPrefs
   * constructor declares.
   */
  public static AccountPrefs newInstance(Rx2SharedPreferences rxPrefsV2,
      SharedPreferences prefs) {
    return new AccountPrefs(rxPrefsV2, prefs);
  }
}
