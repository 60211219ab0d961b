/*
 * Combines several trace flows: the first non-null current event wins, and the composite is active
 * if any flow is.
 */
package com.instabug.apm.webview.webview_trace.flow

import com.instabug.apm.webview.webview_trace.model.event.TraceEvent

internal class CompositeWebViewTraceFlow(
    private val flows: List<TraceEventFlow>
) : TraceEventFlow {

    override fun getCurrentEvent(): TraceEvent? = flows.firstOrNull { it.currentEvent != null }?.currentEvent

    override fun isActive(): Boolean = flows.any { it.isActive }

    override fun addEvent(event: TraceEvent): Boolean {
        var dropped = false
        // Stops at the first flow that rejects the event, so later flows never see it.
        for (it in flows) {
            if (it.addEvent(event)) continue
            dropped = true
            break
        }
        return !dropped
    }
}
