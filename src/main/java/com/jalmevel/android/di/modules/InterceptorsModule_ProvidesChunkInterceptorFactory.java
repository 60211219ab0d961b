/*
 * Supplies a ChuckInterceptor for injection by passing the Android Application to
 * InterceptorsModule.providesChunkInterceptor. The application comes from its own provider and is
 * resolved on each get(), just before the module builds the interceptor.
 */
package com.jalmevel.android.di.modules;

import android.app.Application;

import com.readystatesoftware.chuck.ChuckInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InterceptorsModule_ProvidesChunkInterceptorFactory
    implements Factory<ChuckInterceptor> {
  private final InterceptorsModule module;

  /**
   * Typed as android.app.Application, a separate binding from the ApplicationController provider
   * that AppModule_ProvideContextFactory uses, so the two must each be bound in the graph.
   */
  private final Provider<Application> applicationProvider;

  public InterceptorsModule_ProvidesChunkInterceptorFactory(
      InterceptorsModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ChuckInterceptor get() {
    // No instance is cached, so each call may hand back a new interceptor, depending on what the
    // module returns.
    return providesChunkInterceptor(
        module,
        applicationProvider.get());
  }

  public static InterceptorsModule_ProvidesChunkInterceptorFactory create(
      InterceptorsModule module,
      Provider<Application> applicationProvider) {
    return new InterceptorsModule_ProvidesChunkInterceptorFactory(module, applicationProvider);
  }

  public static ChuckInterceptor providesChunkInterceptor(
      InterceptorsModule module,
      Application application) {
    // Throws a NullPointerException if the module returns null instead of an interceptor.
    return Preconditions.checkNotNull(
        module.providesChunkInterceptor(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
