/*
 * Supplies AccountPrefs to the dependency graph: each get() calls provideAccountPrefs on the
 * stored PrefsModule, and nothing is cached, so each call yields the module's current result.
 */
package com.jalmevel.android.di.modules;

import com.jalmevel.android.prefs.AccountPrefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PrefsModule_ProvideAccountPrefsFactory implements Factory<AccountPrefs> {
  private final PrefsModule module;

  public PrefsModule_ProvideAccountPrefsFactory(PrefsModule module) {
    this.module = module;
  }

  @Override
  public AccountPrefs get() {
    return provideAccountPrefs(module);
  }

  public static PrefsModule_ProvideAccountPrefsFactory create(PrefsModule module) {
    return new PrefsModule_ProvideAccountPrefsFactory(module);
  }

  /**
   * Static entry that needs only the module; a null return becomes a NullPointerException carrying
   * this message rather than a silent null.
   */
  public static AccountPrefs provideAccountPrefs(PrefsModule instance) {
    return Preconditions.checkNotNull(
        instance.provideAccountPrefs(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
