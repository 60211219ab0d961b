/*
 * Wraps an enabled flag in a trace event of type 11 that starts neither reportable nor closed, and
 * its copies keep the flag.
 */
package com.instabug.apm.webview.webview_trace.model.event

import com.instabug.apm.model.EventTimeMetricCapture

class BooleanTraceEvent : TraceEvent {
    val enabled: Boolean

    constructor(enabled: Boolean, timeCapture: EventTimeMetricCapture = EventTimeMetricCapture(), count: Int = 0) : super(11, timeCapture, false, false, count) {
        this.enabled = enabled
    }

    /**
     * A null reportable keeps the source's value, and count grows by one.
     */
    constructor(from: BooleanTraceEvent, reportable: Boolean?) : super(from, reportable) {
        enabled = from.enabled
    }

    override fun copy(reportable: Boolean?): BooleanTraceEvent {
        return BooleanTraceEvent(this, reportable)
    }
}
