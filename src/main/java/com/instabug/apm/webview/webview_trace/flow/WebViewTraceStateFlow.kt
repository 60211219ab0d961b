package com.instabug.apm.webview.webview_trace.flow

import com.instabug.apm.webview.webview_trace.model.event.FlagTraceEvent
import com.instabug.apm.webview.webview_trace.model.event.TraceEvent

/**
 * A finite state machine that analyzes incoming trace events to track which trace is active.
 * The tracked event is only reported via [currentEvent] while the flow is [ACTIVE].
 */
internal class WebViewTraceStateFlow : TraceEventFlow {

    /**
     * Starts in IDLE.
     */
    private var state = 0.toByte()

    private var trackedEvent: TraceEvent? = null

    override val currentEvent: TraceEvent? get() = trackedEvent?.takeIf { isActive }

    override fun addEvent(event: TraceEvent): Boolean {

        var accepted = false
        // Returns true only when the event moves the flow to READY or ARMED or leaves it
        // unchanged. Events that keep or activate a tracked event are rejected.
        when (event.type) {
            0 -> {
                // Only an ARMED flow holds the event as PENDING, waiting for a type 5 event to
                // activate it.
                if (state == ARMED) {
                    state = PENDING
                    trackedEvent = event.copy(closed = true)
                } else {
                    state = READY
                    trackedEvent = null
                    accepted = true
                }
            }

            // Arms from any state and drops any tracked event.
            4 -> {
                state = ARMED
                trackedEvent = null
                accepted = true
            }

            5 -> {
                // Only a flag that is not one-use activates the pending event; it keeps the event
                // and is rejected.
                if (state == PENDING && event is FlagTraceEvent && !event.isOneUse) {
                    state = ACTIVE
                } else {
                    state = READY
                    trackedEvent = null
                    accepted = true
                }
            }

            else -> {
                // ARMED and PENDING keep waiting through unrelated events; any other state falls
                // back to READY.
                if (state != ARMED && state != PENDING) {
                    state = READY
                    trackedEvent = null
                }
                accepted = true
            }
        }

        return accepted
    }

    override val isActive: Boolean get() = state == ACTIVE

    companion object {

        // Initial state, before any event was received
        private const val IDLE: Byte = 0

        // An event was received but nothing is being tracked
        private const val READY: Byte = 1

        // The next event of type 0 is kept as pending
        private const val ARMED: Byte = 2

        // An event is kept, waiting for the event that activates it
        private const val PENDING: Byte = 3

        // The kept event is reported via currentEvent
        private const val ACTIVE: Byte = 4
    }
}
