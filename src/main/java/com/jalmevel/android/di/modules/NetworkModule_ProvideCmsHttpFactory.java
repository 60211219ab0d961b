/*
 * Supplies CmsHttp for injection by delegating to NetworkModule.provideCmsHttp, with get() routed
 * through the static method.
 */
package com.jalmevel.android.di.modules;

import com.jalmevel.android.network.managers.CmsHttp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideCmsHttpFactory implements Factory<CmsHttp> {
  private final NetworkModule module;

  public NetworkModule_ProvideCmsHttpFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public CmsHttp get() {
    // Each call reaches the module again, so sharing one instance depends on the module.
    return provideCmsHttp(module);
  }

  public static NetworkModule_ProvideCmsHttpFactory create(NetworkModule module) {
    return new NetworkModule_ProvideCmsHttpFactory(module);
  }

  public static CmsHttp provideCmsHttp(NetworkModule module) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNull(
        module.provideCmsHttp(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
