// Stands in for the Instabug SDK internal com.instabug.apm.webview.webview_trace.handler.WebViewsCacheHandler
// (com.instabug.library:instabug-apm, not served): the stored WebView traces, by UI trace and session.
package com.instabug.apm.webview.webview_trace.handler

import com.instabug.apm.webview.webview_trace.model.WebViewCacheModel

internal interface WebViewsCacheHandler {
    fun deleteOldTraces(keepCount: Int): Int
    fun getSessionId(uiTraceId: Long): String?
    fun deleteSessionTraces(sessionId: String, keepCount: Int): Int
    fun insert(entry: WebViewCacheModel, uiTraceId: Long): Long
    fun getTraces(uiTraceId: Long): List<WebViewCacheModel>?
    fun clear()
}
