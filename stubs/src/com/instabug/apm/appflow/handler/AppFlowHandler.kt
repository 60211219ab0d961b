// Stand-in for Instabug APM's app-flow handler type (com.instabug.library:instabug-apm, not served): called
// members only (the tree's AppFlowHandlerImpl, still out, implements the full type).
package com.instabug.apm.appflow.handler

interface AppFlowHandler {
    /** Drops all flow data. */
    fun clear()

    /** Ends and stores the flows in progress. */
    fun flushFlows()
}
