/*
 * Supplies HandwritingPrefs to the dependency graph by forwarding each get() to
 * provideHandwritingPrefs on the stored PrefsModule; the factory keeps no result, so each call
 * asks the module again.
 */
package com.jalmevel.android.di.modules;

import com.jalmevel.android.prefs.HandwritingPrefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PrefsModule_ProvideHandwritingPrefsFactory implements Factory<HandwritingPrefs> {
  private final PrefsModule module;

  public PrefsModule_ProvideHandwritingPrefsFactory(PrefsModule module) {
    this.module = module;
  }

  @Override
  public HandwritingPrefs get() {
    return provideHandwritingPrefs(module);
  }

  public static PrefsModule_ProvideHandwritingPrefsFactory create(PrefsModule module) {
    return new PrefsModule_ProvideHandwritingPrefsFactory(module);
  }

  /**
   * Static helper needing only the module; when the module returns null, checkNotNull throws a
   * NullPointerException with the message below instead of returning it.
   */
  public static HandwritingPrefs provideHandwritingPrefs(PrefsModule instance) {
    return Preconditions.checkNotNull(
        instance.provideHandwritingPrefs(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
