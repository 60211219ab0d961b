/*
 * Supplies ConfigHttp for injection by forwarding to NetworkModule.provideConfigHttp. The module
 * is the factory's only state, and every get() ends in this one null-checked call.
 */
package com.jalmevel.android.di.modules;

import com.jalmevel.android.network.managers.ConfigHttp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideConfigHttpFactory implements Factory<ConfigHttp> {
  private final NetworkModule module;

  public NetworkModule_ProvideConfigHttpFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public ConfigHttp get() {
    return provideConfigHttp(module);
  }

  public static NetworkModule_ProvideConfigHttpFactory create(NetworkModule module) {
    return new NetworkModule_ProvideConfigHttpFactory(module);
  }

  public static ConfigHttp provideConfigHttp(NetworkModule module) {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideConfigHttp(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
