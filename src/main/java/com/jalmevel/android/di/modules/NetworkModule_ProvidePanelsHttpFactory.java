/*
 * Supplies PanelsHttp to the dependency graph; get() delegates to the NetworkModule held since
 * construction, keeping no instance of its own, so each call asks the module again.
 */
package com.jalmevel.android.di.modules;

import com.jalmevel.android.network.managers.PanelsHttp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvidePanelsHttpFactory implements Factory<PanelsHttp> {
  private final NetworkModule module;

  public NetworkModule_ProvidePanelsHttpFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public PanelsHttp get() {
    return providePanelsHttp(module);
  }

  public static NetworkModule_ProvidePanelsHttpFactory create(NetworkModule module) {
    return new NetworkModule_ProvidePanelsHttpFactory(module);
  }

  /**
   * Usable without a factory object; if the module returns null, checkNotNull throws a
   * NullPointerException with this message instead of handing null onward.
   */
  public static PanelsHttp providePanelsHttp(NetworkModule instance) {
    return Preconditions.checkNotNull(
        instance.providePanelsHttp(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
