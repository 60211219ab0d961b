package com.jalmevel.android.ui.history.compose.details.views

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/**
 * How the connector below a timeline node is painted.
 */
data class LineParameters(
    val brush: Brush
)

object LineParametersDefaults {

    /**
     * Runs from topColor at the node to bottomColor at the next one.
     */
    fun linearGradient(
        topColor: Color,
        bottomColor: Color
    ) = LineParameters(brush = Brush.verticalGradient(listOf(topColor, bottomColor)))
}
