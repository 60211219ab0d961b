/*
 * Four scoped providers form a chain. The qualified builder gets interceptors and timeouts, the
 * client provider finishes that builder into an OkHttpClient, the Retrofit provider points that
 * client at the CDN base URL, and the service is created from that Retrofit. The qualifiers keep
 * each link apart from the other API clients' builders, clients and Retrofit instances in the
 * graph. The builder is itself a singleton that the client provider changes in place, so anything
 * else that injects it sees those TLS settings too.
 */
package com.jalmevel.android.di.modules

import android.content.Context
import android.os.Build

import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.google.android.gms.security.ProviderInstaller
import com.jalmevel.android.BackendUrl
import com.jalmevel.android.di.CmsApiOkHttpBuilder
import com.jalmevel.android.di.CmsApiOkHttpClient
import com.jalmevel.android.di.CmsApiRetrofit
import com.jalmevel.android.di.CmsApiService
import com.jalmevel.android.modules.network.api.CMSApi
import com.jalmevel.android.modules.network.ssl.MyTLSSocketFactory
import com.jalmevel.android.network.FixHeadersInterceptor
import com.jalmevel.android.network.GsonConverter
import com.jalmevel.android.network.TimeoutInterceptor
import com.jalmevel.android.network.requests.constants.RequestURLs

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import java.security.KeyStore
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

import okhttp3.ConnectionSpec
import okhttp3.OkHttpClient
import okhttp3.TlsVersion
import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

/**
 * The legacy CMS client, on the legacy CDN host.
 */
@Module
@InstallIn(SingletonComponent::class)
class CmsApiModule {

    @Provides
    @Singleton
    @CmsApiService
    fun provideCmsApiService(@CmsApiRetrofit retrofit: Retrofit): CMSApi = retrofit.create(CMSApi::class.java)

    /**
     * On the way out, application interceptors run in the order they were added: the header fixer,
     * then the timeout one, then Chucker, which therefore records the request as the first two
     * left it. Connecting may take 10 seconds, and each read or write may wait 25.
     */
    @Provides
    @Singleton
    @CmsApiOkHttpBuilder
    fun providesCmsApiOkHttpBuilder(
        fixHeadersInterceptor: FixHeadersInterceptor,
        timeoutInterceptor: TimeoutInterceptor,
        chuckInterceptor: ChuckerInterceptor
    ): OkHttpClient.Builder =
        OkHttpClient.Builder()
            .addInterceptor(fixHeadersInterceptor)
            .addInterceptor(timeoutInterceptor)
            .addInterceptor(chuckInterceptor)
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(25, TimeUnit.SECONDS)
            .writeTimeout(25, TimeUnit.SECONDS)

    @Provides
    @Singleton
    @CmsApiOkHttpClient
    fun providesCmsApiOkHttpClient(@CmsApiOkHttpBuilder builder: OkHttpClient.Builder, context: Context): OkHttpClient {
        // API 21 gets TLS 1.2 only, as the REST client does; a failure leaves the builder as it was.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP) {
            try {
                // Throws when Play services are missing or need an update; the catch below then
                // leaves the builder untouched.
                ProviderInstaller.installIfNeeded(context)
                val sslContext = SSLContext.getInstance("TLSv1.2")
                sslContext.init(null, null, null)
                val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
                trustManagerFactory.init(null as KeyStore?)
                builder.sslSocketFactory(
                    MyTLSSocketFactory(sslContext.socketFactory),
                    trustManagerFactory.trustManagers[0] as X509TrustManager
                )
                // Only the MODERN_TLS cipher suites over TLS 1.2 are offered, so on these devices
                // the handshake fails with a server that cannot speak TLS 1.2.
                builder.connectionSpecs(
                    listOf(ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS).tlsVersions(TlsVersion.TLS_1_2).build())
                )
            } catch (ignored: Exception) {
            }
        }
        return builder.build()
    }

    /**
     * Retrofit asks the call adapter factories in the order they were added. The RxJava 1 factory
     * takes rx types and the RxJava 2 factory takes io.reactivex types.
     */
    @Provides
    @Singleton
    @CmsApiRetrofit
    fun providesRetrofitCmsApi(
        @CmsApiOkHttpClient okHttpClient: OkHttpClient,
        gsonConverter: GsonConverter,
        rxJavaCallAdapterFactory: RxJavaCallAdapterFactory,
        rxJava2CallAdapterFactory: RxJava2CallAdapterFactory
    ): Retrofit =
        Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(BackendUrl.get(RequestURLs.CDN_PROD))
            .addConverterFactory(gsonConverter)
            .addCallAdapterFactory(rxJavaCallAdapterFactory)
            .addCallAdapterFactory(rxJava2CallAdapterFactory)
            .build()
}
