/*
 * Assembles the Retrofit used for RestApi from three inputs: the OkHttpClient tagged
 * RestApiOkHttpClient, a Gson, and an RxJava2CallAdapterFactory. get() resolves them and hands
 * them to RestApiModule.providesRetrofitRestApi, rejecting a null result. Its output carries the
 * RestApiRetrofit qualifier that the RestApi service factory requests. It therefore sits between
 * the OkHttp client factory and the service factory.
 */
package com.jalmevel.android.modules.network.di;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

@DaggerGenerated
@QualifierMetadata({
    "com.jalmevel.android.modules.network.di.RestApiRetrofit",
    "com.jalmevel.android.modules.network.di.RestApiOkHttpClient"
})
@ScopeMetadata("javax.inject.Singleton")
public final class RestApiModule_ProvidesRetrofitRestApiFactory implements Factory<Retrofit> {
  private final RestApiModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactoryProvider;

  public RestApiModule_ProvidesRetrofitRestApiFactory(RestApiModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider,
      Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactoryProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
    this.rxJava2CallAdapterFactoryProvider = rxJava2CallAdapterFactoryProvider;
  }

  @Override
  public Retrofit get() {
    // Each call resolves the client, then Gson, then the call adapter factory, in that order,
    // before the module method runs.
    return providesRetrofitRestApi(module, okHttpClientProvider.get(), gsonProvider.get(), rxJava2CallAdapterFactoryProvider.get());
  }

  public static RestApiModule_ProvidesRetrofitRestApiFactory create(RestApiModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider,
      Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactoryProvider) {
    return new RestApiModule_ProvidesRetrofitRestApiFactory(module, okHttpClientProvider, gsonProvider, rxJava2CallAdapterFactoryProvider);
  }

  public static Retrofit providesRetrofitRestApi(RestApiModule instance, OkHttpClient okHttpClient,
      Gson gson, RxJava2CallAdapterFactory rxJava2CallAdapterFactory) {
    // A null Retrofit from the module throws NullPointerException, so the service factory never
    // receives null from this path.
    return Preconditions.checkNotNullFromProvides(instance.providesRetrofitRestApi(okHttpClient, gson, rxJava2CallAdapterFactory));
  }
}
