/*
 * A sticker entity that draws its bitmap through its transformation matrix and reports its width
 * and height from that bitmap. Construction picks the base scale that fits the bitmap to the
 * canvas and fills the source corner points used by MotionEntity. release recycles the bitmap, so
 * it belongs after the last draw.
 */
package com.jalmevel.android.views.stickersView.enities

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import androidx.annotation.IntRange
import com.jalmevel.android.objecttypes.TNImage
import com.jalmevel.android.views.image_editor.stickers.Layer

class ImageEntity(
    layer: Layer,
    bitmap: Bitmap?,
    tnImage: TNImage,
    matrix: Matrix,
    @IntRange(from = 1) canvasWidth: Int,
    @IntRange(from = 1) canvasHeight: Int,
    isTextSticker: Boolean = false,
) : MotionEntity(layer, tnImage, matrix, canvasWidth, canvasHeight) {
    var isTextSticker: Boolean = isTextSticker
    override var bitmap: Bitmap? = bitmap
    override var tnImage: TNImage = tnImage
    override val matrix: Matrix = matrix
    /**
     * The bitmap must be non-null here, since the not-null assertion throws otherwise.
     */
    override fun drawContent(canvas: Canvas, drawingPaint: Paint?) {
        canvas.drawBitmap(
            bitmap!!, matrix, drawingPaint
        )
    }

    /**
     * A null bitmap reports 0 here, while init treats it as 1.
     */
    override val height: Int
        get() = bitmap?.height ?: 0

    override val width: Int
        get() = bitmap?.width ?: 0

    override fun release() {
        bitmap?.let { if (!it.isRecycled) it.recycle() }
    }

    init {
        // Falling back to 1 keeps the scale division below from dividing by zero.
        val bitmapWidth = bitmap?.width ?: 1
        val bitmapHeight = bitmap?.height ?: 1
        val w = bitmapWidth * 1.0f
        val h = bitmapHeight * 1.0f

        val scaleX: Float = canvasWidth * 1.0f / w
        val scaleY = canvasHeight * 1.0f / h
        // Text stickers scale to fill the canvas width alone, while others fit both axes; a
        // 200x100 bitmap on a 1000x800 canvas gives scaleX 5 and scaleY 8, so holyScale becomes 5.
        if (this.isTextSticker) {
            this.holyScale = scaleX
        } else {
            this.holyScale = Math.min(scaleX, scaleY)
        }

        // corners in order: (0, 0), (w, 0), (w, h), (0, h)
        srcPoints[0] = 0f
        srcPoints[1] = 0f
        srcPoints[2] = w
        srcPoints[3] = 0f
        srcPoints[4] = w
        srcPoints[5] = h
        srcPoints[6] = 0f
        srcPoints[7] = h
        srcPoints[8] = 0f

    }
}
