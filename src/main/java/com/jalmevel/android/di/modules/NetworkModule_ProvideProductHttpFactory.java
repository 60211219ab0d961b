/*
 * Supplies ProductHttp to the dependency graph by calling provideProductHttp on the stored
 * NetworkModule on each get(), so reuse of one instance depends on the module.
 */
package com.jalmevel.android.di.modules;

import com.jalmevel.android.network.managers.ProductHttp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideProductHttpFactory implements Factory<ProductHttp> {
  private final NetworkModule module;

  public NetworkModule_ProvideProductHttpFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public ProductHttp get() {
    return provideProductHttp(module);
  }

  public static NetworkModule_ProvideProductHttpFactory create(NetworkModule module) {
    return new NetworkModule_ProvideProductHttpFactory(module);
  }

  /**
   * Static so it can be called with a module alone; a null from the module makes checkNotNull
   * throw a NullPointerException with this message.
   */
  public static ProductHttp provideProductHttp(NetworkModule instance) {
    return Preconditions.checkNotNull(
        instance.provideProductHttp(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
