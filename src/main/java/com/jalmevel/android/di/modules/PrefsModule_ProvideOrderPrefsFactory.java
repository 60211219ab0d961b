/*
 * Supplies OrderPrefs to the dependency graph by delegating each get() to the stored PrefsModule,
 * with no instance kept by the factory.
 */
package com.jalmevel.android.di.modules;

import com.jalmevel.android.prefs.OrderPrefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PrefsModule_ProvideOrderPrefsFactory implements Factory<OrderPrefs> {
  private final PrefsModule module;

  public PrefsModule_ProvideOrderPrefsFactory(PrefsModule module) {
    this.module = module;
  }

  @Override
  public OrderPrefs get() {
    return provideOrderPrefs(module);
  }

  public static PrefsModule_ProvideOrderPrefsFactory create(PrefsModule module) {
    return new PrefsModule_ProvideOrderPrefsFactory(module);
  }

  /**
   * Static so it works without a factory; a null from the module makes checkNotNull throw a
   * NullPointerException carrying the message below.
   */
  public static OrderPrefs provideOrderPrefs(PrefsModule instance) {
    return Preconditions.checkNotNull(
        instance.provideOrderPrefs(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
