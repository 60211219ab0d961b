/*
 * Supplies the RxJava2CallAdapterFactory that both Retrofit factories in this package take as an
 * input. It does this by calling NetworkModule.provideRxJava2CallAdpaterFactory through the static
 * helper. It needs nothing beyond the module itself, so get() resolves no providers.
 */
package com.jalmevel.android.modules.network.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class NetworkModule_ProvideRxJava2CallAdpaterFactoryFactory implements Factory<RxJava2CallAdapterFactory> {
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

  public static RxJava2CallAdapterFactory provideRxJava2CallAdpaterFactory(NetworkModule instance) {
    // The module's result is checked for null, and a null return throws NullPointerException
    // before it can reach either Retrofit factory.
    return Preconditions.checkNotNullFromProvides(instance.provideRxJava2CallAdpaterFactory());
  }
}
