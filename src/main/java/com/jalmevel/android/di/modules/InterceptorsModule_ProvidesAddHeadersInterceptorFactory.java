/*
 * Supplies the AddHeadersInterceptor binding by calling
 * InterceptorsModule.providesAddHeadersInterceptor on the held module, with no further inputs.
 * get() and the static providesAddHeadersInterceptor share one path, so code that already has the
 * module can get the interceptor without building a factory.
 */
package com.jalmevel.android.di.modules;

import com.jalmevel.android.network.AddHeadersInterceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class InterceptorsModule_ProvidesAddHeadersInterceptorFactory implements Factory<AddHeadersInterceptor> {
  private final InterceptorsModule module;

  public InterceptorsModule_ProvidesAddHeadersInterceptorFactory(InterceptorsModule module) {
    this.module = module;
  }

  @Override
  public AddHeadersInterceptor get() {
    return providesAddHeadersInterceptor(module);
  }

  public static InterceptorsModule_ProvidesAddHeadersInterceptorFactory create(
      InterceptorsModule module) {
    return new InterceptorsModule_ProvidesAddHeadersInterceptorFactory(module);
  }

  public static AddHeadersInterceptor providesAddHeadersInterceptor(InterceptorsModule instance) {
    // Throws a NullPointerException if the module method yields null. No instance is kept, so each
    // call runs the method again.
    return Preconditions.checkNotNullFromProvides(instance.providesAddHeadersInterceptor());
  }
}
