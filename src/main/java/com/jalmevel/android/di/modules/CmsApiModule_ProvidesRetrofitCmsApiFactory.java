/*
 * Supplies the Retrofit instance bound under the CmsApiRetrofit qualifier. It hands an HTTP
 * client, a GsonConverter and two call adapter factories to CmsApiModule.providesRetrofitCmsApi.
 * The client provider carries the CmsApiOkHttpClient binding, which closes the chain that starts
 * with the CMS builder factory. get() resolves all four providers and forwards them with the
 * module, and the static method rejects a null Retrofit.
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

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
    "com.jalmevel.android.di.CmsApiRetrofit",
    "com.jalmevel.android.di.CmsApiOkHttpClient"
})
@DaggerGenerated
public final class CmsApiModule_ProvidesRetrofitCmsApiFactory implements Factory<Retrofit> {
  private final CmsApiModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<GsonConverter> gsonConverterProvider;

  // Adapter factory from the retrofit2.adapter.rxjava package. It is passed alongside the RxJava 2
  // factory below, so the module method receives both.
  private final Provider<RxJavaCallAdapterFactory> rxJavaCallAdapterFactoryProvider;

  private final Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactoryProvider;

  public CmsApiModule_ProvidesRetrofitCmsApiFactory(CmsApiModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<GsonConverter> gsonConverterProvider,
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
    // Providers are asked in order: client, converter, RxJava adapter, RxJava 2 adapter. Asking
    // for the client here pulls the builder and interceptor providers behind it as well. An
    // exception from any of them leaves get() before the module method runs.
    return providesRetrofitCmsApi(module, okHttpClientProvider.get(), gsonConverterProvider.get(), rxJavaCallAdapterFactoryProvider.get(), rxJava2CallAdapterFactoryProvider.get());
  }

  public static CmsApiModule_ProvidesRetrofitCmsApiFactory create(CmsApiModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<GsonConverter> gsonConverterProvider,
      Provider<RxJavaCallAdapterFactory> rxJavaCallAdapterFactoryProvider,
      Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactoryProvider) {
    return new CmsApiModule_ProvidesRetrofitCmsApiFactory(module, okHttpClientProvider, gsonConverterProvider, rxJavaCallAdapterFactoryProvider, rxJava2CallAdapterFactoryProvider);
  }

  public static Retrofit providesRetrofitCmsApi(CmsApiModule instance, OkHttpClient okHttpClient,
      GsonConverter gsonConverter, RxJavaCallAdapterFactory rxJavaCallAdapterFactory,
      RxJava2CallAdapterFactory rxJava2CallAdapterFactory) {
    // A null return from the module method becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesRetrofitCmsApi(okHttpClient, gsonConverter, rxJavaCallAdapterFactory, rxJava2CallAdapterFactory));
  }
}
