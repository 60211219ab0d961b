/*
 * Deletes monitoring span directories whose session id is not in the session cache. The id list is
 * captured when invoke runs, and the selector lambda filters against it later on the data store's
 * executor.
 */
package com.instabug.library.sessionreplay.monitoring

import com.instabug.library.logscollection.GarbageCollector
import com.instabug.library.sessionV3.cache.SessionCacheManager
import com.instabug.library.util.extenstions.ErrorLogger

internal class SessionGarbageCollector(
    private val sessionCacheManager: SessionCacheManager,
    private val dataStore: SessionDataStore,
) : GarbageCollector {

    override fun invoke() {

        ErrorLogger.logDebug("[Monitoring] Garbage collector running...", "IBG-SR")

        val cachedSessionsIds = sessionCacheManager.querySessions().map { it.id }

        ErrorLogger.logVerbose("[Monitoring] Found sessions $cachedSessionsIds in cache", "IBG-SR")

        // With cached ids [a, b] and span directories a and c, only c is selected for deletion.
        dataStore.removeSpans { directory ->
            directory.spanDirectories.filter { it.sessionId !in cachedSessionsIds }.apply {
                ErrorLogger.logVerbose("[Monitoring] Deduced irrelevant directories ${map { it.sessionId }}", "IBG-SR")
            }
        }
    }
}
