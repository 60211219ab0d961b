/*
 * Turns each compose lifecycle callback into one ComposeSpan subtype and forwards it to the span
 * listener. Each callback always maps to the same subtype. With ComposeSpanRecorder as the
 * listener, that mapping decides what a callback does: composition start opens a span, rendering
 * end and dispose close it, and the other callbacks stamp times onto the open span.
 */
package com.instabug.apm.compose.compose_spans

import com.instabug.apm.compose.ComposeEventListener
import com.instabug.apm.compose.compose_spans.model.ComposeSpan
import com.instabug.apm.model.EventTimeMetricCapture

class ComposeSpansListener(
    private val repository: ComposeSpanListener
) : ComposeEventListener {
    override fun onCompositionEnded(id: Int, screenName: String, timeMetricCapture: EventTimeMetricCapture) {
        repository.onSpanCaptured(
            ComposeSpan.ComposeSpanComposition(
                composeId = id,
                composableName = screenName,
                timeCapture = timeMetricCapture
            )
        )
    }

    /**
     * isScreen becomes isShowAsScreen, and the recorder marks the span as a screen only if capture
     * tracking is also on.
     */
    override fun onCompositionStarted(
        id: Int,
        screenName: String,
        timeMetricCapture: EventTimeMetricCapture,
        isScreen: Boolean
    ) {
        repository.onSpanCaptured(
            ComposeSpan.ComposeSpanScreen(
                composeId = id,
                composableName = screenName,
                timeCapture = timeMetricCapture,
                isShowAsScreen = isScreen
            )
        )
    }

    /**
     * Dispose is sent as a recomposition span, which the recorder treats as the end of the span
     * without recording this time.
     */
    override fun onDispose(id: Int, screenName: String, timeMetricCapture: EventTimeMetricCapture) {
        repository.onSpanCaptured(
            ComposeSpan.ComposeSpanRecomposition(
                composeId = id,
                composableName = screenName,
                timeCapture = timeMetricCapture
            )
        )
    }

    override fun onMeasuringAndLayoutEnded(id: Int, screenName: String, timeMetricCapture: EventTimeMetricCapture) {
        repository.onSpanCaptured(
            ComposeSpan.ComposeSpanLayout(
                composeId = id,
                composableName = screenName,
                timeCapture = timeMetricCapture
            )
        )
    }

    /**
     * Measuring start is sent as a draw span, and layout end as a layout span. Both only add a
     * time to an open span.
     */
    override fun onMeasuringAndLayoutStarted(id: Int, screenName: String, timeMetricCapture: EventTimeMetricCapture) {
        repository.onSpanCaptured(
            ComposeSpan.ComposeSpanDraw(
                composeId = id,
                composableName = screenName,
                timeCapture = timeMetricCapture
            )
        )
    }

    /**
     * Rendering end is sent as a measure span, so the recorder records its time and then closes
     * the span.
     */
    override fun onRenderingEnded(id: Int, screenName: String, timeMetricCapture: EventTimeMetricCapture) {
        repository.onSpanCaptured(
            ComposeSpan.ComposeSpanMeasure(
                composeId = id,
                composableName = screenName,
                timeCapture = timeMetricCapture
            )
        )
    }

    /**
     * Rendering start is sent as an initial span, which is one more time stamp on the open span.
     */
    override fun onRenderingStarted(id: Int, screenName: String, timeMetricCapture: EventTimeMetricCapture) {
        repository.onSpanCaptured(
            ComposeSpan.ComposeSpanInitial(
                composeId = id,
                composableName = screenName,
                timeCapture = timeMetricCapture
            )
        )
    }

}
