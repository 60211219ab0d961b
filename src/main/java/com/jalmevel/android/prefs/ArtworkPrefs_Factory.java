/*
 * Dagger factory that builds ArtworkPrefs from an Rx2SharedPreferences wrapper and a Context. The
 * QualifierMetadata marks that Context as the binding under Hilt's ApplicationContext qualifier.
 * create() wraps the two providers in a factory, and get() resolves them and passes the values on
 * to newInstance().
 */
package com.jalmevel.android.prefs;

import android.content.Context;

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
public final class ArtworkPrefs_Factory implements Factory<ArtworkPrefs> {
  private final Provider<Rx2SharedPreferences> rxPrefsV2Provider;

  private final Provider<Context> contextProvider;

  public ArtworkPrefs_Factory(Provider<Rx2SharedPreferences> rxPrefsV2Provider,
      Provider<Context> contextProvider) {
    this.rxPrefsV2Provider = rxPrefsV2Provider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ArtworkPrefs get() {
    // Both providers are asked again on every call, and a new ArtworkPrefs is built each time,
    // because this factory records no scope and keeps no instance.
    return newInstance(rxPrefsV2Provider.get(), contextProvider.get());
  }

  public static ArtworkPrefs_Factory create(Provider<Rx2SharedPreferences> rxPrefsV2Provider,
      Provider<Context> contextProvider) {
    return new ArtworkPrefs_Factory(rxPrefsV2Provider, contextProvider);
  }

  public static ArtworkPrefs newInstance(Rx2SharedPreferences rxPrefsV2, Context context) {
    return new ArtworkPrefs(rxPrefsV2, context);
  }
}
