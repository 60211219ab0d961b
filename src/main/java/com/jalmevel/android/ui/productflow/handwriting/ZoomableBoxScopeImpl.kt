/*
 * Holds one immutable snapshot of the scale and offsets as a data class.
 */
package com.jalmevel.android.ui.productflow.handwriting

internal data class ZoomableBoxScopeImpl(
    override val scale: Float,
    override val offsetX: Float,
    override val offsetY: Float
) : ZoomableBoxScope
