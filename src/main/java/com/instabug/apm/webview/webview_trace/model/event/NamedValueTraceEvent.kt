/*
 * Type 10 trace event holding a name and a Double value; like BooleanTraceEvent it starts neither
 * reportable nor closed, and its copies keep both fields.
 */
package com.instabug.apm.webview.webview_trace.model.event

import com.instabug.apm.model.EventTimeMetricCapture

class NamedValueTraceEvent : TraceEvent {
    val name: String
    val value: Double

    constructor(
        name: String,
        value: Double,
        timeCapture: EventTimeMetricCapture = EventTimeMetricCapture(),
        count: Int = 0
    ) : super(10, timeCapture, false, false, count) {
        this.name = name
        this.value = value
    }

    /**
     * count becomes the source's count plus one, and closed is carried over unchanged.
     */
    constructor(
        from: NamedValueTraceEvent,
        reportable: Boolean?
    ) : super(from, reportable) {
        name = from.name
        value = from.value
    }

    override fun copy(reportable: Boolean?): NamedValueTraceEvent {
        return NamedValueTraceEvent(this, reportable)
    }
}
