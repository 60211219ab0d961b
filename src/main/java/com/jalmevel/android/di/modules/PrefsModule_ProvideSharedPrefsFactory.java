/*
 * Obtains SharedPreferences from PrefsModule.provideSharedPrefs, passing the Context qualified as
 * ApplicationContext, and records Singleton scope. It supplies the same type, SharedPreferences,
 * that PrefsModule_ProvideRxSharedPrefsFactory reads through its Provider.
 */
package com.jalmevel.android.di.modules;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class PrefsModule_ProvideSharedPrefsFactory implements Factory<SharedPreferences> {
  private final PrefsModule module;

  private final Provider<Context> contextProvider;

  public PrefsModule_ProvideSharedPrefsFactory(PrefsModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // The Context is read from its Provider on each call, so nothing is captured at construction
    // except the Provider itself.
    return provideSharedPrefs(module, contextProvider.get());
  }

  public static PrefsModule_ProvideSharedPrefsFactory create(PrefsModule module,
      Provider<Context> contextProvider) {
    return new PrefsModule_ProvideSharedPrefsFactory(module, contextProvider);
  }

  public static SharedPreferences provideSharedPrefs(PrefsModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideSharedPrefs(context));
  }
}
