package com.jalmevel.android

import java.net.URI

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
}
