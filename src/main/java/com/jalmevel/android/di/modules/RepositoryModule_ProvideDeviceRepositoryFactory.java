/*
 * Provides DeviceRepository to Dagger by calling RepositoryModule.provideDeviceRepository on the
 * stored module and rejecting a null result.
 */
package com.jalmevel.android.di.modules;

import com.jalmevel.android.repositories.DeviceRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryModule_ProvideDeviceRepositoryFactory
    implements Factory<DeviceRepository> {
  private final RepositoryModule module;

  public RepositoryModule_ProvideDeviceRepositoryFactory(RepositoryModule module) {
    this.module = module;
  }

  /**
   * Each call goes back to the module method; any sharing of one repository instance has to come
   * from the module or the component's scoping, not from this class.
   */
  @Override
  public DeviceRepository get() {
    return provideDeviceRepository(module);
  }

  public static RepositoryModule_ProvideDeviceRepositoryFactory create(RepositoryModule module) {
    return new RepositoryModule_ProvideDeviceRepositoryFactory(module);
  }

  public static DeviceRepository provideDeviceRepository(RepositoryModule instance) {
    return Preconditions.checkNotNull(instance.provideDeviceRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
