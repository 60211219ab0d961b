/*
 * Holds a stroke's color and its width in density-independent pixels.
 */
package com.jalmevel.android.ui.history.compose.details.views

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

data class StrokeParameters(
    val color: Color,
    val width: Dp
)
