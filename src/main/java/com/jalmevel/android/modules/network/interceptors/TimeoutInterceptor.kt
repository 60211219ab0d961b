/*
 * Lets a request override OkHttp's connect, read and write timeouts through custom headers. Any
 * header that is absent or empty leaves the chain's current value in place. Header values are
 * parsed as milliseconds. The three headers are removed from the request, and it is sent through a
 * chain rebuilt with the chosen timeouts.
 */
package com.jalmevel.android.modules.network.interceptors

import android.text.TextUtils

import java.io.IOException
import java.util.concurrent.TimeUnit

import okhttp3.Interceptor
import okhttp3.Response

/**
 * An OkHttp interceptor which lets specified requests to define their desired connect, read or write timeouts through the headers CONNECT_TIMEOUT, READ_TIMEOUT and WRITE_TIMEOUT.
 */
open class TimeoutInterceptor : Interceptor {
    val CONNECT_TIMEOUT = "CONNECT_TIMEOUT"
    val READ_TIMEOUT = "READ_TIMEOUT"
    val WRITE_TIMEOUT = "WRITE_TIMEOUT"

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        var connectTimeout: Int
        var readTimeout: Int
        var writeTimeout: Int

        connectTimeout = chain.connectTimeoutMillis()
        readTimeout = chain.readTimeoutMillis()
        writeTimeout = chain.writeTimeoutMillis()

        var customConnectTimeout: String? = request.header(CONNECT_TIMEOUT)

        var customReadTimeout: String? = request.header(READ_TIMEOUT)
        var customWriteTimeout: String? = request.header(WRITE_TIMEOUT)

        // For example, READ_TIMEOUT "60000" gives a 60-second read timeout. A non-numeric value
        // makes toInt throw NumberFormatException, which propagates out of intercept.
        if (!TextUtils.isEmpty(customConnectTimeout)) {
            customConnectTimeout?.toInt()?.let { connectTimeout = it }
        }

        if (!TextUtils.isEmpty(customReadTimeout)) {
            customReadTimeout?.toInt()?.let { readTimeout = it }
        }

        if (!TextUtils.isEmpty(customWriteTimeout)) {
            customWriteTimeout?.toInt()?.let { writeTimeout = it }
        }

        // The request passed to proceed is built from this builder, so none of the three control
        // headers reach the server.
        val newRequest = request.newBuilder()
        newRequest.removeHeader(CONNECT_TIMEOUT)
        newRequest.removeHeader(READ_TIMEOUT)
        newRequest.removeHeader(WRITE_TIMEOUT)

        return chain
                .withConnectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
                .withReadTimeout(readTimeout, TimeUnit.MILLISECONDS)
                .withWriteTimeout(writeTimeout, TimeUnit.MILLISECONDS)
                .proceed(newRequest.build())
    }

}
