/*
 * Renders a text layer into a bitmap editTextWidth wide and at least a tenth of the canvas tall,
 * then relies on MotionEntity to place and draw it. Color, font, alignment and background come
 * from textStickerData, with defaults where it is null. Construction builds the bitmap without
 * moving the layer; the public updateEntity rebuilds it and keeps the previous center.
 */
package com.jalmevel.android.views.stickersView.enities

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.text.Layout
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.StaticLayout
import android.text.TextPaint

import androidx.annotation.IntRange

import com.jalmevel.android.objecttypes.TNImage
import com.jalmevel.android.utils.TNColorUtils
import com.jalmevel.android.views.stickersView.BackgroundColorSpan
import com.jalmevel.android.views.stickersView.FontProvider
import com.jalmevel.android.views.stickersView.viewModel.TextLayer

import kotlin.math.max

class TextEntity(
    textLayer: TextLayer, override var tnImage: TNImage,
    override val matrix: Matrix,
    @IntRange(from = 1) canvasWidth: Int,
    @IntRange(from = 1) canvasHeight: Int,
    private val fontProvider: FontProvider,
    var textStickerData: TextStickerData? = null,
    val resources: Resources,
    val editTextWidth: Int
) : MotionEntity(
    textLayer, tnImage, matrix,
    canvasWidth, canvasHeight
) {


    override var bitmap: Bitmap? = null

    private val textPaint: TextPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)

    init {
        updateEntity(false)
    }

    private fun createBitmap(textLayer: TextLayer, reuseBmp: Bitmap?): Bitmap {
        val width: Int = editTextWidth
        // alignment code handed to the background span: 4 centre, 2 start, 3 end
        val gravity = if (textStickerData?.textStickerTextAlignment == Layout.Alignment.ALIGN_CENTER) {
            4
        } else if (textStickerData?.textStickerTextAlignment == Layout.Alignment.ALIGN_NORMAL) {
            2
        } else {
            3
        }
        textPaint.style = Paint.Style.FILL
        // Text size is 30 times the system display density, e.g. 90 px at density 3.
        textPaint.textSize = Resources.getSystem().displayMetrics.density * 30
        textPaint.color = TNColorUtils.parseColor(textStickerData?.textStickerTextColor)
        textPaint.typeface = fontProvider.getTypeface(textStickerData?.textStickerFont)
        val builder =
            SpannableStringBuilder()
        val ss = SpannableString(textLayer.text)
        builder.append(ss)

        // The span runs from 0 to the text length, covering all of it, since the text is the only
        // thing appended.
        builder.setSpan(
            BackgroundColorSpan(
                TNColorUtils.parseColor(
                    TNColorUtils.getColorHexWithOpacity(
                        textStickerData?.textStickerBackgroundColor,
                        textStickerData?.textStickerBackgroundOpacity
                    )
                ),
                textStickerData?.textStickerBackgroundPattern ?: -1,
                15f, 15f,
                gravity, resources
            ),
            builder.length - ss.length,
            builder.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        val staticLayout = StaticLayout(
            builder, textPaint,
            width, textStickerData?.textStickerTextAlignment ?: Layout.Alignment.ALIGN_CENTER, 1.0f, 1.0f, true
        )
        val textHeight = staticLayout.height
        // Height is the text height but never below 10% of the canvas, e.g. canvas 1000 with text
        // 60 gives ratio 0.1 and h 100, while text 300 gives h 300.
        val canvasRatio = max(0.1f, 1f * textHeight / canvasHeight)
        val h = (canvasHeight * canvasRatio).toInt()
        val bitmap: Bitmap
        // A previous bitmap of the same size is cleared and reused; otherwise a new one is
        // allocated and updateEntity recycles the old one.
        if (reuseBmp != null && reuseBmp.width == width && reuseBmp.height == h) { // reuse bitmap
            reuseBmp.eraseColor(Color.TRANSPARENT)
            bitmap = reuseBmp
        } else {
            bitmap = Bitmap.createBitmap(width, h, Bitmap.Config.ARGB_8888)
        }

        val canvas = Canvas(bitmap)

        canvas.save()

        // e.g. text 60 in h 100 shifts the layout down by 20.
        if (textHeight < h) { // align vertical center
            val dy = (h - textHeight) / 2
            canvas.translate(0F, dy.toFloat())
        }
        staticLayout.draw(canvas)
        canvas.restore()
        return bitmap
    }

    override fun drawContent(canvas: Canvas, drawingPaint: Paint?) {
        if (bitmap != null) {
            canvas.drawBitmap(bitmap!!, matrix, drawingPaint)
        }
    }

    override val width: Int
        get() = bitmap?.width ?: 0

    override val height: Int
        get() = bitmap?.height ?: 0

    /**
     * isRecycled is checked first so a second call, such as release followed by finalize, does not
     * recycle again.
     */
    override fun release() {
        if (bitmap != null) {
            if (!bitmap!!.isRecycled) {
                bitmap!!.recycle()
            }
        }
    }

    private fun updateEntity(moveToPreviousCenter: Boolean) {
        // With a zero canvas height createBitmap would get a zero bitmap height, so the rebuild is
        // skipped.
        if (canvasWidth == 0 || canvasHeight == 0) {
            return
        }

        // Captured before rebuilding because the center depends on the current bitmap's size.
        val oldCenter = absoluteCenter()
        val reuseBmp: Bitmap = createBitmap(layer as TextLayer, bitmap)

        if (bitmap != null && reuseBmp !== bitmap) {
            if (bitmap != null && !bitmap!!.isRecycled) bitmap!!.recycle()
        }

        bitmap = reuseBmp
        tnImage.bitmap = reuseBmp

        val widthF = bitmap!!.width.toFloat()
        val heightF = bitmap!!.height.toFloat()

        // Fits the bitmap to the canvas width; draw later replaces this with the smaller of the
        // width and height ratios.
        holyScale = ((1.0f * canvasWidth / widthF))

        // Corners go top-left, top-right, bottom-right, bottom-left, the order pointInLayerRect
        // needs for its ABC and ADC triangles.
        srcPoints[0] = 0f
        srcPoints[1] = 0f
        srcPoints[2] = widthF
        srcPoints[3] = 0f
        srcPoints[4] = widthF
        srcPoints[5] = heightF
        srcPoints[6] = 0f
        srcPoints[7] = heightF
        srcPoints[8] = 0f

        // Keeps the center fixed when a rebuild changes the bitmap size.
        if (moveToPreviousCenter) {
            moveCenterTo(oldCenter)
        }
    }

    fun updateEntity() {
        updateEntity(true)
    }

    val text: String?
        get() = (layer as TextLayer).text
}
