/*
 * Supplies Retrofit's RxJava2CallAdapterFactory to Dagger by delegating to
 * NetworkModule.provideRxJava2CallAdpaterFactory and checking the result for null.
 */
package com.jalmevel.android.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * The adapter factory is what Retrofit uses to return RxJava 2 types from service methods.
 */
public final class NetworkModule_ProvideRxJava2CallAdpaterFactoryFactory
    implements Factory<RxJava2CallAdapterFactory> {
  private final NetworkModule module;

  public NetworkModule_ProvideRxJava2CallAdpaterFactoryFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public RxJava2CallAdapterFactory get() {
    return provideRxJava2CallAdpaterFactory(module);
  }

  public static NetworkModule_ProvideRxJava2CallAdpaterFactoryFactory create(NetworkModule module) {
    return new NetworkModule_ProvideRxJava2CallAdpaterFactoryFactory(module);
  }

  /**
   * Static entry point for callers holding a module instance; the same null rule applies as in
   * get.
   */
  public static RxJava2CallAdapterFactory provideRxJava2CallAdpaterFactory(NetworkModule instance) {
    return Preconditions.checkNotNull(instance.provideRxJava2CallAdpaterFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
