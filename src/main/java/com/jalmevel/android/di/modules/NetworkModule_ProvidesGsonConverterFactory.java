/*
 * Supplies the GsonConverter bound in Singleton scope by delegating to
 * NetworkModule.providesGsonConverter, which takes no dependencies.
 */
package com.jalmevel.android.di.modules;

import com.jalmevel.android.network.GsonConverter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvidesGsonConverterFactory implements Factory<GsonConverter> {
  /**
   * This is the only state: the module whose method is called on every get(), fixed at
   * construction and never replaced.
   */
  private final NetworkModule module;

  public NetworkModule_ProvidesGsonConverterFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public GsonConverter get() {
    return providesGsonConverter(module);
  }

  public static NetworkModule_ProvidesGsonConverterFactory create(NetworkModule module) {
    return new NetworkModule_ProvidesGsonConverterFactory(module);
  }

  public static GsonConverter providesGsonConverter(NetworkModule instance) {
    // A null from the module becomes a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(instance.providesGsonConverter());
  }
}
