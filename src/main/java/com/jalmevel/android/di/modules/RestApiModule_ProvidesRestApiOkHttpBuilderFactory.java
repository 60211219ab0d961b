/*
 * Supplies the OkHttpClient.Builder bound under the RestApiOkHttpBuilder qualifier. It fetches
 * four interceptors from their providers and passes them to
 * RestApiModule.providesRestApiOkHttpBuilder. The instance path (get) and the static helpers share
 * one route: get pulls each dependency at call time, then delegates to the static
 * providesRestApiOkHttpBuilder, which calls the module and rejects a null result. Nothing is
 * cached here, so every get call runs the module method again.
 */
package com.jalmevel.android.di.modules;

import com.chuckerteam.chucker.api.ChuckerInterceptor;
import com.jalmevel.android.modules.network.interceptors.CacheInterceptor;
import com.jalmevel.android.network.AddHeadersInterceptor;
import com.jalmevel.android.network.TimeoutInterceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * The Singleton scope is recorded only as metadata. This class holds no builder between calls, so
 * any reuse of one builder has to happen outside it.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.jalmevel.android.di.RestApiOkHttpBuilder")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RestApiModule_ProvidesRestApiOkHttpBuilderFactory implements Factory<OkHttpClient.Builder> {
  private final RestApiModule module;

  private final Provider<CacheInterceptor> cacheInterceptorProvider;

  private final Provider<TimeoutInterceptor> timeoutInterceptorProvider;

  private final Provider<AddHeadersInterceptor> addHeadersInterceptorProvider;

  private final Provider<ChuckerInterceptor> chuckInterceptorProvider;

  public RestApiModule_ProvidesRestApiOkHttpBuilderFactory(RestApiModule module,
      Provider<CacheInterceptor> cacheInterceptorProvider,
      Provider<TimeoutInterceptor> timeoutInterceptorProvider,
      Provider<AddHeadersInterceptor> addHeadersInterceptorProvider,
      Provider<ChuckerInterceptor> chuckInterceptorProvider) {
    this.module = module;
    this.cacheInterceptorProvider = cacheInterceptorProvider;
    this.timeoutInterceptorProvider = timeoutInterceptorProvider;
    this.addHeadersInterceptorProvider = addHeadersInterceptorProvider;
    this.chuckInterceptorProvider = chuckInterceptorProvider;
  }

  @Override
  public OkHttpClient.Builder get() {
    // Java evaluates arguments left to right, so the providers are asked in this order: cache,
    // timeout, add-headers, then Chucker. If one throws, the later ones are never asked and no
    // builder is made.
    return providesRestApiOkHttpBuilder(module, cacheInterceptorProvider.get(), timeoutInterceptorProvider.get(), addHeadersInterceptorProvider.get(), chuckInterceptorProvider.get());
  }

  public static RestApiModule_ProvidesRestApiOkHttpBuilderFactory create(RestApiModule module,
      Provider<CacheInterceptor> cacheInterceptorProvider,
      Provider<TimeoutInterceptor> timeoutInterceptorProvider,
      Provider<AddHeadersInterceptor> addHeadersInterceptorProvider,
      Provider<ChuckerInterceptor> chuckInterceptorProvider) {
    return new RestApiModule_ProvidesRestApiOkHttpBuilderFactory(module, cacheInterceptorProvider, timeoutInterceptorProvider, addHeadersInterceptorProvider, chuckInterceptorProvider);
  }

  public static OkHttpClient.Builder providesRestApiOkHttpBuilder(RestApiModule instance,
      CacheInterceptor cacheInterceptor, TimeoutInterceptor timeoutInterceptor,
      AddHeadersInterceptor addHeadersInterceptor, ChuckerInterceptor chuckInterceptor) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so callers never get a null builder.
    return Preconditions.checkNotNullFromProvides(instance.providesRestApiOkHttpBuilder(cacheInterceptor, timeoutInterceptor, addHeadersInterceptor, chuckInterceptor));
  }
}
