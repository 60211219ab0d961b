package com.instabug.apm.uitrace.handler

import com.instabug.apm.cache.model.CacheModel

/**
 * Because the interface is sealed, its implementations must live in this module and package.
 */
internal sealed interface UiTraceCacheUpdater {

    /**
     * Attaches a UiTrace cache model to an APM session.
     *
     * For the purpose of first-time persistence of the UiTrace model to APM database.
     */
    fun attachSession(uiTraceCacheModel: CacheModel)

    /**
     * Records a UiTrace cache model to APM databases.
     * - Might be attached to active session IF first time OR
     * - Might be updated in APM database IF already linked to a session.
     *
     * Note: this will not do actual upload of traces to server.
     */
    fun persistUiTrace(cacheModel: CacheModel)

    /**
     * In UiTraceCacheSyncHandler this also clears the session meta data, while flushCache touches
     * only the trace cache.
     */
    fun clearCache()

    fun flushCache()
}
