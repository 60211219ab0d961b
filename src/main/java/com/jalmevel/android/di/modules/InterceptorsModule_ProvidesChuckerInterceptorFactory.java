/*
 * Supplies the ChuckerInterceptor binding by calling InterceptorsModule.providesChuckerInterceptor
 * with a context, which the qualifier metadata marks as the application context. get() resolves
 * that context and passes it with the module to the static method. The result is one of the three
 * interceptors the CMS builder factory takes.
 */
package com.jalmevel.android.di.modules;

import android.content.Context;

import com.chuckerteam.chucker.api.ChuckerInterceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class InterceptorsModule_ProvidesChuckerInterceptorFactory implements Factory<ChuckerInterceptor> {
  private final InterceptorsModule module;

  /**
   * Resolved on each get() call, not at construction, so the context is looked up only when an
   * interceptor is requested.
   */
  private final Provider<Context> applicationProvider;

  public InterceptorsModule_ProvidesChuckerInterceptorFactory(InterceptorsModule module,
      Provider<Context> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ChuckerInterceptor get() {
    return providesChuckerInterceptor(module, applicationProvider.get());
  }

  public static InterceptorsModule_ProvidesChuckerInterceptorFactory create(InterceptorsModule module,
      Provider<Context> applicationProvider) {
    return new InterceptorsModule_ProvidesChuckerInterceptorFactory(module, applicationProvider);
  }

  public static ChuckerInterceptor providesChuckerInterceptor(InterceptorsModule instance,
      Context application) {
    // A null interceptor from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesChuckerInterceptor(application));
  }
}
