/*
 * Builds the OkHttpClient bound under the RestApiOkHttpClient qualifier. It hands the
 * RestApiOkHttpBuilder-qualified builder and the application Context to
 * RestApiModule.providesRestApiOkHttpClient. get resolves both inputs at call time and routes
 * through the static helper, which fails with a NullPointerException if the module returns null.
 */
package com.jalmevel.android.di.modules;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
    "com.jalmevel.android.di.RestApiOkHttpClient",
    "com.jalmevel.android.di.RestApiOkHttpBuilder",
    "dagger.hilt.android.qualifiers.ApplicationContext"
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RestApiModule_ProvidesRestApiOkHttpClientFactory implements Factory<OkHttpClient> {
  private final RestApiModule module;

  private final Provider<OkHttpClient.Builder> builderProvider;

  private final Provider<Context> contextProvider;

  public RestApiModule_ProvidesRestApiOkHttpClientFactory(RestApiModule module,
      Provider<OkHttpClient.Builder> builderProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public OkHttpClient get() {
    // The builder provider is asked before the context provider, so the builder's own dependencies
    // are resolved first. A failure there means the context is never requested.
    return providesRestApiOkHttpClient(module, builderProvider.get(), contextProvider.get());
  }

  public static RestApiModule_ProvidesRestApiOkHttpClientFactory create(RestApiModule module,
      Provider<OkHttpClient.Builder> builderProvider, Provider<Context> contextProvider) {
    return new RestApiModule_ProvidesRestApiOkHttpClientFactory(module, builderProvider, contextProvider);
  }

  public static OkHttpClient providesRestApiOkHttpClient(RestApiModule instance,
      OkHttpClient.Builder builder, Context context) {
    // A null client from the module is stopped here rather than passed on to whoever injects it.
    return Preconditions.checkNotNullFromProvides(instance.providesRestApiOkHttpClient(builder, context));
  }
}
