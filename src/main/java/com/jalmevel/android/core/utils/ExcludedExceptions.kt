/*
 * Holds a fixed list of five IOException subclasses, all network or TLS failures. The list sits in
 * a companion object so callers can read it without creating an instance.
 */
package com.jalmevel.android.core.utils

import androidx.compose.runtime.internal.StabilityInferred
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLHandshakeException
import javax.net.ssl.SSLPeerUnverifiedException

@StabilityInferred(parameters = 1)
class ExcludedExceptions {

    companion object {
        /**
         * The Class<out IOException> type means only IOException subclasses fit here.
         */
        val crashlyticsIgnoredExceptions: List<Class<out IOException>> =
            listOf(
                UnknownHostException::class.java,
                SocketTimeoutException::class.java,
                SSLHandshakeException::class.java,
                ConnectException::class.java,
                SSLPeerUnverifiedException::class.java
            )
    }
}
