package com.instabug.library.sessionreplay.bitmap

import android.graphics.Bitmap

/**
 * Downscales the bitmap to a quarter of its width and height,
 * keeping both sides at least [minSize] by scaling from the smaller side instead.
 * */
internal class DefaultBitmapScaler(private val minSize: Int = MIN_SIZE_DP) : BitmapScaler {

    override fun scale(bitmap: Bitmap): Bitmap {
        val (oldWidth, oldHeight) = bitmap.width to bitmap.height
        // In the usual case each side becomes a quarter. For example, 2000x3000 becomes 500x750.
        var (newWidth, newHeight) = oldWidth * RATIO to oldHeight * RATIO
        // If the new width or height is below the minimum size, scale so the smaller side matches it.
        if (newWidth < minSize || newHeight < minSize) {
            // For example, 1080x1920 would give 270x480. The factor is then 400/1080, giving
            // 400x711. Images smaller than minSize get enlarged.
            val scaleFactor = minSize / minOf(oldWidth, oldHeight).toDouble()
            newWidth = oldWidth * scaleFactor
            newHeight = oldHeight * scaleFactor
        }
        // toInt truncates, so a side can end up a fraction below the exact scaled size.
        val (sizeX, sizeY) = newWidth.toInt() to newHeight.toInt()
        return Bitmap.createScaledBitmap(bitmap, sizeX, sizeY, true)
    }

    private companion object {
        const val MIN_SIZE_DP = 400
        const val RATIO = 0.25
    }
}
