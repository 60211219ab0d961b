/*
 * Adds authentication and tracing headers to OkHttp requests bound for the app's own backend and
 * passes requests for other hosts through unchanged. Device and user tokens are read from
 * TokenPrefs and sent only when they are non-blank. Every matched request also gets a new random
 * UUID as its Request-Token.
 */
package com.jalmevel.android.modules.network.interceptors

import android.os.Looper

import com.jalmevel.android.modules.network.prefs.TokenPrefs

import java.io.IOException
import java.util.UUID

import okhttp3.Interceptor
import okhttp3.Response

import timber.log.Timber

class AddHeadersInterceptor(private val tokenPrefs: TokenPrefs) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        //don't try and add headers to non tn requests
        if (!chain.request().url.host.contains("jalmevel", ignoreCase = false) && !com.jalmevel.android.BackendUrl.isHost(chain.request().url.host)) {
            return chain.proceed(request)
        }
        val requestBuilder = request.newBuilder()
            .header("Access-Token", "YOUR_ACCESS_TOKEN")
        val requestToken = UUID.randomUUID().toString()
        requestBuilder
            .header("Request-Token", requestToken)
            .header("Content-Type", "application/json")
        if (!tokenPrefs.deviceToken.isBlank()) {
            requestBuilder.header("Device-Token", tokenPrefs.deviceToken)
        }
        if (!tokenPrefs.userToken.isBlank()) {
            requestBuilder.header("Authorization", tokenPrefs.userToken)
        }

        // This check only logs, and the request still proceeds on the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Timber.e("NetworkOnMainThread - calling ${request.url} on ui thread")
        }

        return chain.proceed(requestBuilder.build())
    }
}
