/*
 * Places a bitmap-backed sticker on a canvas using a layer that stores position as fractions of
 * the canvas size, along with scale, rotation and flip. draw refreshes the canvas size and fit
 * factor, rebuilds the shared matrix, and passes painting to the subclass's drawContent with a
 * paint chosen by the fade and hide flags. Hit testing maps the subclass-filled srcPoints through
 * the same matrix, so srcPoints must be set before pointInLayerRect is meaningful. Moves convert
 * pixel offsets back into canvas fractions.
 */
package com.jalmevel.android.views.stickersView.enities

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF

import androidx.annotation.IntRange

import com.jalmevel.android.objecttypes.TNImage
import com.jalmevel.android.utils.MathUtils
import com.jalmevel.android.views.image_editor.stickers.Layer

abstract class MotionEntity(
    open val layer: Layer,
    open var tnImage: TNImage,
    open val matrix: Matrix,
    @IntRange(from = 1) var canvasWidth: Int,
    @IntRange(from = 1) var canvasHeight: Int,
) {
    abstract var bitmap: Bitmap?
    abstract val width: Int
    abstract val height: Int

    private val destPoints = FloatArray(10)
    /**
     * Content corners in its own unscaled pixel space as x,y pairs, filled by subclasses;
     * pointInLayerRect reads the first eight values as four corners in order.
     */
    val srcPoints = FloatArray(10)
    private var borderPaint = Paint()
    private var isSelected = false

    /**
     * When set, draw paints at alpha 30 instead of the caller's paint; it is checked before
     * hideTextSticker, so it wins when both are set.
     */
    var shouldFadeForDelete = false
    var hideTextSticker = false

    /**
     * layer.x and layer.y are fractions of the canvas size, e.g. x 0.25 on a 1000 px wide canvas
     * gives a left edge at 250 px.
     */
    private val topLeftX: Float
        get() = layer.x * canvasWidth

    private val topLeftY: Float
        get() = layer.y * canvasHeight

    /**
     * Maps content pixels to canvas pixels before the layer's own scale applies; draw recomputes
     * it on every call, overwriting any value a subclass set.
     */
    var holyScale: Float = 0f

    /**
     * The smaller ratio makes the whole content fit inside the canvas with its aspect ratio kept,
     * e.g. 500x100 content on a 1000x800 canvas gives min(2, 8) = 2.
     */
    private fun recalculateHolyScale(canvasWidth: Int, canvasHeight: Int) {
        holyScale = Math.min(
            canvasWidth * 1.0f / this.width,
            canvasHeight * 1.0f / this.height
        )
    }


    fun absoluteCenter() = PointF(
        absoluteCenterX(),
        absoluteCenterY()
    )

    fun absoluteCenterX(): Float {
        return width * holyScale * 0.5f + topLeftX
    }

    fun absoluteCenterY(): Float {
        return height * holyScale * 0.5f + topLeftY
    }


    ////////////////////////////////////////////////////////////////////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////////////////////////
    /// DRAW
    ////////////////////////////////////////////////////////////////////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////////////////////////

    fun draw(canvas: Canvas, drawingPaint: Paint?) {
        canvasHeight = canvas.height
        canvasWidth = canvas.width
        recalculateHolyScale(canvasWidth, canvasHeight)
        updateMatrix()
        canvas.save()

        if (shouldFadeForDelete) {
            drawContent(canvas, Paint().apply {
                alpha = 30
            })
        } else if (hideTextSticker) {
            drawContent(canvas, Paint().apply {
                alpha = 0
            })
        } else {
            drawContent(canvas, drawingPaint)
        }

        if (isSelected) {
            val originAlpha: Int = borderPaint.alpha
            //duplicate alpha from drawingPaint
            if (drawingPaint != null) {
                borderPaint.alpha = drawingPaint.alpha
            }
            borderPaint.alpha = originAlpha
        }
        canvas.restore()
    }

    private fun drawSelectedBg(canvas: Canvas) {
        matrix.mapPoints(destPoints, srcPoints)
        canvas.drawLines(destPoints, 0, 8, borderPaint)
        canvas.drawLines(destPoints, 2, 8, borderPaint)
    }

    abstract fun drawContent(canvas: Canvas, drawingPaint: Paint?)

    ////////////////////////////////////////////////////////////////////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////////////////////////
    /// HIT TEST
    ////////////////////////////////////////////////////////////////////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////////////////////////
    private val pA = PointF()
    private val pB = PointF()
    private val pC = PointF()
    private val pD = PointF()

    /**
     * The mapped corners form a quad split into triangles ABC and ADC, so the test stays correct
     * after rotation, scaling or flipping.
     */
    fun pointInLayerRect(point: PointF): Boolean {
        updateMatrix()
        matrix.mapPoints(destPoints, srcPoints)
        pA.x = destPoints[0]
        pA.y = destPoints[1]
        pB.x = destPoints[2]
        pB.y = destPoints[3]
        pC.x = destPoints[4]
        pC.y = destPoints[5]
        pD.x = destPoints[6]
        pD.y = destPoints[7]
        return MathUtils.pointInTriangle(point, pA, pB, pC) || MathUtils.pointInTriangle(
            point,
            pA, pD, pC
        )
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////////////////////////
    /// MOVE / SELECT
    ////////////////////////////////////////////////////////////////////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////////////////////////
    fun moveCenterTo(moveToCenter: PointF) {
        // The pixel offset between the two centers is divided by the canvas size because the layer
        // stores fractions, e.g. moving a center from 300 to 500 on a 1000 px wide canvas passes
        // 0.2.
        val currentCenter = absoluteCenter()
        layer.postTranslate(
            (moveToCenter.x - currentCenter.x) * 1.0f / canvasWidth,
            (moveToCenter.y - currentCenter.y) * 1.0f / canvasHeight
        )
    }

    fun moveToCanvasCenter() {
        moveCenterTo(PointF(canvasWidth * 0.5f, canvasHeight * 0.5f))
    }

    open fun release() {
        if (bitmap != null) {
            bitmap!!.recycle()
        }
    }


    ////////////////////////////////////////////////////////////////////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////////////////////////
    /// SIMPLE HELPER METHODS
    ////////////////////////////////////////////////////////////////////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////////////////////////
    fun setBorderPaint(borderPaint: Paint) {
        this.borderPaint = borderPaint
    }

    fun setIsSelected(isSelected: Boolean) {
        this.isSelected = isSelected
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////////////////////////
    /// MATRIX
    ////////////////////////////////////////////////////////////////////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////////////////////////
    fun updateMatrix() {
        // With pre-concatenation the last call acts on points first: content is scaled by
        // holyScale, moved to its top-left, rotated about the fitted center, then scaled by
        // layer.scale about that center.
        matrix.reset()
        var rotateInDegrees: Float
        var scaleX: Float
        val scaleY: Float
        rotateInDegrees = layer.rotationInDegrees
        scaleX = layer.scale
        scaleY = layer.scale
        // Negating x scale mirrors the content; negating the angle as well makes the result equal
        // the mirrored content turned by the layer's own angle.
        if (layer.isFlipped) {
            rotateInDegrees *= -1.0f
            scaleX *= -1.0f
        }
        matrix.preScale(scaleX, scaleY, absoluteCenterX(), absoluteCenterY())
        matrix.preRotate(rotateInDegrees, absoluteCenterX(), absoluteCenterY())
        matrix.preTranslate(topLeftX, topLeftY)
        matrix.preScale(holyScale, holyScale)
    }

    /**
     * Calls release when the entity is finalized, so the bitmap is recycled even if release was
     * never called directly.
     */
    @Throws(Throwable::class)
    fun finalize() {
        release()
    }

}
