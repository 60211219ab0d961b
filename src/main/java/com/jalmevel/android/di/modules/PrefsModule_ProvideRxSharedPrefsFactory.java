/*
 * Wraps a SharedPreferences in an Rx2SharedPreferences through PrefsModule.provideRxSharedPrefs,
 * with Singleton scope recorded. The SharedPreferences arrives through a Provider read on each
 * get(). This binding therefore needs the SharedPreferences binding to be resolvable when the
 * object is requested, not when the factory is built.
 */
package com.jalmevel.android.di.modules;

import android.content.SharedPreferences;

import com.melvelio.rx.preferences.rx2.Rx2SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class PrefsModule_ProvideRxSharedPrefsFactory implements Factory<Rx2SharedPreferences> {
  private final PrefsModule module;

  private final Provider<SharedPreferences> prefsProvider;

  public PrefsModule_ProvideRxSharedPrefsFactory(PrefsModule module,
      Provider<SharedPreferences> prefsProvider) {
    this.module = module;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public Rx2SharedPreferences get() {
    // The preferences are fetched before the module method runs, so a failure there stops the call
    // before any wrapper is made.
    return provideRxSharedPrefs(module, prefsProvider.get());
  }

  public static PrefsModule_ProvideRxSharedPrefsFactory create(PrefsModule module,
      Provider<SharedPreferences> prefsProvider) {
    return new PrefsModule_ProvideRxSharedPrefsFactory(module, prefsProvider);
  }

  public static Rx2SharedPreferences provideRxSharedPrefs(PrefsModule instance,
      SharedPreferences prefs) {
    return Preconditions.checkNotNullFromProvides(instance.provideRxSharedPrefs(prefs));
  }
}
