/*
 * Draws a bitmap sticker through the matrix that the base Sticker builds from its Layer. It also
 * sets the fit scale and the corner points that hit-testing maps onto the canvas. init should run
 * before pointInLayerRect, because srcPoints start as zeros.
 */
package com.jalmevel.android.views.image_editor.stickers

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import androidx.annotation.IntRange
import com.jalmevel.android.modules.database.entities.ImageEntity
import com.jalmevel.android.views.stickersView.enities.TextStickerData
import kotlin.math.min

class ImageSticker(override val uuid: String,
				   override var bitmap: Bitmap,
				   override var matrix: Matrix,
				   @param:IntRange(from = 1)
				   override var canvasWidth: Int,
				   @param:IntRange(from = 1)
				   override var canvasHeight: Int,
				   override var textData: TextStickerData? = null,
				   override val imageEntity: ImageEntity?
) : Sticker() {

	override var width: Int = bitmap.width
	override var height: Int = bitmap.height

	override var layer: Layer = Layer()

	override fun drawContent(canvas: Canvas, drawingPaint: Paint?) {
		canvas.drawBitmap(bitmap, matrix, drawingPaint)
	}

	override fun init() {
		// Fits the bitmap inside the canvas. For example, a 1000x800 canvas and a 500x200 bitmap
		// give min(2, 4) = 2.
		holyScale = min(canvasWidth * 1f / width, canvasHeight * 1f / height)

		// Corners run clockwise from top-left in bitmap pixels, and pointInLayerRect tests
		// triangles A-B-C and A-D-C.
		srcPoints.apply {
			this[0] = 0f
			this[1] = 0f
			this[2] = width.toFloat()
			this[3] = 0f
			this[4] = width.toFloat()
			this[5] = height.toFloat()
			this[6] = 0f
			this[7] = height.toFloat()
			this[8] = 0f
		}
	}
}
