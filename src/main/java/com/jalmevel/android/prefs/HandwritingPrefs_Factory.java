/*
 * Dagger factory for HandwritingPrefs with two inputs: the Rx2SharedPreferences wrapper and the
 * plain SharedPreferences. Neither is qualified, and no scope is recorded. create() keeps the two
 * providers; get() resolves them and forwards the results to newInstance(), which calls the
 * HandwritingPrefs constructor directly.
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
public final class HandwritingPrefs_Factory implements Factory<HandwritingPrefs> {
  private final Provider<Rx2SharedPreferences> rxPrefsV2Provider;

  private final Provider<SharedPreferences> prefsProvider;

  public HandwritingPrefs_Factory(Provider<Rx2SharedPreferences> rxPrefsV2Provider,
      Provider<SharedPreferences> prefsProvider) {
    this.rxPrefsV2Provider = rxPrefsV2Provider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public HandwritingPrefs get() {
    // The providers are queried afresh on each call, so repeated get() calls return distinct
    // HandwritingPrefs objects built from whatever the providers currently supply.
    return newInstance(rxPrefsV2Provider.get(), prefsProvider.get());
  }

  public static HandwritingPrefs_Factory create(Provider<Rx2SharedPreferences> rxPrefsV2Provider,
      Provider<SharedPreferences> prefsProvider) {
    return new HandwritingPrefs_Factory(rxPrefsV2Provider, prefsProvider);
  }

  public static HandwritingPrefs newInstance(Rx2SharedPreferences rxPrefsV2,
      SharedPreferences prefs) {
    return new HandwritingPrefs(rxPrefsV2, prefs);
  }
}
