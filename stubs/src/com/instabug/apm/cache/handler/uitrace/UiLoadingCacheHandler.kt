// Stands in for the Instabug SDK internal com.instabug.apm.cache.handler.uitrace.UiLoadingCacheHandler
// (com.instabug.library:instabug-apm, not served): called members only. The APM database that the SDK's
// implementation writes to is not in the tree, so this is the contract alone; no implementation sends anything.
package com.instabug.apm.cache.handler.uitrace

import com.instabug.apm.cache.model.LaunchData

interface UiLoadingCacheHandler {
    /** Keeps a finished screen-loading trace under the UI trace it belongs to. */
    fun saveTrace(trace: LaunchData, uiTraceId: Long)
}
