/*
 * Supplies StringTranslationPrefs to the dependency graph; every get() calls
 * provideStringTranslationPrefs on the PrefsModule stored at construction, with no caching here,
 * so every call yields what the module returns at that moment.
 */
package com.jalmevel.android.di.modules;

import com.jalmevel.android.prefs.StringTranslationPrefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PrefsModule_ProvideStringTranslationPrefsFactory
    implements Factory<StringTranslationPrefs> {
  private final PrefsModule module;

  public PrefsModule_ProvideStringTranslationPrefsFactory(PrefsModule module) {
    this.module = module;
  }

  @Override
  public StringTranslationPrefs get() {
    return provideStringTranslationPrefs(module);
  }

  public static PrefsModule_ProvideStringTranslationPrefsFactory create(PrefsModule module) {
    return new PrefsModule_ProvideStringTranslationPrefsFactory(module);
  }

  /**
   * Callable with only a module; checkNotNull throws a NullPointerException with the message below
   * when the module returns null, so a null never reaches a field that expects
   * StringTranslationPrefs.
   */
  public static StringTranslationPrefs provideStringTranslationPrefs(PrefsModule instance) {
    return Preconditions.checkNotNull(
        instance.provideStringTranslationPrefs(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
