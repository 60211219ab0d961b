/*
 * Supplies the TimeoutInterceptor binding by calling InterceptorsModule.providesTimeoutInterceptor
 * on the stored module, with no further dependencies. Its output is the second interceptor the CMS
 * builder factory requests.
 */
package com.jalmevel.android.di.modules;

import com.jalmevel.android.network.TimeoutInterceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class InterceptorsModule_ProvidesTimeoutInterceptorFactory implements Factory<TimeoutInterceptor> {
  private final InterceptorsModule module;

  public InterceptorsModule_ProvidesTimeoutInterceptorFactory(InterceptorsModule module) {
    this.module = module;
  }

  @Override
  public TimeoutInterceptor get() {
    return providesTimeoutInterceptor(module);
  }

  public static InterceptorsModule_ProvidesTimeoutInterceptorFactory create(
      InterceptorsModule module) {
    return new InterceptorsModule_ProvidesTimeoutInterceptorFactory(module);
  }

  public static TimeoutInterceptor providesTimeoutInterceptor(InterceptorsModule instance) {
    // Converts a null return into a NullPointerException. Nothing is cached in this class, so
    // every call reaches the module method.
    return Preconditions.checkNotNullFromProvides(instance.providesTimeoutInterceptor());
  }
}
