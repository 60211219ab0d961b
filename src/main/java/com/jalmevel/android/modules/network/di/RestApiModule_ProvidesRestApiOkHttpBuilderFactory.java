/*
 * Builds the OkHttpClient for the RestApi side from six inputs: a Cache, the cache, timeout and
 * add-headers interceptors, a ChuckerInterceptor, and the application Context. get() resolves each
 * provider and passes the values to RestApiModule.providesRestApiOkHttpBuilder, whose result must
 * be non-null. The client is tagged RestApiOkHttpClient, the qualifier the RestApi Retrofit
 * factory asks for, which makes this the first link in the OkHttpClient, Retrofit, RestApi chain.
 * Despite the word Builder in the name, the value produced is a finished OkHttpClient.
 */
package com.jalmevel.android.modules.network.di;

import android.content.Context;

import com.chuckerteam.chucker.api.ChuckerInterceptor;
import com.jalmevel.android.modules.network.interceptors.AddHeadersInterceptor;
import com.jalmevel.android.modules.network.interceptors.CacheInterceptor;
import com.jalmevel.android.modules.network.interceptors.TimeoutInterceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

@DaggerGenerated
@QualifierMetadata({
    "com.jalmevel.android.modules.network.di.RestApiOkHttpClient",
    "dagger.hilt.android.qualifiers.ApplicationContext"
})
@ScopeMetadata("javax.inject.Singleton")
public final class RestApiModule_ProvidesRestApiOkHttpBuilderFactory implements Factory<OkHttpClient> {
  private final RestApiModule module;

  private final Provider<Cache> cacheProvider;

  private final Provider<CacheInterceptor> cacheInterceptorProvider;

  private final Provider<TimeoutInterceptor> timeoutInterceptorProvider;

  private final Provider<AddHeadersInterceptor> addHeadersInterceptorProvider;

  private final Provider<ChuckerInterceptor> chuckInterceptorProvider;

  // Must supply the application-level Context, as the ApplicationContext qualifier in the
  // annotation records.
  private final Provider<Context> contextProvider;

  public RestApiModule_ProvidesRestApiOkHttpBuilderFactory(RestApiModule module,
      Provider<Cache> cacheProvider, Provider<CacheInterceptor> cacheInterceptorProvider,
      Provider<TimeoutInterceptor> timeoutInterceptorProvider,
      Provider<AddHeadersInterceptor> addHeadersInterceptorProvider,
      Provider<ChuckerInterceptor> chuckInterceptorProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
    this.cacheInterceptorProvider = cacheInterceptorProvider;
    this.timeoutInterceptorProvider = timeoutInterceptorProvider;
    this.addHeadersInterceptorProvider = addHeadersInterceptorProvider;
    this.chuckInterceptorProvider = chuckInterceptorProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public OkHttpClient get() {
    // Java evaluates the arguments left to right, so the providers are asked in field order, cache
    // first and context last. If, say, the timeout provider throws, the cache and cache
    // interceptor have already been obtained and the module method is never reached.
    return providesRestApiOkHttpBuilder(module, cacheProvider.get(), cacheInterceptorProvider.get(), timeoutInterceptorProvider.get(), addHeadersInterceptorProvider.get(), chuckInterceptorProvider.get(), contextProvider.get());
  }

  public static RestApiModule_ProvidesRestApiOkHttpBuilderFactory create(RestApiModule module,
      Provider<Cache> cacheProvider, Provider<CacheInterceptor> cacheInterceptorProvider,
      Provider<TimeoutInterceptor> timeoutInterceptorProvider,
      Provider<AddHeadersInterceptor> addHeadersInterceptorProvider,
      Provider<ChuckerInterceptor> chuckInterceptorProvider,
      Provider<Context> contextProvider) {
    return new RestApiModule_ProvidesRestApiOkHttpBuilderFactory(module, cacheProvider, cacheInterceptorProvider, timeoutInterceptorProvider, addHeadersInterceptorProvider, chuckInterceptorProvider, contextProvider);
  }

  public static OkHttpClient providesRestApiOkHttpBuilder(RestApiModule instance, Cache cache,
      CacheInterceptor cacheInterceptor, TimeoutInterceptor timeoutInterceptor,
      AddHeadersInterceptor addHeadersInterceptor, ChuckerInterceptor chuckInterceptor,
      Context context) {
    // A null client from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesRestApiOkHttpBuilder(cache, cacheInterceptor, timeoutInterceptor, addHeadersInterceptor, chuckInterceptor, context));
  }
}
