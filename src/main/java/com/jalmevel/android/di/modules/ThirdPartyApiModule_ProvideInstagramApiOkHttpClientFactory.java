/*
 * Supplies an OkHttpClient built by ThirdPartyApiModule.provideInstagramApiOkHttpClient from three
 * inputs: a Cache, a TimeoutInterceptor and a CacheInterceptor. get() resolves all three providers
 * first, then calls the module through the static helper, which rejects null. In this module's
 * type chain it sits between the Cache factory and the Retrofit factory, whose OkHttpClient input
 * is this factory's output type.
 */
package com.jalmevel.android.di.modules;

import com.jalmevel.android.network.CacheInterceptor;
import com.jalmevel.android.network.TimeoutInterceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

@DaggerGenerated
public final class ThirdPartyApiModule_ProvideInstagramApiOkHttpClientFactory implements Factory<OkHttpClient> {
  private final ThirdPartyApiModule module;

  /**
   * Matches the type that ThirdPartyApiModule_ProvideCacheFactory produces.
   */
  private final Provider<Cache> cacheProvider;

  private final Provider<TimeoutInterceptor> timeoutInterceptorProvider;

  private final Provider<CacheInterceptor> cacheInterceptorProvider;

  public ThirdPartyApiModule_ProvideInstagramApiOkHttpClientFactory(ThirdPartyApiModule module,
      Provider<Cache> cacheProvider, Provider<TimeoutInterceptor> timeoutInterceptorProvider,
      Provider<CacheInterceptor> cacheInterceptorProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
    this.timeoutInterceptorProvider = timeoutInterceptorProvider;
    this.cacheInterceptorProvider = cacheInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // All three providers are called before the module method runs, in argument order. A throw
    // from any of them stops the build.
    return provideInstagramApiOkHttpClient(module, cacheProvider.get(), timeoutInterceptorProvider.get(), cacheInterceptorProvider.get());
  }

  public static ThirdPartyApiModule_ProvideInstagramApiOkHttpClientFactory create(
      ThirdPartyApiModule module, Provider<Cache> cacheProvider,
      Provider<TimeoutInterceptor> timeoutInterceptorProvider,
      Provider<CacheInterceptor> cacheInterceptorProvider) {
    return new ThirdPartyApiModule_ProvideInstagramApiOkHttpClientFactory(module, cacheProvider, timeoutInterceptorProvider, cacheInterceptorProvider);
  }

  /**
   * The three parameter types are distinct, so a reordering mistake here fails to compile. Adding
   * an interceptor means changing the fields, constructor, create, get and this method together.
   */
  public static OkHttpClient provideInstagramApiOkHttpClient(ThirdPartyApiModule instance,
      Cache cache, TimeoutInterceptor timeoutInterceptor, CacheInterceptor cacheInterceptor) {
    return Preconditions.checkNotNullFromProvides(instance.provideInstagramApiOkHttpClient(cache, timeoutInterceptor, cacheInterceptor));
  }
}
