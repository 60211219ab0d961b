/*
 * Dagger factory for PaymentPrefs. It holds providers for the Rx2SharedPreferences wrapper and the
 * plain SharedPreferences, and its empty QualifierMetadata and ScopeMetadata record that neither
 * input is qualified and that the binding is unscoped.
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
public final class PaymentPrefs_Factory implements Factory<PaymentPrefs> {
  private final Provider<Rx2SharedPreferences> rxPrefsV2Provider;

  private final Provider<SharedPreferences> prefsProvider;

  public PaymentPrefs_Factory(Provider<Rx2SharedPreferences> rxPrefsV2Provider,
      Provider<SharedPreferences> prefsProvider) {
    this.rxPrefsV2Provider = rxPrefsV2Provider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public PaymentPrefs get() {
    // The wrapper is resolved before the plain preferences, matching the parameter order of
    // newInstance(), and every call produces a fresh PaymentPrefs.
    return newInstance(rxPrefsV2Provider.get(), prefsProvider.get());
  }

  public static PaymentPrefs_Factory create(Provider<Rx2SharedPreferences> rxPrefsV2Provider,
      Provider<SharedPreferences> prefsProvider) {
    return new PaymentPrefs_Factory(rxPrefsV2Provider, prefsProvider);
  }

  public static PaymentPrefs newInstance(Rx2SharedPreferences rxPrefsV2, SharedPreferences prefs) {
    return new PaymentPrefs(rxPrefsV2, prefs);
  }
}
