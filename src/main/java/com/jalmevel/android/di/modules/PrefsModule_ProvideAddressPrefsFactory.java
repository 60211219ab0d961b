/*
 * Supplies AddressPrefs to the dependency graph by delegating every get() to the PrefsModule held
 * since construction, keeping no instance between calls.
 */
package com.jalmevel.android.di.modules;

import com.jalmevel.android.prefs.AddressPrefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PrefsModule_ProvideAddressPrefsFactory implements Factory<AddressPrefs> {
  private final PrefsModule module;

  public PrefsModule_ProvideAddressPrefsFactory(PrefsModule module) {
    this.module = module;
  }

  @Override
  public AddressPrefs get() {
    return provideAddressPrefs(module);
  }

  public static PrefsModule_ProvideAddressPrefsFactory create(PrefsModule module) {
    return new PrefsModule_ProvideAddressPrefsFactory(module);
  }

  /**
   * Returns the module's value if non-null; a null makes checkNotNull throw a NullPointerException
   * with the message below at the point of creation.
   */
  public static AddressPrefs provideAddressPrefs(PrefsModule instance) {
    return Preconditions.checkNotNull(
        instance.provideAddressPrefs(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
