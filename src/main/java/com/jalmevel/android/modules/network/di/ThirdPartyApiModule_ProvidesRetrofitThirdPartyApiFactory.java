/*
 * Assembles the Retrofit for the third-party API from the OkHttpClient tagged
 * ThirdPartyApiOkHttpClient, a Gson, and an RxJava2CallAdapterFactory, through
 * ThirdPartyApiModule.providesRetrofitThirdPartyApi. It has the same shape as the RestApi Retrofit
 * factory. The qualifiers keep the two Retrofit and OkHttpClient bindings distinct even though
 * they share types. Its output is tagged ThirdPartyApiRetrofit for the RestApi3rdParty factory.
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
    "com.jalmevel.android.modules.network.di.ThirdPartyApiRetrofit",
    "com.jalmevel.android.modules.network.di.ThirdPartyApiOkHttpClient"
})
@ScopeMetadata("javax.inject.Singleton")
public final class ThirdPartyApiModule_ProvidesRetrofitThirdPartyApiFactory implements Factory<Retrofit> {
  private final ThirdPartyApiModule module;

  // Must be the third-party client, not the RestApi one, and the qualifier in the annotation is
  // what tells the two apart.
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactoryProvider;

  public ThirdPartyApiModule_ProvidesRetrofitThirdPartyApiFactory(ThirdPartyApiModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider,
      Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactoryProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
    this.rxJava2CallAdapterFactoryProvider = rxJava2CallAdapterFactoryProvider;
  }

  @Override
  public Retrofit get() {
    // Resolves the client first, then Gson, then the call adapter factory, each time get() is
    // called.
    return providesRetrofitThirdPartyApi(module, okHttpClientProvider.get(), gsonProvider.get(), rxJava2CallAdapterFactoryProvider.get());
  }

  public static ThirdPartyApiModule_ProvidesRetrofitThirdPartyApiFactory create(
      ThirdPartyApiModule module, Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider,
      Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactoryProvider) {
    return new ThirdPartyApiModule_ProvidesRetrofitThirdPartyApiFactory(module, okHttpClientProvider, gsonProvider, rxJava2CallAdapterFactoryProvider);
  }

  public static Retrofit providesRetrofitThirdPartyApi(ThirdPartyApiModule instance,
      OkHttpClient okHttpClient, Gson gson, RxJava2CallAdapterFactory rxJava2CallAdapterFactory) {
    // A null Retrofit from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesRetrofitThirdPartyApi(okHttpClient, gson, rxJava2CallAdapterFactory));
  }
}
