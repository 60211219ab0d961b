/*
 * Supplies ProductPrefs to the dependency graph by forwarding each get() to the PrefsModule held
 * since construction, keeping nothing between calls.
 */
package com.jalmevel.android.di.modules;

import com.jalmevel.android.prefs.ProductPrefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PrefsModule_ProvideProductPrefsFactory implements Factory<ProductPrefs> {
  private final PrefsModule module;

  public PrefsModule_ProvideProductPrefsFactory(PrefsModule module) {
    this.module = module;
  }

  @Override
  public ProductPrefs get() {
    return provideProductPrefs(module);
  }

  public static PrefsModule_ProvideProductPrefsFactory create(PrefsModule module) {
    return new PrefsModule_ProvideProductPrefsFactory(module);
  }

  /**
   * Returns the module's value when non-null; otherwise checkNotNull throws a NullPointerException
   * carrying this message at the point of creation.
   */
  public static ProductPrefs provideProductPrefs(PrefsModule instance) {
    return Preconditions.checkNotNull(
        instance.provideProductPrefs(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
