/*
 * Dagger factory for IllustrationsPrefs, wired to its @Inject constructor. create() captures
 * providers for the Rx2SharedPreferences wrapper and the plain SharedPreferences, and get()
 * resolves them and passes them in that constructor's parameter order.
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
public final class IllustrationsPrefs_Factory implements Factory<IllustrationsPrefs> {
  private final Provider<Rx2SharedPreferences> rxPrefsV2Provider;

  private final Provider<SharedPreferences> prefsProvider;

  public IllustrationsPrefs_Factory(Provider<Rx2SharedPreferences> rxPrefsV2Provider,
      Provider<SharedPreferences> prefsProvider) {
    this.rxPrefsV2Provider = rxPrefsV2Provider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public IllustrationsPrefs get() {
    // A new IllustrationsPrefs is built on each call; since the class holds no values of its own
    // and reads everything through the wrapper it is given, separate instances do not each carry
    // their own copy of the settings.
    return newInstance(rxPrefsV2Provider.get(), prefsProvider.get());
  }

  public static IllustrationsPrefs_Factory create(
      Provider<Rx2SharedPreferences> rxPrefsV2Provider,
      Provider<SharedPreferences> prefsProvider) {
    return new IllustrationsPrefs_Factory(rxPrefsV2Provider, prefsProvider);
  }

  public static IllustrationsPrefs newInstance(Rx2SharedPreferences rxPrefsV2,
      SharedPreferences prefs) {
    return new IllustrationsPrefs(rxPrefsV2, prefs);
  }
}
