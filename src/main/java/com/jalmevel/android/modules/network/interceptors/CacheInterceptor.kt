/*
 * Keeps a process-wide, in-memory cache of successful responses, keyed by the full request URL and
 * controlled by request headers. A SessionCache header containing "get" returns a fresh cached
 * copy if one exists and otherwise stores the new response. A header containing "refresh" skips
 * the lookup but still stores the new response. Each entry records its save time, and
 * SessionCacheDuration sets the maximum age in milliseconds.
 */
package com.jalmevel.android.modules.network.interceptors

import java.util.concurrent.ConcurrentHashMap

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody

import timber.log.Timber

/**
 *
 * [Interceptor] to cache data and return locally stored
 * responses to match the request-url.
 */
open class CacheInterceptor : Interceptor {

    companion object {
        /**
         * Note.
         * A [ConcurrentHashMap] should be used when
         * multiple threads are trying to access it.
         */
        val sessionCache = ConcurrentHashMap<String, Pair<Response, Long>>()
    }

    private fun cloneResponse(response: Response): Response {
        val body = response.body ?: return response

        val source = body.source()
        // The whole body is pulled into the source buffer and that buffer is cloned, so the new
        // body reads from the copy while the original stays readable.
        source.request(Long.MAX_VALUE)
        val buffer = source.buffer().clone()

        val newBody = ResponseBody.create(
            body.contentType(),
            buffer.size,
            buffer
        )

        return response.newBuilder()
            .body(newBody)
            .build()
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val cacheKey = request.url.toString()
        val timestamp = System.currentTimeMillis()

        // A missing or non-numeric header falls back to 3600000 ms, which is one hour.
        val cacheDurationFromRequest =
            request.header("SessionCacheDuration")?.toIntOrNull() ?: 3600000

        val shouldGet = request.header("SessionCache")?.contains("get") ?: false

        if (shouldGet) {
            val cache = sessionCache[cacheKey]

            if (cache != null) {
                val (cachedResponse, cachedAt) = cache
                val age = timestamp - cachedAt

                // For example, an entry saved at 1000 ms and read at 5000 ms has an age of 4000,
                // which is under 3600000, so a clone is returned without a network call; an
                // expired entry is removed before the fetch.
                if (age < cacheDurationFromRequest) {
                    Timber.d("CacheInterceptor: Returning cached response for $cacheKey")
                    return cloneResponse(cachedResponse)
                } else {
                    Timber.d("CacheInterceptor: Cache expired for $cacheKey. Removing and asking for fresh data")
                    sessionCache.remove(cacheKey)
                }
            }
        }

        val response = chain.proceed(request)
        var shouldRefresh = request.header("SessionCache")?.contains("refresh") ?: false
        // A "get" request that missed or found an expired entry also stores its fresh response.
        shouldRefresh = shouldRefresh || shouldGet

        // Failed responses are never cached, and a clone is stored so the caller can still consume
        // the response that is returned.
        if (response.isSuccessful && shouldRefresh) {
            Timber.d("CacheInterceptor: Saving response to cache for $cacheKey. cache size before saving: ${sessionCache.size}")
            val cachedResponse = cloneResponse(response)
            sessionCache[cacheKey] = Pair(cachedResponse, timestamp)
        }

        return response
    }
}
