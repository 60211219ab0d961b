/*
 * Lets a user-registered NetworkLogListener rewrite or drop each captured log. The log is mapped
 * to a snapshot and passed to the listener. The returned snapshot is then copied back onto the
 * same log object. A null result from the listener, or a result without a URL, makes sanitize
 * return null.
 */
package com.instabug.apm.networkinterception.sanitization

import com.instabug.apm.logger.internal.InternalLogger
import com.instabug.apm.model.APMNetworkLog
import com.instabug.apm.networkinterception.map.applySnapshot
import com.instabug.apm.sanitization.Sanitizer
import com.instabug.library.logging.listeners.networklogs.NetworkLogListener
import com.instabug.library.logging.listeners.networklogs.NetworkLogSnapshot
import com.instabug.library.map.Mapper

internal class NetworkLogListenerSanitizer(
    private val networkLogListener: NetworkLogListener,
    private val mapper: Mapper<APMNetworkLog, Any>,
    private val logger: InternalLogger
) : Sanitizer<APMNetworkLog> {

    override fun sanitize(item: APMNetworkLog): APMNetworkLog? {
        // The cast requires the mapper to produce a NetworkLogSnapshot; any other type throws
        // ClassCastException.
        val log = mapper.map(item) as NetworkLogSnapshot
        val sanitizedLog = networkLogListener.onNetworkLogCaptured(log)?.let { snapshot ->
            item.applySnapshot(snapshot).takeIf {
                it.url != null
            } ?: run {
                logger.e("Removing URL property from the network request is not allowed. Please contact support for more information.")
                null
            }
        }
        return sanitizedLog
    }
}
