/*
 * Supplies DevicePrefs to the dependency graph: every get() asks the PrefsModule given at
 * construction through provideDevicePrefs, with no caching in this factory.
 */
package com.jalmevel.android.di.modules;

import com.jalmevel.android.prefs.DevicePrefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PrefsModule_ProvideDevicePrefsFactory implements Factory<DevicePrefs> {
  private final PrefsModule module;

  public PrefsModule_ProvideDevicePrefsFactory(PrefsModule module) {
    this.module = module;
  }

  @Override
  public DevicePrefs get() {
    return provideDevicePrefs(module);
  }

  public static PrefsModule_ProvideDevicePrefsFactory create(PrefsModule module) {
    return new PrefsModule_ProvideDevicePrefsFactory(module);
  }

  /**
   * A null from the module is rejected here with a NullPointerException carrying this message, so
   * consumers never receive null DevicePrefs.
   */
  public static DevicePrefs provideDevicePrefs(PrefsModule instance) {
    return Preconditions.checkNotNull(
        instance.provideDevicePrefs(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
