/*
 * Dagger factory for CheckoutPrefs, whose single constructor input is the Rx2SharedPreferences
 * wrapper supplied by its provider; no qualifier or scope is recorded for it.
 */
package com.jalmevel.android.prefs;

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
public final class CheckoutPrefs_Factory implements Factory<CheckoutPrefs> {
  private final Provider<Rx2SharedPreferences> rxPrefsV2Provider;

  public CheckoutPrefs_Factory(Provider<Rx2SharedPreferences> rxPrefsV2Provider) {
    this.rxPrefsV2Provider = rxPrefsV2Provider;
  }

  @Override
  public CheckoutPrefs get() {
    // The provider is resolved on each call and its value handed to newInstance(), so every get()
    // yields a separate CheckoutPrefs object rather than a shared one.
    return newInstance(rxPrefsV2Provider.get());
  }

  public static CheckoutPrefs_Factory create(Provider<Rx2SharedPreferences> rxPrefsV2Provider) {
    return new CheckoutPrefs_Factory(rxPrefsV2Provider);
  }

  public static CheckoutPrefs newInstance(Rx2SharedPreferences rxPrefsV2) {
    return new CheckoutPrefs(rxPrefsV2);
  }
}
