/*
 * Builds the app's main REST stack as a Hilt module in the singleton component: an OkHttpClient
 * with cache, interceptors and timeouts, a Retrofit on that client, and the RestApi implementation
 * from that Retrofit. Dagger links the three through the qualifiers @RestApiOkHttpClient,
 * @RestApiRetrofit and @RestApiService, and creates each once. The Cache comes from
 * ThirdPartyApiModule's provider. Gson, the Rx adapter factory and the interceptors are taken from
 * the wider graph. On API 21 the client builder is given a TLS 1.2 setup before it is built.
 */
package com.jalmevel.android.modules.network.di

import android.content.Context
import android.os.Build
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.google.android.gms.security.ProviderInstaller
import com.google.gson.Gson
import com.jalmevel.android.BackendUrl
import com.jalmevel.android.modules.network.api.RestApi
import com.jalmevel.android.modules.network.interceptors.AddHeadersInterceptor
import com.jalmevel.android.modules.network.interceptors.CacheInterceptor
import com.jalmevel.android.modules.network.interceptors.TimeoutInterceptor
import com.jalmevel.android.modules.network.ssl.MyTLSSocketFactory
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import java.security.KeyStore
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.Cache
import okhttp3.ConnectionSpec
import okhttp3.OkHttpClient
import okhttp3.TlsVersion
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@InstallIn(SingletonComponent::class)
@Module
class RestApiModule {

    @Provides
    @Singleton
    @RestApiService
    fun provideRestApiService(@RestApiRetrofit retrofit: Retrofit): RestApi {
        return retrofit.create(RestApi::class.java)
    }

    /**
     * Connect waits at most 10 seconds, and reads and writes 25 seconds each. These timeouts are
     * longer than OkHttp's 10-second defaults, which the third-party client keeps.
     */
    @Provides
    @Singleton
    @RestApiOkHttpClient
    fun providesRestApiOkHttpBuilder(
        cache: Cache,
        cacheInterceptor: CacheInterceptor,
        timeoutInterceptor: TimeoutInterceptor,
        addHeadersInterceptor: AddHeadersInterceptor,
        chuckInterceptor: ChuckerInterceptor,
        @ApplicationContext context: Context
    ): OkHttpClient {

        // Application interceptors run in the order added, so Chucker, added fourth, sees each
        // request after the other three have changed it.
        val builder = OkHttpClient.Builder()
            .cache(cache)
            .addInterceptor(cacheInterceptor)
            .addInterceptor(timeoutInterceptor)
            .addInterceptor(addHeadersInterceptor)
            .addInterceptor(chuckInterceptor)
            // With the backend setting on, the address search's calls to Loqate go to that server instead.
            .addInterceptor(BackendUrl.redirect("api.addressy.com", "services.postcodeanywhere.co.uk"))
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(25, TimeUnit.SECONDS)
            .writeTimeout(25, TimeUnit.SECONDS)

        // The TLS step must run before build(), because the built client takes a snapshot of the
        // builder's settings.
        return enableTls12OnPreLollipop(builder, context).build()
    }

    /**
     * The RxJava2 adapter lets RestApi methods return Rx types, and Gson converts the JSON bodies.
     */
    @Provides
    @Singleton
    @RestApiRetrofit
    fun providesRetrofitRestApi(
        @RestApiOkHttpClient okHttpClient: OkHttpClient,
        gson: Gson,
        rxJava2CallAdapterFactory: RxJava2CallAdapterFactory
    ): Retrofit {

        // The base URL comes from BackendUrl.get, which is given the default host as its argument.
        val builder = Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(com.jalmevel.android.BackendUrl.get("https://api.postcards.example"))
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(rxJava2CallAdapterFactory)

        return builder.build()
    }

    /**
     * Forces TLS 1.2 on API 21 devices; failures are ignored and the builder is returned unchanged.
     */
    private fun enableTls12OnPreLollipop(
        client: OkHttpClient.Builder,
        context: Context,
    ): OkHttpClient.Builder {
        // The check uses equality, so only API 21 takes this path. Every other level gets the
        // builder back untouched.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP) {
            try {
                // This call updates the security provider through Google Play services. If those
                // services are missing or out of date it throws, and the catch below leaves the
                // builder as it was.
                ProviderInstaller.installIfNeeded(context)
                val sslContext = SSLContext.getInstance("TLSv1.2")
                // Passing null for all three arguments selects the default key managers, trust
                // managers and random source.
                sslContext.init(null, null, null)

                // A null KeyStore makes the factory use the system's default trusted certificates.
                // OkHttp needs the first of these trust managers, as an X509TrustManager,
                // alongside the socket factory.
                val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
                trustManagerFactory.init(null as KeyStore?)
                val trustManagers = trustManagerFactory.trustManagers

                val sslSocketFactory = MyTLSSocketFactory(sslContext.socketFactory)
                client.sslSocketFactory(sslSocketFactory, trustManagers[0] as X509TrustManager)
                // The spec keeps MODERN_TLS's cipher suites but allows only TLS 1.2.
                val cs =
                    ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
                        .tlsVersions(TlsVersion.TLS_1_2)
                        .build()
                val specs: MutableList<ConnectionSpec> = ArrayList()
                specs.add(cs)
                client.connectionSpecs(specs)
            } catch (ignored: Exception) {
            }
        }
        // The same builder instance is returned, changed in place when the TLS branch succeeds.
        return client
    }
}
