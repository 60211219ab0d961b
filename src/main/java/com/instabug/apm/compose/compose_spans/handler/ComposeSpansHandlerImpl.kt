/*
 * Coordinates saving compose spans. When the config is enabled, it inserts through the cache
 * handler and adds one to the session's total count. It then trims that session's spans, then all
 * spans, and records how many the per-session trim dropped. Reads fall back to an empty list,
 * clearSpans only zeroes stored fields, and clearAll also resets the session counts.
 */
package com.instabug.apm.compose.compose_spans.handler

import com.instabug.apm.cache.handler.session.SessionMetaDataCacheHandler
import com.instabug.apm.compose.compose_spans.configuration.ComposeSpanConfig
import com.instabug.apm.compose.compose_spans.model.ComposeSpansCacheModel
import com.instabug.apm.logger.internal.InternalLogger

class ComposeSpansHandlerImpl(
    private val composeSpansCacheHandler: ComposeSpanHandler,
    private val metaDataCacheHandler: SessionMetaDataCacheHandler,
    private val configurations: ComposeSpanConfig,
    private val logger: InternalLogger,
) : ComposeSpansHandler {

    override fun saveSpans(model: ComposeSpansCacheModel, sessionId: String?) {
        // The elvis branch runs only for a null sessionId, since the let block yields Unit
        // otherwise.
        sessionId?.let {
            val resolvedTimestamp = if (configurations.enabled) {
                composeSpansCacheHandler.resolveTimestamp(model, it)
            } else {
                null
            }

            if (resolvedTimestamp != null && resolvedTimestamp != -1L) {
                // The span is counted before trimming, so the total includes spans the next step
                // may delete.
                metaDataCacheHandler.addToComposeSpansTotalCount(it, 1)
                val spansDropped = composeSpansCacheHandler.getCachedInt(it, configurations.perSessionStoreLimit)
                // Rows removed by this global trim are not added to the dropped count.
                composeSpansCacheHandler.setLimit(configurations.storeLimit)
                if (spansDropped > 0) {
                    metaDataCacheHandler.addToComposeSpansDroppedCount(it, spansDropped)
                    logger.logDebug("Composable spans dropped count: $spansDropped")
                }
            }
        } ?: run {
            logger.logError("No sessions found, skipping saving compose spans")
        }
    }

    override fun clearSpans() {
        composeSpansCacheHandler.flush()
    }

    override fun getSpans(sessionId: String): List<ComposeSpansCacheModel> {
        return (composeSpansCacheHandler.findSpans(sessionId) as List<ComposeSpansCacheModel>?) ?: emptyList()
    }

    override fun clearAll() {
        composeSpansCacheHandler.reset()
        metaDataCacheHandler.resetComposeSpansCounts()
    }
}
