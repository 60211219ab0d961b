/*
 * Gives zoomable content read-only access to the current scale and pan offsets.
 */
package com.jalmevel.android.ui.productflow.handwriting

interface ZoomableBoxScope {
    public val scale: Float
    public val offsetX: Float
    public val offsetY: Float
}
