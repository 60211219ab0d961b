/*
 * Dagger factory for OrderPrefs, whose constructor needs only the Rx2SharedPreferences wrapper;
 * the binding has no qualifier and no scope.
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
public final class OrderPrefs_Factory implements Factory<OrderPrefs> {
  private final Provider<Rx2SharedPreferences> rxPrefsV2Provider;

  public OrderPrefs_Factory(Provider<Rx2SharedPreferences> rxPrefsV2Provider) {
    this.rxPrefsV2Provider = rxPrefsV2Provider;
  }

  @Override
  public OrderPrefs get() {
    // The provider is resolved and a new OrderPrefs constructed each time get() runs;
    // newInstance() does the same from a wrapper the caller already has.
    return newInstance(rxPrefsV2Provider.get());
  }

  public static OrderPrefs_Factory create(Provider<Rx2SharedPreferences> rxPrefsV2Provider) {
    return new OrderPrefs_Factory(rxPrefsV2Provider);
  }

  public static OrderPrefs newInstance(Rx2SharedPreferences rxPrefsV2) {
    return new OrderPrefs(rxPrefsV2);
  }
}
