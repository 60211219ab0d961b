/*
 * Holds a Long duration value as a reportable, closed trace event of type 3 and as a start event
 * that is never active; its copies keep the value.
 */
package com.instabug.apm.webview.webview_trace.model.event

import com.instabug.apm.model.EventTimeMetricCapture

/**
 * Capacity to track a duration
 *
 */
class DurationTraceEvent : TraceEvent, WebViewTraceStartEvent {

    override val value: Long

    /**
     * normal instantiation constructor that defaults the count argument
     */
    constructor(
        value: Long,
        timeCapture: EventTimeMetricCapture,
        count: Int = 0
    ) : super(3, timeCapture, reportable = true, count = count) {
        this.value = value
    }

    /**
     * Used by copy: reportable falls back to the source's value when null, and count becomes the
     * source's count plus one.
     */
    constructor(
        from: DurationTraceEvent,
        reportable: Boolean?
    ) : super(from, reportable) {
        value = from.value
    }

    override val active: Boolean
        get() = false

    override fun copy(reportable: Boolean?): DurationTraceEvent {
        return DurationTraceEvent(this, reportable)
    }
}
