/*
 * Assembles the singleton REST networking stack through Hilt as a chain of four providers. The
 * first builds an OkHttp builder with interceptors and timeouts. The second finishes that builder
 * into a client, forcing TLS 1.2 on older devices. The third wraps the client in Retrofit with
 * Gson conversion and two RxJava call adapters, and the last creates the RestApi service from that
 * Retrofit. Each step receives the previous one through a qualifier annotation, so the order is
 * builder, then client, then Retrofit, then service, and all four live for the application's
 * lifetime.
 */
package com.jalmevel.android.di.modules

import android.content.Context
import android.os.Build
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.google.android.gms.security.ProviderInstaller
import com.jalmevel.android.di.RestApiOkHttpBuilder
import com.jalmevel.android.di.RestApiOkHttpClient
import com.jalmevel.android.di.RestApiRetrofit
import com.jalmevel.android.di.RestApiService
import com.jalmevel.android.modules.network.interceptors.CacheInterceptor
import com.jalmevel.android.network.AddHeadersInterceptor
import com.jalmevel.android.network.GsonConverter
import com.jalmevel.android.modules.network.ssl.MyTLSSocketFactory
import com.jalmevel.android.network.TimeoutInterceptor
import com.jalmevel.android.network.managers.RestApi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import java.security.KeyStore
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.ConnectionSpec
import okhttp3.OkHttpClient
import okhttp3.TlsVersion
import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

@Module
@InstallIn(SingletonComponent::class)
class RestApiModule {

    companion object {
        /**
         * Root passed to BackendUrl.get, whose result becomes the Retrofit base URL.
         */
        private const val SERVER_ROOT = "https://api.cardmaker.example"

        /**
         * Connect, read and write timeouts are in seconds and become the client's defaults through
         * the builder below.
         */
        private const val NETWORK_CONNECT_TIMEOUT_S = 10L

        private const val NETWORK_READ_TIMEOUT_S = 25L

        private const val NETWORK_WRITE_TIMEOUT_S = 25L
    }

    /**
     * Retrofit.create returns a proxy implementing the RestApi interface, so every endpoint call
     * goes through the singleton client and adapters below.
     */
    @Provides
    @Singleton
    @RestApiService
    fun provideRestApiService(@RestApiRetrofit retrofit: Retrofit): RestApi =
        retrofit.create(RestApi::class.java)

    /**
     * Returns the builder rather than a client so the client provider can still change it before
     * build; the singleton builder is mutated in place by enableTls12OnPreLollipop.
     */
    @Provides
    @Singleton
    @RestApiOkHttpBuilder
    fun providesRestApiOkHttpBuilder(
        cacheInterceptor: CacheInterceptor,
        timeoutInterceptor: TimeoutInterceptor,
        addHeadersInterceptor: AddHeadersInterceptor,
        chuckInterceptor: ChuckerInterceptor
    ): OkHttpClient.Builder {
        // Application interceptors run in the order added, so the Chucker interceptor, added last,
        // sees the request after the cache, timeout and header interceptors have handled it.
        val client = OkHttpClient.Builder()
            .addInterceptor(cacheInterceptor)
            .addInterceptor(timeoutInterceptor)
            .addInterceptor(addHeadersInterceptor)
            .addInterceptor(chuckInterceptor)
            .connectTimeout(NETWORK_CONNECT_TIMEOUT_S, TimeUnit.SECONDS)
            .readTimeout(NETWORK_READ_TIMEOUT_S, TimeUnit.SECONDS)
            .writeTimeout(NETWORK_WRITE_TIMEOUT_S, TimeUnit.SECONDS)
        return client
    }

    /**
     * Building happens only here, after the TLS adjustments, so those settings are part of the one
     * shared client.
     */
    @Provides
    @Singleton
    @RestApiOkHttpClient
    fun providesRestApiOkHttpClient(
        @RestApiOkHttpBuilder builder: OkHttpClient.Builder,
        @ApplicationContext context: Context
    ): OkHttpClient = enableTls12OnPreLollipop(builder, context).build()

    /**
     * Retrofit asks call adapter factories in the order added, so the RxJava 1 factory gets the
     * first chance to adapt a return type and the RxJava 2 factory handles what it declines.
     */
    @Provides
    @Singleton
    @RestApiRetrofit
    fun providesRetrofitRestApi(
        @RestApiOkHttpClient okHttpClient: OkHttpClient,
        gsonConverter: GsonConverter,
        rxJavaCallAdapterFactory: RxJavaCallAdapterFactory,
        rxJava2CallAdapterFactory: RxJava2CallAdapterFactory
    ): Retrofit =
        Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(com.jalmevel.android.BackendUrl.get(SERVER_ROOT))
            .addConverterFactory(gsonConverter)
            .addCallAdapterFactory(rxJavaCallAdapterFactory)
            .addCallAdapterFactory(rxJava2CallAdapterFactory)
            .build()


    private fun enableTls12OnPreLollipop(
        client: OkHttpClient.Builder,
        context: Context
    ): OkHttpClient.Builder {
        // LOLLIPOP_MR1 is API 22, so this runs only on API 21 and lower; newer devices keep
        // OkHttp's default socket factory and connection specs.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
            try {
                // Updates the security provider through Google Play services; if that throws, the
                // catch below skips every remaining step.
                ProviderInstaller.installIfNeeded(context)
                val sc = SSLContext.getInstance("TLSv1.2")
                // Null key managers, trust managers and random source make the context use the
                // platform defaults.
                sc.init(null, null, null)
                // Platform default trust managers, so server certificates are still verified
                val trustManagerFactory =
                    TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
                // A null KeyStore makes the factory use the system's default trusted certificates.
                trustManagerFactory.init(null as KeyStore?)
                val trustManagers: Array<TrustManager> = trustManagerFactory.trustManagers
                // OkHttp needs the trust manager alongside the socket factory; the first default
                // trust manager is cast to X509TrustManager for this.
                client.sslSocketFactory(MyTLSSocketFactory(sc.socketFactory), trustManagers[0] as X509TrustManager)
                // Limits connections to TLS 1.2 on top of the modern cipher suites.
                val cs = ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
                    .tlsVersions(TlsVersion.TLS_1_2)
                    .build()
                val specs = ArrayList<ConnectionSpec>()
                specs.add(cs)
                // Replacing the whole spec list leaves out a cleartext spec, so on these devices
                // the client makes only TLS connections.
                client.connectionSpecs(specs)
            } catch (exc: Exception) {
                // TLS 1.2 setup is best effort; the builder is returned unchanged on failure
            }
        }
        // Returns the same builder instance whether or not the TLS setup succeeded.
        return client
    }
}
