/*
 * Supplies a CacheInterceptor to the injection graph by calling
 * InterceptorsModule.providesCacheInterceptor and rejecting a null result. create and the
 * constructor only store the module. The module method runs only when get() or the static
 * providesCacheInterceptor is called.
 */
package com.jalmevel.android.modules.network.di;

import com.jalmevel.android.modules.network.interceptors.CacheInterceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class InterceptorsModule_ProvidesCacheInterceptorFactory implements Factory<CacheInterceptor> {
  private final InterceptorsModule module;

  public InterceptorsModule_ProvidesCacheInterceptorFactory(InterceptorsModule module) {
    this.module = module;
  }

  @Override
  public CacheInterceptor get() {
    return providesCacheInterceptor(module);
  }

  public static InterceptorsModule_ProvidesCacheInterceptorFactory create(InterceptorsModule module) {
    return new InterceptorsModule_ProvidesCacheInterceptorFactory(module);
  }

  public static CacheInterceptor providesCacheInterceptor(InterceptorsModule instance) {
    // Throws NullPointerException if the module method returns null, so callers never receive a
    // null interceptor from this factory.
    return Preconditions.checkNotNullFromProvides(instance.providesCacheInterceptor());
  }
}
