/*
 * Dagger Factory for AddressPrefs that needs only a provider of the Rx2SharedPreferences wrapper.
 */
package com.jalmevel.android.prefs;

import com.melvelio.rx.preferences.rx2.Rx2SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AddressPrefs_Factory implements Factory<AddressPrefs> {
  private final Provider<Rx2SharedPreferences> rxPrefsV2Provider;

  public AddressPrefs_Factory(Provider<Rx2SharedPreferences> rxPrefsV2Provider) {
    this.rxPrefsV2Provider = rxPrefsV2Provider;
  }

  @Override
  public AddressPrefs get() {
    // Each get() asks the provider again and builds a fresh AddressPrefs through newInstance,
    // keeping no instance of its own.
    return newInstance(rxPrefsV2Provider.get());
  }

  public static AddressPrefs_Factory create(Provider<Rx2SharedPreferences> rxPrefsV2Provider) {
    return new AddressPrefs_Factory(rxPrefsV2Provider);
  }

  /**
   * Builds AddressPrefs straight from a wrapper, for callers that already hold one rather than a
   * provider.
   */
  public static AddressPrefs newInstance(Rx2SharedPreferences rxPrefsV2) {
    return new AddressPrefs(rxPrefsV2);
  }
}
