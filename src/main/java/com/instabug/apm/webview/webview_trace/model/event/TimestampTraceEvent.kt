/*
 * Holds a Long timestamp value as a reportable, closed trace event of type 1 and as a start event
 * that is never active; its copies keep the value.
 */
package com.instabug.apm.webview.webview_trace.model.event

import com.instabug.apm.model.EventTimeMetricCapture

/**
 * Capacity to track a timestamp
 *
 */
class TimestampTraceEvent : TraceEvent, WebViewTraceStartEvent
{
    override val value: Long

    /**
     * normal instantiation constructor that defaults the count argument
     */
    constructor(value: Long, timeCapture: EventTimeMetricCapture, count: Int = 0) : super(1, timeCapture, reportable = true, count = count) {
        this.value = value
    }

    // Backs copy: a null reportable keeps the source's flag, and count rises by one.
    constructor(from: TimestampTraceEvent, reportable: Boolean?) : super(from, reportable) {
        value = from.value
    }

    override val active: Boolean
        get() = false

    override fun copy(reportable: Boolean?): TimestampTraceEvent {
        return TimestampTraceEvent(this, reportable)
    }
}
