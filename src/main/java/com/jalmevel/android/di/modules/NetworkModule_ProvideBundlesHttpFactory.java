/*
 * Provides BundlesHttp to Dagger by calling NetworkModule.provideBundlesHttp on the stored module
 * each time get runs.
 */
package com.jalmevel.android.di.modules;

import com.jalmevel.android.network.managers.BundlesHttp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideBundlesHttpFactory implements Factory<BundlesHttp> {
  private final NetworkModule module;

  public NetworkModule_ProvideBundlesHttpFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public BundlesHttp get() {
    return provideBundlesHttp(module);
  }

  public static NetworkModule_ProvideBundlesHttpFactory create(NetworkModule module) {
    return new NetworkModule_ProvideBundlesHttpFactory(module);
  }

  public static BundlesHttp provideBundlesHttp(NetworkModule instance) {
    // A null from the module fails here with NullPointerException instead of being passed on to
    // whatever depends on BundlesHttp.
    return Preconditions.checkNotNull(instance.provideBundlesHttp(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
