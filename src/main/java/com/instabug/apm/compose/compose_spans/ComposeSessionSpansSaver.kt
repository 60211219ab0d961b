/*
 * Copies the spans recorded for a session onto that session's cache model, fetching them from the
 * compose spans handler by session id, so later enrichment can serialize them.
 */
package com.instabug.apm.compose.compose_spans

import com.instabug.apm.cache.model.SessionCacheModel
import com.instabug.apm.compose.compose_spans.handler.ComposeSpansHandler
import com.instabug.apm.networking.mapping.sessions.SessionConsumer

internal class ComposeSessionSpansSaver(private val composeSpansHandler: ComposeSpansHandler) : SessionConsumer{
    override fun accept(sessionId: String, sessionCacheModel: SessionCacheModel) {
        sessionCacheModel.composeSpans = composeSpansHandler.getSpans(sessionId)
    }
}
