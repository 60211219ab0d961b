/*
 * Supplies OrderHttp to the dependency graph by forwarding every get() to provideOrderHttp on the
 * stored NetworkModule, with no caching in this factory.
 */
package com.jalmevel.android.di.modules;

import com.jalmevel.android.network.managers.OrderHttp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideOrderHttpFactory implements Factory<OrderHttp> {
  private final NetworkModule module;

  public NetworkModule_ProvideOrderHttpFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public OrderHttp get() {
    return provideOrderHttp(module);
  }

  public static NetworkModule_ProvideOrderHttpFactory create(NetworkModule module) {
    return new NetworkModule_ProvideOrderHttpFactory(module);
  }

  /**
   * A null result is never passed on: checkNotNull throws a NullPointerException with the message
   * below, so consumers see the failure where it happens.
   */
  public static OrderHttp provideOrderHttp(NetworkModule instance) {
    return Preconditions.checkNotNull(
        instance.provideOrderHttp(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
