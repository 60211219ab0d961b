/*
 * Supplies PromotionHttp to the dependency graph; every get() goes through the static helper to
 * the NetworkModule given at construction, and the factory holds no result.
 */
package com.jalmevel.android.di.modules;

import com.jalmevel.android.network.managers.PromotionHttp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvidePromotionHttpFactory implements Factory<PromotionHttp> {
  private final NetworkModule module;

  public NetworkModule_ProvidePromotionHttpFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public PromotionHttp get() {
    return providePromotionHttp(module);
  }

  public static NetworkModule_ProvidePromotionHttpFactory create(NetworkModule module) {
    return new NetworkModule_ProvidePromotionHttpFactory(module);
  }

  /**
   * Forwards the module's value unchanged when non-null; otherwise checkNotNull throws a
   * NullPointerException with the message below, so a null never reaches an injected field.
   */
  public static PromotionHttp providePromotionHttp(NetworkModule instance) {
    return Preconditions.checkNotNull(
        instance.providePromotionHttp(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
