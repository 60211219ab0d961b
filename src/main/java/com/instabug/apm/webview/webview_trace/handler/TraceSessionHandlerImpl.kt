/*
 * Keeps the stored web view traces in step with the session. start wipes the cache and resets the
 * trace counters. end saves one finished trace under the session that owns its UI trace and adds
 * it to that session's total. It then trims that session's traces to the configured maximum and
 * records how many were dropped.
 */
package com.instabug.apm.webview.webview_trace.handler

import com.instabug.apm.cache.handler.session.SessionMetaDataCacheHandler
import com.instabug.apm.logger.internal.InternalLogger
import com.instabug.apm.webview.webview_trace.configuration.WebViewTraceSettings
import com.instabug.apm.webview.webview_trace.model.WebViewCacheModel

internal class TraceSessionHandlerImpl(
    private val webViewsCacheHandler: WebViewsCacheHandler,
    private val metaDataCacheHandler: SessionMetaDataCacheHandler,
    private val configurations: WebViewTraceSettings,
    private val logger: InternalLogger
) : TraceSessionHandler {

    override fun start() {
        // Clears traces from every session, not only the current one, before the counters are
        // reset.
        webViewsCacheHandler.clear()
        metaDataCacheHandler.resetWebViewTracesCounts()
    }

    override fun end(cacheModel: WebViewCacheModel, uiTraceId: Long) {
        if (!configurations.enabled)
            return

        val sessionId: String? = webViewsCacheHandler.getSessionId(uiTraceId)

        // A UI trace id with no matching session row yields null, so the trace is not stored or
        // counted.
        if (sessionId == null) {
            logger.logSdkWarning("No sessions found, skipping saving WebView trace")
            return
        }
        val insertId = webViewsCacheHandler.insert(cacheModel, uiTraceId)
        // insert returns -1 on failure; returning here keeps the total count from including a
        // trace that was never stored.
        if (insertId == -1L) return
        metaDataCacheHandler.addWebViewTracesTotalCount(sessionId, 1)

        // Runs after the insert so the new trace counts toward the limit. For example, with
        // maxTraces 5 and 6 stored for this session, the oldest is deleted and 1 is returned.
        val deleteSessionTraces = webViewsCacheHandler.deleteSessionTraces(
            sessionId,
            configurations.maxTraces
        )

        webViewsCacheHandler.deleteOldTraces(configurations.timeout)

        if (deleteSessionTraces > 0) {
            metaDataCacheHandler.addWebViewTracesDroppedCount(sessionId, deleteSessionTraces)
            logger.logSdkDebug("Web Views spans dropped count: $deleteSessionTraces")
        }
    }
}
