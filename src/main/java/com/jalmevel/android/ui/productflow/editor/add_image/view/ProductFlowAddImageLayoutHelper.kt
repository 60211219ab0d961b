/*
 * Works out the size of the image area from the bounding view, based on its shorter side. The
 * constructor fixes the base width, the base height and a scale, and `setIsLandscape` then picks
 * which dimensions `width` and `height` report.
 */
package com.jalmevel.android.ui.productflow.editor.add_image.view

import com.jalmevel.android.utils.DisplayUtils

/**
 * Calculates the size of the image so that it fits into the bounding view.
 */
class ProductFlowAddImageLayoutHelper(boundingWidth: Int, boundingHeight: Int) {

    private var isLandscape: Boolean = true
    private var scale: Float = 1.0f
    private var baseWidth: Int = 0
    private var baseHeight: Int = 0

    // calculates the width and height of the viewport
    init {
        // h1 and landWidth both take the shorter bounding side, so sizing ignores which way the
        // bounding view is oriented.
        val h1 = if (boundingHeight < boundingWidth) boundingHeight else boundingWidth
        val landWidth = if (boundingWidth < boundingHeight) boundingWidth else boundingHeight
        // Example: a 1080 x 1920 bound with 60 px padding and a larger maximum gives width 1020,
        // height 765, and scale min(1080 / 510, 1) = 1.
        baseWidth = calculateImageWidth(landWidth, DisplayUtils.convertDpToPixel(PADDING_DP))
        baseHeight = calculateImageHeight()
        scale = calculateScale(h1, baseWidth / 2)
    }

    private fun calculateImageHeight(): Int {
        return (baseWidth * 0.75).toInt()
    }

    private fun calculateImageWidth(width: Int, padding: Int): Int {
        val maxWidth = DisplayUtils.convertDpToPixel(MAXIMUM_WIDTH_DP)
        val w = width - padding
        return if (w <= maxWidth) w else maxWidth
    }


    val height: Int get() {
        // In portrait the base sides swap: height is derived from baseWidth and width from
        // baseHeight, each multiplied by scale.
        return if (isLandscape) baseHeight else (baseWidth * scale).toInt()
    }

    val width: Int get() {
        return if (isLandscape) baseWidth else (baseHeight * scale).toInt()
    }

    fun isCardLandscape() = isLandscape

    fun setIsLandscape(landscape: Boolean) {
        isLandscape = landscape
    }

    private fun calculateScale(input: Int, width: Int): Float {
        val scale = input.toFloat() / width
        // Capped at 1, so the portrait sizes never exceed the base sides.
        return if (scale < 1f) scale else 1f
    }

    companion object {
        private const val MAXIMUM_WIDTH_DP = 650
        private const val PADDING_DP = 20
    }
}
