/*
 * Dagger module that wires a third-party REST client. A 5 MB disk cache is fed into a singleton
 * OkHttpClient. That client backs a singleton Retrofit with Gson conversion and both RxJava 1 and
 * RxJava 2 call adapters, and that Retrofit creates the RestApi3rdParty service. The qualifier
 * annotations keep these bindings apart from other OkHttpClient and Retrofit bindings.
 */
package com.jalmevel.android.di.modules

import android.content.Context
import com.jalmevel.android.di.InstagramApiOkHttpClient
import com.jalmevel.android.di.InstagramApiRetrofit
import com.jalmevel.android.di.InstagramApiService
import com.jalmevel.android.network.CacheInterceptor
import com.jalmevel.android.network.GsonConverter
import com.jalmevel.android.network.TimeoutInterceptor
import com.jalmevel.android.network.managers.RestApi3rdParty
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import okhttp3.Cache
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

@Module
class ThirdPartyApiModule {

    @Provides
    fun provideCache(application: Context): Cache {
        // .toLong() applies only to the last 1024, so the product 5 * 1024 * 1024 = 5,242,880
        // bytes is computed as a Long.
        return Cache(application.cacheDir, 5 * 1024 * 1024.toLong()) // 5MB
    }

    @Provides
    @Singleton
    @InstagramApiOkHttpClient
    fun provideInstagramApiOkHttpClient(
        cache: Cache,
        timeoutInterceptor: TimeoutInterceptor,
        cacheInterceptor: CacheInterceptor
    ): OkHttpClient {
        // The cache interceptor is a network interceptor, so it sees real network responses before
        // the cache stores them. The timeout interceptor is an application interceptor and runs
        // once per call, including calls served from the cache.
        return OkHttpClient.Builder()
            .cache(cache)
            .addNetworkInterceptor(cacheInterceptor)
            .addInterceptor(timeoutInterceptor)
            .build()
    }

    @Provides
    @Singleton
    @InstagramApiService
    fun provideInstagramServiceApi(@InstagramApiRetrofit retrofit: Retrofit): RestApi3rdParty =
        retrofit.create(RestApi3rdParty::class.java)


    @Provides
    @Singleton
    @InstagramApiRetrofit
    fun providesRetrofitInstagramApi(
        @InstagramApiOkHttpClient okHttpClient: OkHttpClient,
        gsonConverter: GsonConverter,
        rxJavaCallAdapterFactory: RxJavaCallAdapterFactory,
        rxJava2CallAdapterFactory: RxJava2CallAdapterFactory
    ): Retrofit {
        // Retrofit tries call adapters in the order they were added, and the first one that
        // accepts a method's return type handles it.
        return Retrofit.Builder()
            .let { bean ->
                bean
                    .client(okHttpClient)
                    .baseUrl("https://api.thirdparty.example")
                    .addConverterFactory(gsonConverter)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .addCallAdapterFactory(rxJava2CallAdapterFactory)
            }.build();
    }
}
