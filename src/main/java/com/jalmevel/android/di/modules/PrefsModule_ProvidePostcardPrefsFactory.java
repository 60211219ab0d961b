/*
 * Supplies PostcardPrefs to the dependency graph; every get() calls providePostcardPrefs on the
 * stored PrefsModule, and whether one instance is shared depends on the module.
 */
package com.jalmevel.android.di.modules;

import com.jalmevel.android.prefs.PostcardPrefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PrefsModule_ProvidePostcardPrefsFactory implements Factory<PostcardPrefs> {
  private final PrefsModule module;

  public PrefsModule_ProvidePostcardPrefsFactory(PrefsModule module) {
    this.module = module;
  }

  @Override
  public PostcardPrefs get() {
    return providePostcardPrefs(module);
  }

  public static PrefsModule_ProvidePostcardPrefsFactory create(PrefsModule module) {
    return new PrefsModule_ProvidePostcardPrefsFactory(module);
  }

  /**
   * Needs only the module instance; a null result becomes a NullPointerException with the message
   * below instead of reaching a consumer.
   */
  public static PostcardPrefs providePostcardPrefs(PrefsModule instance) {
    return Preconditions.checkNotNull(
        instance.providePostcardPrefs(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
