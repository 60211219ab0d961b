package com.jalmevel.android.views.image_editor.stickers

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import com.jalmevel.android.modules.database.entities.ImageEntity
import com.jalmevel.android.utils.MathUtils
import com.jalmevel.android.views.stickersView.enities.TextStickerData
import timber.log.Timber
import kotlin.math.min

abstract class Sticker {
	
	private val borderPaint = Paint().apply {
		strokeWidth = 5f
		isAntiAlias = true
		color = Color.BLACK
	}
	
	abstract val uuid: String
	
	abstract var bitmap: Bitmap
	abstract var width: Int
	abstract var height: Int
	
	/**
	 * Composed [Matrix] of concatenating translate, scale (including [holyScale])
	 * and rotation. Order: scale, rotate, translate.
	 */
	abstract var matrix: Matrix

	abstract var canvasWidth: Int
	abstract var canvasHeight: Int
	
	/**
	 * Scale that fits the sticker into the canvas, see [recalculateHolyScale]
	 */
	var holyScale: Float = 0.toFloat()
	
	abstract var layer: Layer
	
	abstract var textData: TextStickerData?
	abstract val imageEntity: ImageEntity?
	
	/**
	 * Indicates if the sticker is currently selected
	 */
	var isSelected: Boolean = false
	
	/**
	 * Tells the sticker to fade its drawing while being moved. (doesn't alter its selection state)
	 */
	var enableFade: Boolean = false
	
	var stickerPoint: PointF? = null
	
	fun absoluteCenter(): PointF {
		val topLeftX = topLeftX
		val topLeftY = topLeftY
		
		// Uses only the holyScale size. Layer scale and rotation act about this point, so they do
		// not move it.
		val x = topLeftX + width * holyScale * 0.5f
		val y = topLeftY + height * holyScale * 0.5f
		return PointF(x, y)
	}
	
	fun absoluteCenterX(): Float {
		val topLeftX = topLeftX
		return topLeftX + width * holyScale * 0.5f
	}
	
	fun absoluteCenterY(): Float {
		val topLeftY = topLeftY
		return topLeftY + height * holyScale * 0.5f
	}
	/**
	 * Layer offsets are canvas fractions: x 0.25 on an 800 px canvas puts the left edge at 200.
	 */
	private val topLeftX: Float
		get() = layer.x * canvasWidth
	private val topLeftY: Float
		get() = layer.y * canvasHeight
	
	private val destPoints = FloatArray(10)
	val srcPoints = FloatArray(10)
	
	fun draw(canvas: Canvas, drawingPaint: Paint?) {
		Timber.d("Canvas dimens: $canvasWidth/$canvasHeight == ${canvas.width}/${canvas.height} == $width/$height")
		
		// Read from the canvas on every draw so holyScale and the matrix follow size changes.
		canvasHeight = canvas.height
		canvasWidth = canvas.width
		
		recalculateHolyScale(canvasWidth, canvasHeight)
		
		updateMatrix()
		
		canvas.save()
		
		var usedDrawingPaint: Paint? = drawingPaint
		if (enableFade) {
			// Replaces the passed paint entirely; alpha 30 out of 255.
			usedDrawingPaint = Paint().apply {
				alpha = 30
			}
		}
		
		drawContent(canvas, usedDrawingPaint)
		
		canvas.restore()
	}
	
	abstract fun drawContent(canvas: Canvas, drawingPaint: Paint?)
	
	fun moveCenterTo(moveToCenter: PointF) {
		val stickerCenter = absoluteCenter()
		
		// Turns the pixel offset into a canvas fraction: width 1000, center at 300, target 500
		// gives +0.2.
		val newLayerX = 1f * (moveToCenter.x - stickerCenter.x) / (canvasWidth)
		val newLayerY = 1f * (moveToCenter.y - stickerCenter.y) / (canvasHeight)
		
		layer.postTranslate(newLayerX, newLayerY)
	}
	
