/*
 * Produces the Retrofit instance bound under RestApiRetrofit. Its inputs are the
 * RestApiOkHttpClient-qualified client, a GsonConverter, and call adapter factories for both
 * RxJava 1 and RxJava 2. get resolves all four inputs when called and passes them, through the
 * static providesRetrofitRestApi, to RestApiModule, whose null result is rejected. The qualifiers
 * link this to the client and builder bindings as a chain: interceptors feed the builder, the
 * builder feeds the client, and the client feeds Retrofit.
 */
package com.jalmevel.android.di.modules;

import com.jalmevel.android.network.GsonConverter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Only the Retrofit result and the client input carry qualifiers. The converter and both adapter
 * factories are matched by type alone.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
    "com.jalmevel.android.di.RestApiRetrofit",
    "com.jalmevel.android.di.RestApiOkHttpClient"
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RestApiModule_ProvidesRetrofitRestApiFactory implements Factory<Retrofit> {
  private final RestApiModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<GsonConverter> gsonConverterProvider;

  private final Provider<RxJavaCallAdapterFactory> rxJavaCallAdapterFactoryProvider;

  private final Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactoryProvider;

  public RestApiModule_ProvidesRetrofitRestApiFactory(RestApiModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<GsonConverter> gsonConverterProvider,
      Provider<RxJavaCallAdapterFactory> rxJavaCallAdapterFactoryProvider,
      Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactoryProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonConverterProvider = gsonConverterProvider;
    this.rxJavaCallAdapterFactoryProvider = rxJavaCallAdapterFactoryProvider;
    this.rxJava2CallAdapterFactoryProvider = rxJava2CallAdapterFactoryProvider;
  }

  @Override
  public Retrofit get() {
    // Each provider is asked once per get, in argument order: client, converter, RxJava 1 adapter
    // factory, then RxJava 2 adapter factory. Because the client provider comes first, the whole
    // builder and interceptor chain is resolved before the converter.
    return providesRetrofitRestApi(module, okHttpClientProvider.get(), gsonConverterProvider.get(), rxJavaCallAdapterFactoryProvider.get(), rxJava2CallAdapterFactoryProvider.get());
  }

  public static RestApiModule_ProvidesRetrofitRestApiFactory create(RestApiModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<GsonConverter> gsonConverterProvider,
      Provider<RxJavaCallAdapterFactory> rxJavaCallAdapterFactoryProvider,
      Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactoryProvider) {
    return new RestApiModule_ProvidesRetrofitRestApiFactory(module, okHttpClientProvider, gsonConverterProvider, rxJavaCallAdapterFactoryProvider, rxJava2CallAdapterFactoryProvider);
  }

  public static Retrofit providesRetrofitRestApi(RestApiModule instance, OkHttpClient okHttpClient,
      GsonConverter gsonConverter, RxJavaCallAdapterFactory rxJavaCallAdapterFactory,
      RxJava2CallAdapterFactory rxJava2CallAdapterFactory) {
    // The module method's result passes through unchanged unless it is null, in which case a
    // NullPointerException is thrown.
    return Preconditions.checkNotNullFromProvides(instance.providesRetrofitRestApi(okHttpClient, gsonConverter, rxJavaCallAdapterFactory, rxJava2CallAdapterFactory));
  }
}
