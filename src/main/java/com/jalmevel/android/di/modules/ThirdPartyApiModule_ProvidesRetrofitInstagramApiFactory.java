/*
 * Builds a Retrofit from four inputs: an OkHttpClient, a GsonConverter, and two call adapter
 * factories, one from Retrofit's RxJava 1 adapter package and one from its RxJava 2 package. get()
 * resolves all four providers and passes them, with the module, to
 * ThirdPartyApiModule.providesRetrofitInstagramApi through the static helper, which rejects null.
 * Its OkHttpClient input is the type ThirdPartyApiModule_ProvideInstagramApiOkHttpClientFactory
 * produces. Its Retrofit output is the type ThirdPartyApiModule_ProvideInstagramServiceApiFactory
 * consumes.
 */
package com.jalmevel.android.di.modules;

import com.jalmevel.android.network.GsonConverter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

@DaggerGenerated
public final class ThirdPartyApiModule_ProvidesRetrofitInstagramApiFactory implements Factory<Retrofit> {
  private final ThirdPartyApiModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<GsonConverter> gsonConverterProvider;

  /**
   * Both RxJava adapter factories are parameters of the module method, so both need a binding in
   * the graph. Without one, Dagger cannot build the component that uses this factory.
   */
  private final Provider<RxJavaCallAdapterFactory> rxJavaCallAdapterFactoryProvider;

  private final Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactoryProvider;

  public ThirdPartyApiModule_ProvidesRetrofitInstagramApiFactory(ThirdPartyApiModule module,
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
    // Providers are called left to right: client, converter, RxJava 1 adapter, RxJava 2 adapter.
    // If any throws, the module method never runs.
    return providesRetrofitInstagramApi(module, okHttpClientProvider.get(), gsonConverterProvider.get(), rxJavaCallAdapterFactoryProvider.get(), rxJava2CallAdapterFactoryProvider.get());
  }

  public static ThirdPartyApiModule_ProvidesRetrofitInstagramApiFactory create(
      ThirdPartyApiModule module, Provider<OkHttpClient> okHttpClientProvider,
      Provider<GsonConverter> gsonConverterProvider,
      Provider<RxJavaCallAdapterFactory> rxJavaCallAdapterFactoryProvider,
      Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactoryProvider) {
    return new ThirdPartyApiModule_ProvidesRetrofitInstagramApiFactory(module, okHttpClientProvider, gsonConverterProvider, rxJavaCallAdapterFactoryProvider, rxJava2CallAdapterFactoryProvider);
  }

  public static Retrofit providesRetrofitInstagramApi(ThirdPartyApiModule instance,
      OkHttpClient okHttpClient, GsonConverter gsonConverter,
      RxJavaCallAdapterFactory rxJavaCallAdapterFactory,
      RxJava2CallAdapterFactory rxJava2CallAdapterFactory) {
    // A null result from the module becomes a NullPointerException, so the service API factory
    // downstream never receives a null Retrofit.
    return Preconditions.checkNotNullFromProvides(instance.providesRetrofitInstagramApi(okHttpClient, gsonConverter, rxJavaCallAdapterFactory, rxJava2CallAdapterFactory));
  }
}
