/*
 * Converts an APMNetworkLog into a NetworkLogSnapshot and writes a snapshot back onto a log. The
 * log keeps headers as JSON object strings, while the snapshot holds them as maps. toSnapshot
 * parses the header strings into maps. applySnapshot turns the maps back into JSON strings and
 * changes the same log instance in place.
 */
package com.instabug.apm.networkinterception.map

import com.instabug.apm.logger.APMLogger
import com.instabug.apm.model.APMNetworkLog
import com.instabug.library.logging.listeners.networklogs.NetworkLogSnapshot
import com.instabug.library.util.extenstions.toMap
import org.json.JSONObject

internal fun APMNetworkLog.toSnapshot(): NetworkLogSnapshot {
    return NetworkLogSnapshot(
        url,
        requestHeaders?.parseHeaders("Error while getting request headers"),
        requestBody,
        responseHeaders?.parseHeaders("Error while getting response headers"),
        responseBody,
        responseCode
    )
}

/**
 * Turns a JSON object string into a map. If parsing fails, it logs the given prefix with the
 * exception message and returns null, so bad headers reach the snapshot as null.
 */
private fun String.parseHeaders(error: String): Map<String, Any>? {
    return runCatching {
        JSONObject(this).toMap()
    }.onFailure {
        APMLogger.i("$error: ${it.message}")
    }.getOrNull()
}

/**
 * The URL, headers, bodies and response code are copied back; headers go back as JSON object
 * strings. isModified marks the log as changed.
 */
internal fun APMNetworkLog.applySnapshot(snapshot: NetworkLogSnapshot) = this.apply {
    url = snapshot.url
    requestHeaders = snapshot.requestHeaders?.let { JSONObject(it).toString() }
    requestBody = snapshot.requestBody
    responseHeaders = snapshot.responseHeaders?.let { JSONObject(it).toString() }
    responseBody = snapshot.responseBody
    responseCode = snapshot.responseCode
    isModified = true
}
