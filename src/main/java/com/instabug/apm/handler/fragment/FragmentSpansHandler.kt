/*
 * Stores fragment spans and their events in cache and reads them back per session, keeping
 * dropped-span counts in session metadata. A save inserts the spans row first, then its events
 * under the returned id, then runs the dropped-count and trim step. Session end reaches that same
 * step when it finds dropped spans. Save, read and clear all lock on this handler.
 */
package com.instabug.apm.handler.fragment

import com.instabug.apm.cache.handler.fragments.FragmentSpansCacheHandler
import com.instabug.apm.cache.handler.fragments.FragmentSpansEventsCacheHandler
import com.instabug.apm.cache.handler.session.SessionMetaDataCacheHandler
import com.instabug.apm.cache.model.FragmentSpansCacheModel
import com.instabug.apm.configuration.ApmConfiguration
import com.instabug.apm.fragment.model.FragmentSpans
import com.instabug.apm.logger.internal.InternalLogger

internal class FragmentSpansHandler(
    private val fragmentSpansCacheHandler: FragmentSpansCacheHandler,
    private val fragmentSpansEventsCacheHandler: FragmentSpansEventsCacheHandler,
    private val sessionMetaDataCacheHandler: SessionMetaDataCacheHandler,
    private val apmConfigurationProvider: ApmConfiguration,
    private val apmLogger: InternalLogger
) : FragmentHandler {
    override fun saveFragmentSpans(fragmentSpans: FragmentSpans): Boolean {
        // Locking on this handler keeps saves from interleaving with reads and clears.
        return synchronized(this) {
            // An id of -1 means the spans were not stored
            val id = fragmentSpansCacheHandler.takeIf {
                // Nothing is inserted unless both configuration checks pass; if either fails, or
                // insert yields -1, the method returns false before any events are written.
                apmConfigurationProvider.hasTraceHeader() && apmConfigurationProvider.hasPendingSync()
            }?.insert(fragmentSpans)?.takeIf { it != -1L } ?: return false
            // Events need the parent row's id, so they are stored only after the insert succeeded.
            fragmentSpansEventsCacheHandler.insertEvents(fragmentSpans.events, id)
            fragmentSpans.sessionId?.let {
                // A count of 0 adds nothing to the dropped total, but the trim and outdated
                // cleanup still run for this session.
                handleDroppedSpans(it, 0)
            }
            true
        }
    }

    override fun onSessionEnded(sessionId: String) {
        // Empty spans are deleted before the dropped count is read.
        fragmentSpansCacheHandler.deleteEmpty()
        // Only a positive count, such as 3, triggers the metadata update and trim; 0 skips both.
        fragmentSpansCacheHandler.getDroppedCount(sessionId).let {
            if (it > 0) {
                handleDroppedSpans(sessionId, it)
            }
        }
    }

    /**
     * The count is added first. A positive trim result is then added to it through addDroppedCount.
     * Outdated entries are cleared on every call.
     */
    private fun handleDroppedSpans(sessionId: String, count: Int) {
        sessionMetaDataCacheHandler.addDroppedCount(sessionId, count)
        // The configured retryCount is the limit passed to trimSpans.
        val max = apmConfigurationProvider.retryCount
        fragmentSpansCacheHandler.trimSpans(sessionId, max)?.let { dropped ->
            if (dropped > 0) {
                sessionMetaDataCacheHandler.addDroppedCount(sessionId, dropped)
                apmLogger.log("Fragment spans dropped count: $dropped")
            }
        }
        fragmentSpansCacheHandler.clearOutdated(apmConfigurationProvider.configVersion)
    }

    override fun getFragmentSpansWithEvents(sessionId: String): List<FragmentSpansCacheModel> {
        return synchronized(this) {
            val fragmentSpans = fragmentSpansCacheHandler.getFragmentSpans(sessionId)
            // With no spans stored, this returns at once without querying events; the return
            // leaves the whole method.
            fragmentSpans.ifEmpty {
                return emptyList()
            }
            fragmentSpans.forEach {
                // Fills each model's own events list in place with the events stored under its id.
                it.events.addAll(fragmentSpansEventsCacheHandler.getEventsById(it.id))
            }
            return fragmentSpans
        }
    }

    override fun clearAll() {
        synchronized(this) {
            fragmentSpansCacheHandler.clearAll()
            // Session metadata, where dropped counts are kept, is cleared together with the spans.
            sessionMetaDataCacheHandler.clearAll()
        }
    }
}
