/*
 * Builds the OkHttpClient for the third-party API from a Cache, the timeout and cache
 * interceptors, and a ChuckerInterceptor. It delegates to
 * ThirdPartyApiModule.provideThirdPartyApiOkHttpClient and rejects null. Compared with the RestApi
 * client factory, it takes neither an AddHeadersInterceptor nor a Context. Its output carries
 * ThirdPartyApiOkHttpClient, the qualifier the third-party Retrofit factory requests, so it starts
 * the chain that ends in RestApi3rdParty.
 */
package com.jalmevel.android.modules.network.di;

import com.chuckerteam.chucker.api.ChuckerInterceptor;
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

/**
 * Only the output is qualified. The Cache and interceptor inputs are unqualified, so they resolve
 * to the same bindings that any other unqualified request for those types gets.
 */
@DaggerGenerated
@QualifierMetadata("com.jalmevel.android.modules.network.di.ThirdPartyApiOkHttpClient")
@ScopeMetadata("javax.inject.Singleton")
public final class ThirdPartyApiModule_ProvideThirdPartyApiOkHttpClientFactory implements Factory<OkHttpClient> {
  private final ThirdPartyApiModule module;

  private final Provider<Cache> cacheProvider;

  private final Provider<TimeoutInterceptor> timeoutInterceptorProvider;

  private final Provider<CacheInterceptor> cacheInterceptorProvider;

  private final Provider<ChuckerInterceptor> chuckerInterceptorProvider;

  public ThirdPartyApiModule_ProvideThirdPartyApiOkHttpClientFactory(ThirdPartyApiModule module,
      Provider<Cache> cacheProvider, Provider<TimeoutInterceptor> timeoutInterceptorProvider,
      Provider<CacheInterceptor> cacheInterceptorProvider,
      Provider<ChuckerInterceptor> chuckerInterceptorProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
    this.timeoutInterceptorProvider = timeoutInterceptorProvider;
    this.cacheInterceptorProvider = cacheInterceptorProvider;
    this.chuckerInterceptorProvider = chuckerInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Providers are asked left to right: cache, timeout interceptor, cache interceptor, then
    // Chucker interceptor. Here the timeout interceptor comes before the cache interceptor, the
    // reverse of the RestApi client factory's order.
    return provideThirdPartyApiOkHttpClient(module, cacheProvider.get(), timeoutInterceptorProvider.get(), cacheInterceptorProvider.get(), chuckerInterceptorProvider.get());
  }

  public static ThirdPartyApiModule_ProvideThirdPartyApiOkHttpClientFactory create(
      ThirdPartyApiModule module, Provider<Cache> cacheProvider,
      Provider<TimeoutInterceptor> timeoutInterceptorProvider,
      Provider<CacheInterceptor> cacheInterceptorProvider,
      Provider<ChuckerInterceptor> chuckerInterceptorProvider) {
    return new ThirdPartyApiModule_ProvideThirdPartyApiOkHttpClientFactory(module, cacheProvider, timeoutInterceptorProvider, cacheInterceptorProvider, chuckerInterceptorProvider);
  }

  public static OkHttpClient provideThirdPartyApiOkHttpClient(ThirdPartyApiModule instance,
      Cache cache, TimeoutInterceptor timeoutInterceptor, CacheInterceptor cacheInterceptor,
      ChuckerInterceptor chuckerInterceptor) {
    return Preconditions.checkNotNullFromProvides(instance.provideThirdPartyApiOkHttpClient(cache, timeoutInterceptor, cacheInterceptor, chuckerInterceptor));
  }
}
