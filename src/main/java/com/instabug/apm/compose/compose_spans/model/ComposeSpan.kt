/*
 * Models one compose span as a sealed hierarchy in which each subclass fixes the spanType code
 * passed to the base: screen 0, composition 1, layout 2, measure 3, recomposition 4, draw 5 and
 * initial 6. Only the screen variant adds a field, showAsScreen; the rest carry just the shared
 * id, name and time capture.
 */
package com.instabug.apm.compose.compose_spans.model

import com.instabug.apm.model.EventTimeMetricCapture

/**
 * Callers never pass spanType; each subclass supplies its own constant.
 */
sealed class ComposeSpan(
    val spanId: Int,
    val composableName: String,
    val spanType: Int,
    val timeCapture: EventTimeMetricCapture,
) {
    class ComposeSpanScreen(
        spanId: Int,
        composableName: String,
        timeCapture: EventTimeMetricCapture,
        val showAsScreen: Boolean,
    ) : ComposeSpan(spanId, composableName, 0, timeCapture)

    class ComposeSpanComposition(
        spanId: Int,
        composableName: String,
        timeCapture: EventTimeMetricCapture,
    ) : ComposeSpan(spanId, composableName, 1, timeCapture)

    class ComposeSpanInitial(
        spanId: Int,
        composableName: String,
        timeCapture: EventTimeMetricCapture,
    ) : ComposeSpan(spanId, composableName, 6, timeCapture)

    class ComposeSpanMeasure(
        spanId: Int,
        composableName: String,
        timeCapture: EventTimeMetricCapture,
    ) : ComposeSpan(spanId, composableName, 3, timeCapture)

    class ComposeSpanLayout(
        spanId: Int,
        composableName: String,
        timeCapture: EventTimeMetricCapture,
    ) : ComposeSpan(spanId, composableName, 2, timeCapture)

    class ComposeSpanDraw(
        spanId: Int,
        composableName: String,
        timeCapture: EventTimeMetricCapture,
    ) : ComposeSpan(spanId, composableName, 5, timeCapture)

    class ComposeSpanRecomposition(
        spanId: Int,
        composableName: String,
        timeCapture: EventTimeMetricCapture,
    ) : ComposeSpan(spanId, composableName, 4, timeCapture)
}
