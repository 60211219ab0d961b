/*
 * Provides DeviceHttp to the Dagger graph by forwarding to NetworkModule.provideDeviceHttpp, with
 * a null check on the result.
 */
package com.jalmevel.android.di.modules;

import com.jalmevel.android.network.managers.DeviceHttp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The only state is the module reference and the provided value is not cached here, so every get
 * reaches the module method.
 */
public final class NetworkModule_ProvideDeviceHttppFactory implements Factory<DeviceHttp> {
  private final NetworkModule module;

  public NetworkModule_ProvideDeviceHttppFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public DeviceHttp get() {
    return provideDeviceHttpp(module);
  }

  public static NetworkModule_ProvideDeviceHttppFactory create(NetworkModule module) {
    return new NetworkModule_ProvideDeviceHttppFactory(module);
  }

  public static DeviceHttp provideDeviceHttpp(NetworkModule instance) {
    return Preconditions.checkNotNull(instance.provideDeviceHttpp(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
