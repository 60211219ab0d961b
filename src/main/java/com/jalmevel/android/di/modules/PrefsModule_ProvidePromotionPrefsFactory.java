/*
 * Supplies PromotionPrefs to the dependency graph: each get() passes the stored PrefsModule to the
 * static helper, and the factory holds no result of its own.
 */
package com.jalmevel.android.di.modules;

import com.jalmevel.android.prefs.PromotionPrefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PrefsModule_ProvidePromotionPrefsFactory implements Factory<PromotionPrefs> {
  private final PrefsModule module;

  public PrefsModule_ProvidePromotionPrefsFactory(PrefsModule module) {
    this.module = module;
  }

  @Override
  public PromotionPrefs get() {
    return providePromotionPrefs(module);
  }

  public static PrefsModule_ProvidePromotionPrefsFactory create(PrefsModule module) {
    return new PrefsModule_ProvidePromotionPrefsFactory(module);
  }

  public static PromotionPrefs providePromotionPrefs(PrefsModule instance) {
    return Preconditions.checkNotNull(
        instance.providePromotionPrefs(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
