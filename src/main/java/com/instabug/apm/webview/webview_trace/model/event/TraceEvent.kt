package com.instabug.apm.webview.webview_trace.model.event

import com.instabug.apm.model.EventTimeMetricCapture

/**
 * Capacity to track an event; every copy keeps the type and time capture and increments [count]
 */
open class TraceEvent(
    val type: Int,
    val timeCapture: EventTimeMetricCapture,
    open val reportable: Boolean = false,
    val closed: Boolean = true,
    val count: Int = 0
) {
    /**
     * Copying keeps type, time capture and closed; a null reportable keeps the source's value, and
     * count rises by one (0, then 1, then 2).
     */
    constructor(
        from: TraceEvent,
        reportable: Boolean?
    ) : this(
        from.type,
        from.timeCapture,
        reportable ?: from.reportable,
        from.closed,
        from.count + 1
    )

    /**
     * Subclasses override this so a copy keeps their own fields instead of becoming a plain
     * TraceEvent.
     */
    open fun copy(reportable: Boolean?) = TraceEvent(this, reportable)
}
