/*
 * Supplies Retrofit's RxJavaCallAdapterFactory from NetworkModule.provideRxJavaCallAdpaterFactory,
 * with the Singleton scope recorded in the annotation. The scope is only metadata in this class,
 * which stores no instance, so any sharing of one adapter factory has to come from whatever wraps
 * this factory.
 */
package com.jalmevel.android.di.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideRxJavaCallAdpaterFactoryFactory implements Factory<RxJavaCallAdapterFactory> {
  private final NetworkModule module;

  public NetworkModule_ProvideRxJavaCallAdpaterFactoryFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public RxJavaCallAdapterFactory get() {
    return provideRxJavaCallAdpaterFactory(module);
  }

  public static NetworkModule_ProvideRxJavaCallAdpaterFactoryFactory create(NetworkModule module) {
    return new NetworkModule_ProvideRxJavaCallAdpaterFactoryFactory(module);
  }

  public static RxJavaCallAdapterFactory provideRxJavaCallAdpaterFactory(NetworkModule instance) {
    // Throws a NullPointerException if the module returns null, rather than passing null on.
    return Preconditions.checkNotNullFromProvides(instance.provideRxJavaCallAdpaterFactory());
  }
}
