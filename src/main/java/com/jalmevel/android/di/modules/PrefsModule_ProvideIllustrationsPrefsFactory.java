/*
 * Supplies IllustrationsPrefs to the dependency graph: get() hands the PrefsModule stored at
 * construction to the static helper, and no instance is held between calls, so any reuse comes
 * from the module.
 */
package com.jalmevel.android.di.modules;

import com.jalmevel.android.prefs.IllustrationsPrefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PrefsModule_ProvideIllustrationsPrefsFactory
    implements Factory<IllustrationsPrefs> {
  private final PrefsModule module;

  public PrefsModule_ProvideIllustrationsPrefsFactory(PrefsModule module) {
    this.module = module;
  }

  @Override
  public IllustrationsPrefs get() {
    return provideIllustrationsPrefs(module);
  }

  public static PrefsModule_ProvideIllustrationsPrefsFactory create(PrefsModule module) {
    return new PrefsModule_ProvideIllustrationsPrefsFactory(module);
  }

  /**
   * Usable with a module alone; a null result is turned into a NullPointerException whose message
   * states that this provide method may not return null.
   */
  public static IllustrationsPrefs provideIllustrationsPrefs(PrefsModule instance) {
    return Preconditions.checkNotNull(
        instance.provideIllustrationsPrefs(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
