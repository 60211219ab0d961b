/*
 * Supplies BlocksHttp for injection by calling NetworkModule.provideBlocksHttp. The factory takes
 * no inputs besides the module, and it caches nothing between calls.
 */
package com.jalmevel.android.di.modules;

import com.jalmevel.android.network.managers.BlocksHttp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideBlocksHttpFactory implements Factory<BlocksHttp> {
  private final NetworkModule module;

  public NetworkModule_ProvideBlocksHttpFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public BlocksHttp get() {
    return provideBlocksHttp(module);
  }

  public static NetworkModule_ProvideBlocksHttpFactory create(NetworkModule module) {
    return new NetworkModule_ProvideBlocksHttpFactory(module);
  }

  public static BlocksHttp provideBlocksHttp(NetworkModule module) {
    // A null result fails here with a NullPointerException rather than reaching the injection
    // site.
    return Preconditions.checkNotNull(
        module.provideBlocksHttp(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
