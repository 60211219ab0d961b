/*
 * Compares the capture times of consecutive closed events against the settings' minDuration and
 * stays active while the last gap exceeded it.
 */
package com.instabug.apm.webview.webview_trace.flow

import com.instabug.apm.webview.webview_trace.configuration.WebViewTraceSettings
import com.instabug.apm.webview.webview_trace.model.event.TraceEvent

/**
 * Flags when the time between two consecutive closed trace events exceeds the maximum threshold
 */
class DurationThresholdFlow(
    private val configurations: WebViewTraceSettings
) : TraceEventFlow {

    private var lastEvent: TraceEvent? = null

    private var thresholdExceeded = false

    override val currentEvent: TraceEvent? get() =
        lastEvent?.takeIf { isActive }?.copy(closed = true)

    override val isActive: Boolean get() = thresholdExceeded

    override fun addEvent(event: TraceEvent): Boolean {

        var accepted = true
        // Events that are not closed are accepted and leave the state unchanged.
        event.takeIf { it.isClosed }?.let {
            lastEvent?.let {
                val diff = event.timeCapture.getDurationMillisStartingFrom(it.timeCapture)
                lastEvent = event
                // For example, a gap of 2500 ms with a threshold of 2000 sets the flag and rejects
                // the event, while a gap of exactly 2000 does not.
                thresholdExceeded = diff > configurations.minDuration
                accepted = true.xor(thresholdExceeded)
            } ?: run {
                // The first closed event only sets the baseline for the next comparison.
                lastEvent = event
            }
        }

        return accepted
    }
}
