/*
 * Dagger factory that supplies MembershipPrefs, built from an Rx2SharedPreferences wrapper and a
 * plain SharedPreferences instance taken from two providers. The static create() makes the factory
 * from providers, while newInstance() accepts already resolved values and skips the providers
 * entirely.
 */
package com.jalmevel.android.prefs;

import android.content.SharedPreferences;

import com.melvelio.rx.preferences.rx2.Rx2SharedPreferences;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class MembershipPrefs_Factory implements Factory<MembershipPrefs> {
  private final Provider<Rx2SharedPreferences> rxPrefsV2Provider;

  private final Provider<SharedPreferences> prefsProvider;

  public MembershipPrefs_Factory(Provider<Rx2SharedPreferences> rxPrefsV2Provider,
      Provider<SharedPreferences> prefsProvider) {
    this.rxPrefsV2Provider = rxPrefsV2Provider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public MembershipPrefs get() {
    // No instance is cached: each call resolves both providers in constructor order and builds a
    // new MembershipPrefs.
    return newInstance(rxPrefsV2Provider.get(), prefsProvider.get());
  }

  public static MembershipPrefs_Factory create(Provider<Rx2SharedPreferences> rxPrefsV2Provider,
      Provider<SharedPreferences> prefsProvider) {
    return new MembershipPrefs_Factory(rxPrefsV2Provider, prefsProvider);
  }

  public static MembershipPrefs newInstance(Rx2SharedPreferences rxPrefsV2,
      SharedPreferences prefs) {
    return new MembershipPrefs(rxPrefsV2, prefs);
  }
}
