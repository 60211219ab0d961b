/*
 * Provides the app-wide HTTP Cache and a second network stack for third-party endpoints: a client,
 * a Retrofit on it, and two service interfaces created from that one Retrofit. The Cache is also
 * injected into RestApiModule's client, so both clients write to one directory. Compared with the
 * main client, this one adds no header interceptor, sets no timeouts of its own, and places the
 * cache interceptor at the network level. The qualifiers @ThirdPartyApiOkHttpClient and
 * @ThirdPartyApiRetrofit keep these instances apart from the main ones.
 */
package com.jalmevel.android.modules.network.di

import android.content.Context
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.google.gson.Gson
import com.jalmevel.android.BackendUrl
import com.jalmevel.android.di.InstagramApiService
import com.jalmevel.android.modules.network.api.RestApi3rdParty
import com.jalmevel.android.modules.network.interceptors.CacheInterceptor
import com.jalmevel.android.modules.network.interceptors.TimeoutInterceptor
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import okhttp3.Cache
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@InstallIn(SingletonComponent::class)
@Module
class ThirdPartyApiModule {

    /**
     * Scoped to the app, so every injection shares one Cache over the app cache directory, capped at 5
     * * 1024 * 1024 = 5,242,880 bytes.
     */
    @Provides
    @Singleton
    fun provideCache(@ApplicationContext application: Context): Cache {
        // OkHttp allows only one Cache per directory, and the singleton scope keeps it that way.
        // The system may clear cacheDir when storage runs low.
        val httpCacheDirectory = application.cacheDir
        return Cache(httpCacheDirectory, 5 * 1024 * 1024)
    }

    /**
     * Both service interfaces share this Retrofit, and with it the client, its interceptors and
     * the cache.
     */
    @Provides
    @ThirdPartyApiService
    @Singleton
    fun provideRestApi3rdParty(@ThirdPartyApiRetrofit retrofit: Retrofit): RestApi3rdParty =
        retrofit.create(RestApi3rdParty::class.java)

    /** The older network layer's third-party API (InstagramHttp's Instagram posts), on the same Retrofit. */
    @Provides
    @Singleton
    @InstagramApiService
    fun provideInstagramApi(@ThirdPartyApiRetrofit retrofit: Retrofit): com.jalmevel.android.network.managers.RestApi3rdParty =
        retrofit.create(com.jalmevel.android.network.managers.RestApi3rdParty::class.java)

    /**
     * As a network interceptor, the cache interceptor runs only for requests that reach the
     * network and never for responses served from the cache. This differs from its
     * application-level placement in the main client.
     */
    @ThirdPartyApiOkHttpClient
    @Provides
    @Singleton
    fun provideThirdPartyApiOkHttpClient(
        cache: Cache,
        timeoutInterceptor: TimeoutInterceptor,
        cacheInterceptor: CacheInterceptor,
        chuckerInterceptor: ChuckerInterceptor
    ): OkHttpClient {
        // No timeouts are set here, so OkHttp's defaults of 10 seconds for connect, read and write
        // apply.
        return OkHttpClient.Builder()
            .cache(cache)
            .addNetworkInterceptor(cacheInterceptor)
            .addInterceptor(timeoutInterceptor)
            .addInterceptor(chuckerInterceptor)
            // With the backend setting on, the calls to Mention Me and Freshdesk go to that server instead.
            .addInterceptor(BackendUrl.redirect("mention-me.com", "support.freshdesk.example"))
            .build()
    }

    /**
     * The base URL here is a fixed string rather than a value from BackendUrl.get.
     */
    @Provides
    @Singleton
    @ThirdPartyApiRetrofit
    fun providesRetrofitThirdPartyApi(
        @ThirdPartyApiOkHttpClient okHttpClient: OkHttpClient,
        gson: Gson,
        rxJava2CallAdapterFactory: RxJava2CallAdapterFactory
    ): Retrofit =
        Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl("https://api.postcards.example")
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(rxJava2CallAdapterFactory)
            .build()
}
