/*
 * Collects up to six time captures for one composable, indexed by span type, and reports when
 * every slot is filled.
 */
package com.instabug.apm.compose.compose_spans.model

import com.instabug.apm.model.EventTimeMetricCapture

class ComposableSpanCaptures(
    val composableName: String,
    val isTracked: Boolean,
    val startTime: Long,
) {
    val captures: Array<EventTimeMetricCapture?> = arrayOfNulls(6)

    fun isComplete() = captures.all { capture -> capture != null }

    fun setCapture(spanType: Int, capture: EventTimeMetricCapture) {
        // Indices outside 0 to 5 are ignored without error.
        if (spanType in captures.indices) captures[spanType] = capture
    }
}
