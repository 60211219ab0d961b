package com.instabug.apm.webview.webview_trace.flow

import com.instabug.apm.webview.webview_trace.model.event.TraceEvent

/**
 * A finite state machine that analyzes incoming trace events to check whether a sequence that
 * was started is completed.
 *
 * States:
 * - [IDLE] Initial state on creating an instance of this flow, and whenever the sequence gets
 * broken.
 * - [PENDING] A sequence has started and is waiting for the event that completes it.
 * - [ACTIVE] The sequence is completed.
 */
internal class EventSequenceFlow : TraceEventFlow {

    private var state = 0.toByte()

    override fun getCurrentEvent(): TraceEvent? = null

    /**
     * This flow reports activity only; its currentEvent is always null.
     */
    override fun isActive(): Boolean {
            val event = state == ACTIVE
            return event
        }

    /**
     * Always accepts, so within a composite flow it never stops other flows from seeing the event.
     */
    override fun addEvent(event: TraceEvent): Boolean {

        when (event.type) {
            // Starts or restarts a sequence from any state.
            6 -> {
                state =
                    PENDING
            }

            7 -> {
                // Only a started sequence completes; in IDLE this is ignored, and ACTIVE stays
                // ACTIVE.
                if (state != IDLE)
                    state = ACTIVE
            }

            0, 1, 2, 3 -> {
                state = 0
            }

            else -> {
                // While PENDING, unrelated events keep the sequence waiting; from ACTIVE they
                // break it back to IDLE.
                if (state != PENDING)
                    state = 0
            }
        }

        return true
    }

    companion object {

        private const val IDLE: Byte = 0

        private const val PENDING: Byte = 1

        private const val ACTIVE: Byte = 2
    }
}
