// Stands in for the Instabug SDK internal com.instabug.apm.cache.handler.session.SessionMetaDataCacheHandler
// (com.instabug.library:instabug-apm, not served): the per-session counters (totals and drops) APM keeps.
package com.instabug.apm.cache.handler.session

interface SessionMetaDataCacheHandler {
    fun addToComposeSpansTotalCount(sessionId: String, count: Int)
    fun addToComposeSpansDroppedCount(sessionId: String, count: Int)
    fun resetComposeSpansCounts()
    fun setDroppedCount(sessionId: String, count: Int)
    fun clearAll()
    fun clear()
    fun resetWebViewTracesCounts()
    fun addWebViewTracesTotalCount(sessionId: String, count: Int)
    fun addWebViewTracesDroppedCount(sessionId: String, count: Int)
}
