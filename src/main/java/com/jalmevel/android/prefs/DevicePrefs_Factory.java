/*
 * Dagger factory for DevicePrefs, whose constructor takes three inputs: the Rx2SharedPreferences
 * wrapper, the plain SharedPreferences, and a Context qualified as Hilt's ApplicationContext.
 * create() stores one provider for each input, and get() resolves them in constructor order before
 * calling newInstance().
 */
package com.jalmevel.android.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.melvelio.rx.preferences.rx2.Rx2SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DevicePrefs_Factory implements Factory<DevicePrefs> {
  private final Provider<Rx2SharedPreferences> rxPrefsV2Provider;

  private final Provider<SharedPreferences> prefsProvider;

  private final Provider<Context> contextProvider;

  public DevicePrefs_Factory(Provider<Rx2SharedPreferences> rxPrefsV2Provider,
      Provider<SharedPreferences> prefsProvider, Provider<Context> contextProvider) {
    this.rxPrefsV2Provider = rxPrefsV2Provider;
    this.prefsProvider = prefsProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public DevicePrefs get() {
    // All three providers are queried on every call, so each get() builds a new DevicePrefs from
    // whatever instances the providers return at that moment; the argument order must stay
    // wrapper, plain preferences, then context to match the constructor.
    return newInstance(rxPrefsV2Provider.get(), prefsProvider.get(), contextProvider.get());
  }

  public static DevicePrefs_Factory create(Provider<Rx2SharedPreferences> rxPrefsV2Provider,
      Provider<SharedPreferences> prefsProvider, Provider<Context> contextProvider) {
    return new DevicePrefs_Factory(rxPrefsV2Provider, prefsProvider, contextProvider);
  }

  public static DevicePrefs newInstance(Rx2SharedPreferences rxPrefsV2, SharedPreferences prefs,
      Context context) {
    return new DevicePrefs(rxPrefsV2, prefs, context);
  }
}
