/*
 * Applies one gesture step to Compose state that the caller owns. The scale is multiplied by the
 * zoom and clamped, the offsets are clamped to the new scale, and onTransform receives the
 * results.
 */
package com.jalmevel.android.ui.productflow.handwriting

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize

internal class ZoomableBox1(
    private val minScale: Float,
    private val maxScale: Float,
    private val onTransform: (Float, Float, Float) -> Unit,
    private val currentScale: MutableState<Float>,
    private val size: MutableState<IntSize>,
    private val currentOffsetX: MutableState<Float>,
    private val currentOffsetY: MutableState<Float>
) : Function4<Offset, Offset, Float, Float, Unit> {
    override fun invoke(
        centroid: Offset,
        pan: Offset,
        zoom: Float,
        rotation: Float
    ) {
        // The scale updates first because the pan limits below use the new value.
        currentScale.value = (currentScale.value * zoom).coerceAtMost(maxScale).coerceAtLeast(minScale)
        // Pan is limited to the area the scaled content extends beyond the box
        val scaledWidth = (currentScale.value - 1) * size.value.width / 2
        currentOffsetX.value =
            (currentOffsetX.value + pan.x).coerceAtMost(scaledWidth).coerceAtLeast(-scaledWidth)
        // The same rule applies vertically, using the box height.
        val scaledHeight = (currentScale.value - 1) * size.value.height / 2
        currentOffsetY.value =
            (currentOffsetY.value + pan.y).coerceAtMost(scaledHeight).coerceAtLeast(-scaledHeight)
        // Listeners receive the values after clamping.
        onTransform.invoke(
            currentScale.value,
            currentOffsetX.value,
            currentOffsetY.value
        )
    }
}
