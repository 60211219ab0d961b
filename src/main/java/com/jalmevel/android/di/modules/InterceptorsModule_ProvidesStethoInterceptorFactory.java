/*
 * Wraps InterceptorsModule.providesStethoInterceptor as a Dagger Factory, so the graph can obtain
 * the Stetho OkHttp interceptor through get or the static helper.
 */
package com.jalmevel.android.di.modules;

import com.facebook.stetho.okhttp3.StethoInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InterceptorsModule_ProvidesStethoInterceptorFactory implements Factory<StethoInterceptor> {
  private final InterceptorsModule module;

  public InterceptorsModule_ProvidesStethoInterceptorFactory(InterceptorsModule module) {
    this.module = module;
  }

  /**
   * Each call runs the module method again, so this class adds no caching of its own.
   */
  @Override
  public StethoInterceptor get() {
    return providesStethoInterceptor(module);
  }

  public static InterceptorsModule_ProvidesStethoInterceptorFactory create(
      InterceptorsModule module) {
    return new InterceptorsModule_ProvidesStethoInterceptorFactory(module);
  }

  public static StethoInterceptor providesStethoInterceptor(InterceptorsModule instance) {
    return Preconditions.checkNotNull(instance.providesStethoInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
