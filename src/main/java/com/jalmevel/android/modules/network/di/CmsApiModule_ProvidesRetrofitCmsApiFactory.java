/*
 * Supplies the Retrofit qualified as CmsApiRetrofit, joining the CMS OkHttpClient, a Gson instance
 * and an RxJava2 call adapter factory. The chain runs in this order: builder, then client, then
 * this Retrofit, then the CMSApi service. Asking for the service therefore resolves each earlier
 * link first, so a failure anywhere upstream surfaces when the service is requested.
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

/**
 * The CmsApiRetrofit qualifier marks the result and CmsApiOkHttpClient marks the client input.
 * Gson and the adapter factory carry no qualifier, so they come from whatever unqualified bindings
 * exist.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({"com.jalmevel.android.modules.network.di.CmsApiRetrofit", "com.jalmevel.android.modules.network.di.CmsApiOkHttpClient"})
@DaggerGenerated
public final class CmsApiModule_ProvidesRetrofitCmsApiFactory implements Factory<Retrofit> {
    private final CmsApiModule module;

    private final Provider<OkHttpClient> okHttpClientProvider;

    private final Provider<Gson> gsonProvider;

    // The RxJava2 adapter is passed in from the graph rather than created here, so every Retrofit
    // built this way shares whichever instance that binding gives.
    private final Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactoryProvider;

    public CmsApiModule_ProvidesRetrofitCmsApiFactory(CmsApiModule module,
            Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider,
            Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactoryProvider) {
        this.module = module;
        this.okHttpClientProvider = okHttpClientProvider;
        this.gsonProvider = gsonProvider;
        this.rxJava2CallAdapterFactoryProvider = rxJava2CallAdapterFactoryProvider;
    }

    @Override
    public Retrofit get() {
        // The dependencies are pulled left to right: client, then Gson, then the adapter factory.
        return providesRetrofitCmsApi(module, okHttpClientProvider.get(), gsonProvider.get(), rxJava2CallAdapterFactoryProvider.get());
    }

    public static CmsApiModule_ProvidesRetrofitCmsApiFactory create(CmsApiModule module,
            Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider,
            Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactoryProvider) {
        return new CmsApiModule_ProvidesRetrofitCmsApiFactory(module, okHttpClientProvider, gsonProvider, rxJava2CallAdapterFactoryProvider);
    }

    // Retrofit construction happens inside CmsApiModule; this method only forwards the inputs and
    // rejects a null result.
    public static Retrofit providesRetrofitCmsApi(CmsApiModule instance,
            OkHttpClient okHttpClient, Gson gson, RxJava2CallAdapterFactory rxJava2CallAdapterFactory) {
        return Preconditions.checkNotNullFromProvides(instance.providesRetrofitCmsApi(okHttpClient, gson, rxJava2CallAdapterFactory));
    }
}
