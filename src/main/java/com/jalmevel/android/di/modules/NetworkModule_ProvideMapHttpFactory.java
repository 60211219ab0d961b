/*
 * Provides MapHttp to the Dagger graph by delegating to NetworkModule.provideMapHttp and refusing
 * a null result.
 */
package com.jalmevel.android.di.modules;

import com.jalmevel.android.network.managers.MapHttp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Implements dagger.internal.Factory, whose get is what the component calls to obtain a MapHttp.
 */
public final class NetworkModule_ProvideMapHttpFactory implements Factory<MapHttp> {
  private final NetworkModule module;

  public NetworkModule_ProvideMapHttpFactory(NetworkModule module) {
    this.module = module;
  }

  /**
   * No caching happens here; each call runs the module method once.
   */
  @Override
  public MapHttp get() {
    return provideMapHttp(module);
  }

  public static NetworkModule_ProvideMapHttpFactory create(NetworkModule module) {
    return new NetworkModule_ProvideMapHttpFactory(module);
  }

  public static MapHttp provideMapHttp(NetworkModule instance) {
    return Preconditions.checkNotNull(instance.provideMapHttp(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
