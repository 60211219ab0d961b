/*
 * Type 5 trace event with flagged and tracked states; a flagged event is reportable whatever
 * reportable value is stored.
 */
package com.instabug.apm.webview.webview_trace.model.event

import com.instabug.apm.model.EventTimeMetricCapture

class FlagTraceEvent : TraceEvent {
    private val flagged: Boolean
    val tracked: Boolean

    constructor(flagged: Boolean, tracked: Boolean, timeCapture: EventTimeMetricCapture, count: Int = 0) : super(5, timeCapture, reportable = false, count = count) {
        this.flagged = flagged
        this.tracked = tracked
    }

    /**
     * With a null reportable the base reads from.reportable, which is the overridden getter, so
     * copying a flagged event stores true even when its stored value was false.
     */
    constructor(from: FlagTraceEvent, reportable: Boolean?) : super(from, reportable) {
        flagged = from.flagged
        tracked = from.tracked
    }

    /**
     * overridden to include the flagged state in the computation
     *
     * @return whether this event is reportable or flagged
     */
    override val reportable: Boolean
        get() = super.reportable || this.flagged

    override fun copy(reportable: Boolean?): FlagTraceEvent {
        return FlagTraceEvent(this, reportable)
    }
}
