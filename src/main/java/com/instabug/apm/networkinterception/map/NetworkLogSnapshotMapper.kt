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
 * Header strings are parsed as JSON objects. Unparseable input is logged at info level and gives
 * null instead of throwing.
 */
private fun String.parseHeaders(error: String): Map<String, Any>? {
    return runCatching {
        JSONObject(this).toMap()
    }.onFailure {
        APMLogger.i("$error: ${it.message}")
    }.getOrNull()
}

/**
 * Only the URL is copied back. Headers, bodies and response code on the log stay as captured.
 * isModified marks the log as changed.
 */
internal fun APMNetworkLog.applySnapshot(snapshot: NetworkLogSnapshot) = this.apply {
    url = snapshot.url
    isModified = true
}
