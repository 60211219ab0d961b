package com.jalmevel.android.ui.history.compose.details.views

import androidx.compose.ui.graphics.Color

/**
 * How a timeline node's circle is drawn: its fill and, optionally, its outline.
 */
data class CircleParameters(
    val backgroundColor: Color,
    val stroke: StrokeParameters? = null
)

object CircleParametersDefaults {

    fun circleParameters(
        background: Color,
        stroke: StrokeParameters? = null
    ) = CircleParameters(backgroundColor = background, stroke = stroke)
}
