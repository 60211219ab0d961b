/*
 * Produces the OkHttp Cache by passing the application Context from its provider to
 * ThirdPartyApiModule.provideCache and refusing a null result. Its output type is the one the
 * OkHttpClient factory in this package takes as its cache dependency.
 */
package com.jalmevel.android.di.modules;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;

@DaggerGenerated
public final class ThirdPartyApiModule_ProvideCacheFactory implements Factory<Cache> {
  private final ThirdPartyApiModule module;

  private final Provider<Context> applicationProvider;

  public ThirdPartyApiModule_ProvideCacheFactory(ThirdPartyApiModule module,
      Provider<Context> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Cache get() {
    // The Context is looked up on every get call, and this factory holds no Cache of its own
    // between calls.
    return provideCache(module, applicationProvider.get());
  }

  public static ThirdPartyApiModule_ProvideCacheFactory create(ThirdPartyApiModule module,
      Provider<Context> applicationProvider) {
    return new ThirdPartyApiModule_ProvideCacheFactory(module, applicationProvider);
  }

  public static Cache provideCache(ThirdPartyApiModule instance, Context application) {
    return Preconditions.checkNotNullFromProvides(instance.provideCache(application));
  }
}
