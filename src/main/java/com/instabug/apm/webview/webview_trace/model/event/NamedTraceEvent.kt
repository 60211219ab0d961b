/*
 * Type 0 trace event that pairs a Long value with an optional name; unlike the counter, duration
 * and timestamp events it reports itself as active, and it is not reportable unless the caller
 * asks.
 */
package com.instabug.apm.webview.webview_trace.model.event

import com.instabug.apm.model.EventTimeMetricCapture

class NamedTraceEvent : TraceEvent, WebViewTraceStartEvent {

    override val value: Long
    val name: String?

    constructor(value: Long, name: String?, timeCapture: EventTimeMetricCapture, reportable: Boolean = false, count: Int = 0)
        : super(0, timeCapture, reportable, count = count) {
        this.value = value
        this.name = name
    }

    /**
     * A null reportable keeps the source's flag.
     */
    constructor(from: NamedTraceEvent, reportable: Boolean?) : super(from, reportable) {
        value = from.value
        name = from.name
    }

    override val active: Boolean
        get() = true

    override fun copy(reportable: Boolean?): NamedTraceEvent {
        return NamedTraceEvent(this, reportable)
    }
}
