/*
 * Supplies a TimeoutInterceptor by passing the stored InterceptorsModule to the static
 * providesTimeoutInterceptor, which calls the module method and rejects null. The factory keeps no
 * instance of its own, so each get() asks the module again. The Singleton scope appears only in
 * the annotation.
 */
package com.jalmevel.android.modules.network.di;

import com.jalmevel.android.modules.network.interceptors.TimeoutInterceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class InterceptorsModule_ProvidesTimeoutInterceptorFactory implements Factory<TimeoutInterceptor> {
  private final InterceptorsModule module;

  public InterceptorsModule_ProvidesTimeoutInterceptorFactory(InterceptorsModule module) {
    this.module = module;
  }

  @Override
  public TimeoutInterceptor get() {
    return providesTimeoutInterceptor(module);
  }

  public static InterceptorsModule_ProvidesTimeoutInterceptorFactory create(InterceptorsModule module) {
    return new InterceptorsModule_ProvidesTimeoutInterceptorFactory(module);
  }

  public static TimeoutInterceptor providesTimeoutInterceptor(InterceptorsModule instance) {
    // A null result from the module fails here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesTimeoutInterceptor());
  }
}
