/*
 * Holds a Long value as a reportable, closed trace event of type 2 and as a start event that is
 * never active; its copies keep the value.
 */
package com.instabug.apm.webview.webview_trace.model.event

import com.instabug.apm.model.EventTimeMetricCapture

/**
 * Capacity to track a count
 *
 */
class CounterTraceEvent : TraceEvent, WebViewTraceStartEvent {

    override val value: Long

    /**
     * normal instantiation constructor that defaults the count argument
     */
    constructor(
        value: Long,
        timeCapture: EventTimeMetricCapture,
        count: Int = 0
    ) : super(2, timeCapture, reportable = true, count = count) {
        this.value = value
    }

    /**
     * Used by copy: a null reportable keeps the source's flag, and count becomes the source's
     * count plus one.
     */
    constructor(
        from: CounterTraceEvent,
        reportable: Boolean?
    ) : super(from, reportable) {
        value = from.value
    }

    override val active: Boolean
        get() = false

    override fun copy(reportable: Boolean?): CounterTraceEvent {
        return CounterTraceEvent(this, reportable)
    }
}
