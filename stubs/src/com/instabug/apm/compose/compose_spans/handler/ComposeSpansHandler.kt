// Stands in for the Instabug SDK internal com.instabug.apm.compose.compose_spans.handler.ComposeSpansHandler
// (com.instabug.library:instabug-apm, not served): keeps the Compose spans of each session.
package com.instabug.apm.compose.compose_spans.handler

import com.instabug.apm.compose.compose_spans.model.ComposeSpansCacheModel

interface ComposeSpansHandler {
    fun saveSpans(model: ComposeSpansCacheModel, sessionId: String?)
    fun clearSpans()
    fun getSpans(sessionId: String): List<ComposeSpansCacheModel>
    fun clearAll()
}
