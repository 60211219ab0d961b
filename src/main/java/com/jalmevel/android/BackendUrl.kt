package com.jalmevel.android

import java.net.URI
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor

/**
 * The one setting for where the app's own backend lives. Unset, every client keeps the host it
 * names; the start command and the tests set the system property to the local stand-in server
 * (stubs/server), e.g. http://127.0.0.1:41234.
 */
object BackendUrl {

    const val PROPERTY = "jalmevel.backend.url"

    /** The setting followed by [path], or [default] when the setting is unset. */
    @JvmStatic
    @JvmOverloads
    fun get(default: String, path: String = ""): String =
        System.getProperty(PROPERTY)?.trimEnd('/')?.plus(path) ?: default

    /** True for the setting's host, which gets the headers the app sends to its own hosts. */
    @JvmStatic
    fun isHost(host: String): Boolean = System.getProperty(PROPERTY)?.let { URI(it).host == host } ?: false

    /** Sends the calls to [hosts] (outside services the stand-in answers for) to the setting's server, while it is set. */
    @JvmStatic
    fun redirect(vararg hosts: String) = Interceptor { chain ->
        val request = chain.request()
        val backend = get("").toHttpUrlOrNull()
        if (backend == null || request.url.host !in hosts) chain.proceed(request)
        else chain.proceed(request.newBuilder()
            .url(request.url.newBuilder().scheme(backend.scheme).host(backend.host).port(backend.port).build())
            .build())
    }
}
