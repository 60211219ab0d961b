/*
 * Creates the okhttp3 Cache by passing the application Context to
 * ThirdPartyApiModule.provideCache, and both OkHttp client factories in this package take a Cache
 * as input. The Context is resolved on each get(), and the result must be non-null.
 */
package com.jalmevel.android.modules.network.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.Cache;

/**
 * Unlike the other factories here, this one records no scope, so nothing in this binding's
 * metadata limits it to one Cache per component.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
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
    return provideCache(module, applicationProvider.get());
  }

  public static ThirdPartyApiModule_ProvideCacheFactory create(ThirdPartyApiModule module,
      Provider<Context> applicationProvider) {
    return new ThirdPartyApiModule_ProvideCacheFactory(module, applicationProvider);
  }

  public static Cache provideCache(ThirdPartyApiModule instance, Context application) {
    // A null Cache from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideCache(application));
  }
}
