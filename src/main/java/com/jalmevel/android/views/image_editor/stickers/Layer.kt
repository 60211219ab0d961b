package com.jalmevel.android.views.image_editor.stickers

import androidx.annotation.FloatRange
import timber.log.Timber

open class Layer {
	/**
	 * Current flip state
	 */
	var isFlipped = false

	/**
	 * Current rotation in degrees
	 */
	@FloatRange(from = 0.0, to = 360.0)
	var rotationInDegrees: Float = 0f

	var x: Float = 0f
	var y: Float = 0f

	var scale: Float = 1f

	init {
		reset()
	}

	open fun getMaxScale(): Float {
		return Limits.MAX_SCALE
	}

	open fun getMinScale(): Float {
		return Limits.MIN_SCALE
	}

	fun flip() {
		isFlipped = !isFlipped
	}

	open fun initialScale(sticker: Sticker): Float {
		return when {
			// Checked first, so a custom sticker that also has text data still starts at 1.
			sticker.imageEntity != null && sticker.imageEntity!!.isCustomSticker -> Limits.INITIAL_CUSTOM_STICKER_SCALE
			sticker.textData != null -> Limits.INITIAL_TEXT_STICKER_SCALE
			else -> Limits.INITIAL_STICKER_SCALE
		}
	}

	fun postRotate(rotationInDegreesDiff: Float) {
		// 350 + 20 gives 10. A negative sum such as 10 - 30 stays -20, because % keeps the sign.
		this.rotationInDegrees = (this.rotationInDegrees + rotationInDegreesDiff) % 360
	}

	fun postScale(scaleDiff: Float) {
		val tmpScale = scale * scaleDiff
		Timber.d("2 - Debugging sticker position: $tmpScale $scale $scaleDiff")
		// A step that would leave the limits is dropped, not clamped: 2.0 × 1.5 = 3.0 is above
		// 2.5, so the scale stays 2.0.
		if (tmpScale in getMinScale()..getMaxScale()) {
			scale = tmpScale
		}
	}

	/**
	 * Offsets are fractions of canvas width and height, not pixels.
	 */
	fun postTranslate(dx: Float, dy: Float) {
		x += dx
		y += dy
	}

	fun reset() {
		rotationInDegrees = 0f
		scale = 1f
		isFlipped = false
		x = 0f
		y = 0f
	}

	/**
	 * Contains all essential limit values for this [Layer]
	 */
	interface Limits {
		companion object {
			/**
			 * Max scale limit. The scale will not be able to exceed this limit
			 */
			const val MAX_SCALE = 2.5f

			/**
			 * Min scale limit. The scale will not be able to go below this limit
			 */
			const val MIN_SCALE = 0.2f

			/**
			 * Initial sticker scale. This value is used to scale large stickers on initial layouting
			 */
			const val INITIAL_STICKER_SCALE = 0.3f

			const val INITIAL_TEXT_STICKER_SCALE = 0.6f
			const val INITIAL_CUSTOM_STICKER_SCALE = 1f
		}
	}
}
