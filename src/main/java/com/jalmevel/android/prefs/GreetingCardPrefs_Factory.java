/*
 * Dagger factory for GreetingCardPrefs, taking an Rx2SharedPreferences wrapper and a plain
 * SharedPreferences through two providers; neither input is qualified and the binding is unscoped.
 * The second provider is named sharedPrefsProvider after the constructor parameter sharedPrefs.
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
public final class GreetingCardPrefs_Factory implements Factory<GreetingCardPrefs> {
  private final Provider<Rx2SharedPreferences> rxPrefsV2Provider;

  private final Provider<SharedPreferences> sharedPrefsProvider;

  public GreetingCardPrefs_Factory(Provider<Rx2SharedPreferences> rxPrefsV2Provider,
      Provider<SharedPreferences> sharedPrefsProvider) {
    this.rxPrefsV2Provider = rxPrefsV2Provider;
    this.sharedPrefsProvider = sharedPrefsProvider;
  }

  @Override
  public GreetingCardPrefs get() {
    // Resolves the wrapper first and then the plain preferences, matching the newInstance()
    // parameter order, and builds a new GreetingCardPrefs on every call with nothing cached
    // between calls.
    return newInstance(rxPrefsV2Provider.get(), sharedPrefsProvider.get());
  }

  public static GreetingCardPrefs_Factory create(Provider<Rx2SharedPreferences> rxPrefsV2Provider,
      Provider<SharedPreferences> sharedPrefsProvider) {
    return new GreetingCardPrefs_Factory(rxPrefsV2Provider, sharedPrefsProvider);
  }

  public static GreetingCardPrefs newInstance(Rx2SharedPreferences rxPrefsV2,
      SharedPreferences sharedPrefs) {
    return new GreetingCardPrefs(rxPrefsV2, sharedPrefs);
  }
}
