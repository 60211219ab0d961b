package com.jalmevel.android.network

import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Response
import okhttp3.ResponseBody.Companion.asResponseBody
import java.io.IOException

/**
 * The CDN hands its JSON files out as generic binary data. For a .json path this sets the response's
 * content type to JSON, so the body is read and shown as the text it is.
 */
class FixHeadersInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        val body = response.body ?: return response
        val isJsonFile = chain.request().url.encodedPath.endsWith(".json", ignoreCase = true)
        if (!isJsonFile || body.contentType()?.subtype == "json") {
            return response
        }
        return response.newBuilder()
            .header("Content-Type", JSON)
            .body(body.source().asResponseBody(JSON.toMediaType(), body.contentLength()))
            .build()
    }

    private companion object {
        const val JSON = "application/json; charset=utf-8"
    }
}