	fun moveToCanvasCenter() {
		val canvasCenterPoint = PointF(0.5f * canvasWidth, 0.5f * canvasHeight)
		
		moveCenterTo(canvasCenterPoint)
	}
	
//	workaround to create desired triangle pointers
	private val pA = PointF()
	private val pB = PointF()
	private val pC = PointF()
	private val pD = PointF()
	
	
	/**
	 * Rebuilds the matrix first because the layer may have changed since the last draw. Relies on
	 * srcPoints holding corners A, B, C, D in order; triangles A-B-C and A-D-C cover the
	 * rectangle.
	 */
	fun pointInLayerRect(point: PointF): Boolean {
//		update matrix (when we move the layer)
		updateMatrix()
		
//		project srcPoints onto the canvas
		matrix.mapPoints(destPoints, srcPoints)
//		get the 4 vertices
		pA.apply {
			x = destPoints[0]
			y = destPoints[1]
		}
		pB.apply {
			x = destPoints[2]
			y = destPoints[3]
		}
		pC.apply {
			x = destPoints[4]
			y = destPoints[5]
		}
		pD.apply {
			x = destPoints[6]
			y = destPoints[7]
		}
//		the sticker is a rectangle, so test its two triangles
		return MathUtils.pointInTriangle(point, pA, pB, pC) || MathUtils.pointInTriangle(point, pA, pD, pC)
	}
	
	/**
	 * Call this whenever you have new [matrix] to be applied. NOTE: order is
	 * important, first scale, then rotate, then translate. [holyScale] is always
	 * applied to scale the drawable to its initial size.
	 */
	fun updateMatrix() {
		// The pre-calls act on points in reverse order: holyScale, then translate, then rotate
		// about the center, then layer scale.
		matrix.reset()
		
		var rotation = layer.rotationInDegrees
		var scaleX = layer.scale
		val scaleY = layer.scale
		// Mirrors horizontally only. The negated angle keeps the visible rotation after the
		// mirror.
		if (layer.isFlipped) {
			rotation *= -1f
			scaleX *= -1f
		}
		
		/* scale, rotate and translate accordingly */
		matrix.preScale(scaleX, scaleY, absoluteCenterX(), absoluteCenterY())
		matrix.preRotate(rotation, absoluteCenterX(), absoluteCenterY())
		matrix.preTranslate(topLeftX, topLeftY)
		
		/* apply holy scale */
		matrix.preScale(holyScale, holyScale)
	}
	
	private fun drawSelectedBg(canvas: Canvas) {
		matrix.mapPoints(destPoints, srcPoints)
		// Offset 0 draws A-B and C-D. Offset 2 draws B-C and D to the fifth point, which closes
		// the border.
		canvas.drawLines(destPoints, 0, 8, borderPaint)
		canvas.drawLines(destPoints, 2, 8, borderPaint)
	}
	
	// recalculates canvas holy scale
	fun recalculateHolyScale(canvasWidth: Int, canvasHeight: Int) {
		holyScale = min(canvasWidth * 1f / width, canvasHeight * 1f / height)
	}
	
	/**
	 * True when any text property differs from the entity's; two nulls count as equal.
	 */
	fun shouldSaveBitmap() = textData?.textStickerText != imageEntity?.textStickerData?.textStickerText
			|| textData?.textStickerTextColor != imageEntity?.textStickerData?.textStickerTextColor
			|| textData?.textStickerTextAlignment != imageEntity?.textStickerData?.textStickerTextAlignment
			|| textData?.textStickerFont != imageEntity?.textStickerData?.textStickerFont
			|| textData?.textStickerBackgroundColor != imageEntity?.textStickerData?.textStickerBackgroundColor
			|| textData?.textStickerBackgroundPattern != imageEntity?.textStickerData?.textStickerBackgroundPattern
	
	abstract fun init()
	
}
