/*
 * Supplies ThemePrefs to the dependency graph by delegating each get() to provideThemePrefs on the
 * stored PrefsModule, keeping no instance between calls.
 */
package com.jalmevel.android.di.modules;

import com.jalmevel.android.prefs.ThemePrefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PrefsModule_ProvideThemePrefsFactory implements Factory<ThemePrefs> {
  private final PrefsModule module;

  public PrefsModule_ProvideThemePrefsFactory(PrefsModule module) {
    this.module = module;
  }

  @Override
  public ThemePrefs get() {
    return provideThemePrefs(module);
  }

  public static PrefsModule_ProvideThemePrefsFactory create(PrefsModule module) {
    return new PrefsModule_ProvideThemePrefsFactory(module);
  }

  /**
   * A null from the module fails here with a NullPointerException carrying this message rather
   * than being passed onward to consumers.
   */
  public static ThemePrefs provideThemePrefs(PrefsModule instance) {
    return Preconditions.checkNotNull(
        instance.provideThemePrefs(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
