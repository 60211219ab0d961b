/*
 * Writes UI trace cache models into the trace cache and, once the trace's session is flagged in
 * the session meta data, adds that session's trace count to the meta data and prunes stored
 * traces. Progress is kept on each model as flags: flag 1 after a successful first insert and flag
 * 4 after the meta data step. Repeated persist calls on one model therefore insert once, then
 * update, and add to the count at most once.
 */
package com.instabug.apm.uitrace.handler

import com.instabug.apm.cache.handler.session.SessionMetaDataCacheHandler
import com.instabug.apm.cache.handler.uitrace.UiTraceCacheHandler
import com.instabug.apm.cache.model.CacheModel
import com.instabug.apm.configuration.ApmConfiguration
import com.instabug.apm.logger.internal.InternalLogger

internal class UiTraceCacheSyncHandler(
    private val cacheHandler: UiTraceCacheHandler,
    private val metaDataCacheHandler: SessionMetaDataCacheHandler,
    private val configurationProvider: ApmConfiguration,
    private val logger: InternalLogger
) : UiTraceCacheUpdater {

    override fun attachSession(uiTraceCacheModel: CacheModel) {
        uiTraceCacheModel.sessionId ?: return
        // Flag 1 marks a trace that was already inserted for its session
        if (uiTraceCacheModel.hasFlag(1)) return
        // insert returns -1 on failure and the flag is set only for any other result, so a failed
        // insert is tried again by the next attach or persist call.
        if (cacheHandler.insert(uiTraceCacheModel) != -1L) {
            uiTraceCacheModel.setFlag(1)
        }
    }

    override fun persistUiTrace(cacheModel: CacheModel) {
        // First, ensure first linkage to session is done
        val isLinked = if (!cacheModel.hasFlag(1)) {
            attachSession(cacheModel)
            cacheModel.hasFlag(1)
        } else if (cacheModel.sessionId != null) {
            // An already inserted model is updated in place; success means at least one row
            // changed.
            cacheHandler.update(cacheModel) > 0
        } else {
            logger.warn("UITrace was not updated. APM session is null")
            false
        }
        if (!isLinked) {
            logger.warn("Session meta data was not updated. Failed to update UITrace")
            return
        }

        if (!cacheModel.hasFlag(1)) return
        // Flag 4 marks a trace already recorded in the session meta data
        if (cacheModel.hasFlag(4)) return
        val sessionId = cacheModel.sessionId ?: return
        // Until the meta data flags the session with 1, the method returns here with flag 4 unset,
        // so a later persist call checks again.
        if (metaDataCacheHandler.isSessionFlagged(
                sessionId,
                1
            )
        ) {
            cacheModel.setFlag(4)
        } else {
            return
        }

        // Traces are counted against the last upload time; a zero count adds nothing, but the
        // session's traces are still deleted and old traces pruned by the session timeout.
        val uiTraceCount =
            cacheHandler.countUiTraces(sessionId, configurationProvider.lastUploadTime)
        if (uiTraceCount > 0) {
            metaDataCacheHandler.addUiTraceCount(sessionId, uiTraceCount)
        }
        cacheHandler.deleteUiTraces(sessionId)
        cacheHandler.deleteTracesOlderThan(configurationProvider.sessionTimeout)
    }

    override fun clearCache() {
        cacheHandler.clear()
        metaDataCacheHandler.clear()
    }

    override fun flushCache() {
        cacheHandler.flush()
    }
}
