/*
 * Supplies CheckoutPrefs to the dependency graph; get() passes the stored PrefsModule to the
 * static helper below, so whether instances are shared is up to the module.
 */
package com.jalmevel.android.di.modules;

import com.jalmevel.android.prefs.CheckoutPrefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PrefsModule_ProvideCheckoutPrefsFactory implements Factory<CheckoutPrefs> {
  private final PrefsModule module;

  public PrefsModule_ProvideCheckoutPrefsFactory(PrefsModule module) {
    this.module = module;
  }

  @Override
  public CheckoutPrefs get() {
    return provideCheckoutPrefs(module);
  }

  public static PrefsModule_ProvideCheckoutPrefsFactory create(PrefsModule module) {
    return new PrefsModule_ProvideCheckoutPrefsFactory(module);
  }

  /**
   * Callable without building a factory; checkNotNull turns a null from the module into a
   * NullPointerException with this message instead of passing it on.
   */
  public static CheckoutPrefs provideCheckoutPrefs(PrefsModule instance) {
    return Preconditions.checkNotNull(
        instance.provideCheckoutPrefs(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
