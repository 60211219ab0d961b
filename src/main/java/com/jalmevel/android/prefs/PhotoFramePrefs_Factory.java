/*
 * Dagger factory for PhotoFramePrefs, whose @Inject constructor takes the Rx2SharedPreferences
 * wrapper first and the plain SharedPreferences second. The two provider fields keep that order
 * through get() and newInstance(). Neither input carries a qualifier, and no scope is recorded.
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
public final class PhotoFramePrefs_Factory implements Factory<PhotoFramePrefs> {
  private final Provider<Rx2SharedPreferences> rxPrefsV2Provider;

  private final Provider<SharedPreferences> prefsProvider;

  public PhotoFramePrefs_Factory(Provider<Rx2SharedPreferences> rxPrefsV2Provider,
      Provider<SharedPreferences> prefsProvider) {
    this.rxPrefsV2Provider = rxPrefsV2Provider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public PhotoFramePrefs get() {
    // Every call resolves both providers and builds a new PhotoFramePrefs; the counts live only in
    // the preference storage the instance reads, not in the instance itself.
    return newInstance(rxPrefsV2Provider.get(), prefsProvider.get());
  }

  public static PhotoFramePrefs_Factory create(Provider<Rx2SharedPreferences> rxPrefsV2Provider,
      Provider<SharedPreferences> prefsProvider) {
    return new PhotoFramePrefs_Factory(rxPrefsV2Provider, prefsProvider);
  }

  public static PhotoFramePrefs newInstance(Rx2SharedPreferences rxPrefsV2,
      SharedPreferences prefs) {
    return new PhotoFramePrefs(rxPrefsV2, prefs);
  }
}
