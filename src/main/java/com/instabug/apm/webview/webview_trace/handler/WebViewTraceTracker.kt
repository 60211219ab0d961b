package com.instabug.apm.webview.webview_trace.handler

import com.instabug.apm.webview.webview_trace.flow.TraceEventFlow
import com.instabug.apm.webview.webview_trace.model.WebViewTraceModel
import com.instabug.apm.webview.webview_trace.model.event.BooleanTraceEvent
import com.instabug.apm.webview.webview_trace.model.event.NamedTraceEvent
import com.instabug.apm.webview.webview_trace.model.event.NamedValueTraceEvent
import com.instabug.apm.webview.webview_trace.model.event.TraceEvent
import com.instabug.apm.webview.webview_trace.model.event.WebViewTraceStartEvent

/**
 * flows decides which events belong to the trace. vitalsFlow is only consulted by isVitalsActive.
 */
internal class WebViewTraceTracker(
    private val flows: TraceEventFlow,
    private val vitalsFlow: TraceEventFlow
) {

    /**
     * The current active webview trace that is being tracked, or null if no trace is in progress.
     */
    var currentTrace: WebViewTraceModel? = null

    /**
     * Whether the current webview has been detected as a full-screen WebView.
     */
    fun isFullScreen(): Boolean = currentTrace?.hasFullScreenFlag() ?: false

    fun isVitalsActive(): Boolean = vitalsFlow.isActive

    /**
     * Adds a new trace event to the metric builder if the event is included in the active trace.
     * @param event The trace event to add
     * @return The current event of the flows
     */
    fun addEvent(event: TraceEvent): TraceEvent? {
        // Events rejected by flows leave the model untouched, but the current event of flows is
        // still returned.
        if (flows.addEvent(event)) {
            // A trace starts only at a WebViewTraceStartEvent while none is active. Accepted
            // events before that do not reach a model.
            if (currentTrace == null && event is WebViewTraceStartEvent) {
                currentTrace = WebViewTraceModel(
                    uiTraceId = event.uiTraceId,
                    firstEventTimeCapture = event.getTimeCapture()
                )
            }
            currentTrace?.let { metric ->
                if (event.isClosed()) {
                    metric.lastEventTimeCapture = event.getTimeCapture()
                }
                when (event) {
                    is NamedTraceEvent -> {
                        // The first NamedTraceEvent sets the url, and later page events never
                        // overwrite it.
                        if (metric.getUrl() == null) {
                            metric.setUrl(event.name)
                        }
                    }

                    is NamedValueTraceEvent -> {
                        var vitals = metric.vitals
                        if (vitals == null) {
                            vitals = HashMap()
                            metric.vitals = vitals
                        }
                        // If a vital name repeats, the last value wins.
                        vitals[event.name] = event.value
                    }

                    is BooleanTraceEvent -> {
                        // Once hasFullScreenFlag is true, later BooleanTraceEvents cannot change
                        // it.
                        if (!metric.hasFullScreenFlag()) {
                            metric.setFullScreen(event.isEnabled)
                        }
                    }
                }
            }
        }
        return flows.getCurrentEvent()
    }
}
