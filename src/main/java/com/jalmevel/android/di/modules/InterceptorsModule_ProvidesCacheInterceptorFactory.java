/*
 * Supplies the CacheInterceptor binding by calling InterceptorsModule.providesCacheInterceptor on
 * the stored module, with no other dependencies. create() builds the factory and get() delegates
 * to the static method.
 */
package com.jalmevel.android.di.modules;

import com.jalmevel.android.network.CacheInterceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class InterceptorsModule_ProvidesCacheInterceptorFactory implements Factory<CacheInterceptor> {
  private final InterceptorsModule module;

  public InterceptorsModule_ProvidesCacheInterceptorFactory(InterceptorsModule module) {
    this.module = module;
  }

  @Override
  public CacheInterceptor get() {
    return providesCacheInterceptor(module);
  }

  public static InterceptorsModule_ProvidesCacheInterceptorFactory create(
      InterceptorsModule module) {
    return new InterceptorsModule_ProvidesCacheInterceptorFactory(module);
  }

  public static CacheInterceptor providesCacheInterceptor(InterceptorsModule instance) {
    // Rejects a null interceptor with a NullPointerException. Nothing is cached here, so every
    // get() reaches the module method.
    return Preconditions.checkNotNullFromProvides(instance.providesCacheInterceptor());
  }
}
