/*
 * A LinearLayoutManager whose smooth scrolls run at a pace the caller chooses. Each constructor
 * stores a milliseconds-per-inch value, defaulting to SPEED_NORMAL, and smoothScrollToPosition
 * builds a LinearSmoothScroller that turns it into milliseconds per pixel using the screen
 * density.
 */
package com.jalmevel.android.utils

import android.content.Context
import android.graphics.PointF
import android.util.AttributeSet
import android.util.DisplayMetrics

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class SpeedyLinearLayoutManager : LinearLayoutManager {

	/**
	 * Time taken to scroll one inch, so larger values scroll more slowly.
	 */
	private var MILLISECONDS_PER_INCH: Float


	constructor(context: Context, speed: Float = SPEED_NORMAL) :
			super(context) {

		MILLISECONDS_PER_INCH = speed
	}

	constructor(context: Context,
	            orientation: Int,
	            reverseLayout: Boolean, speed: Float = SPEED_NORMAL) :
			super(context, orientation, reverseLayout) {

		MILLISECONDS_PER_INCH = speed
	}

	constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int, speed: Float = SPEED_NORMAL) :
			super(context, attrs, defStyleAttr, defStyleRes) {

		MILLISECONDS_PER_INCH = speed
	}

	override fun onMeasure(recycler: RecyclerView.Recycler, state: RecyclerView.State, widthSpec: Int, heightSpec: Int) {
		super.onMeasure(recycler, state, widthSpec, heightSpec)
	}

	override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, position: Int) {

		val smoothScroller = object : LinearSmoothScroller(recyclerView.context) {

			override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
				return super.computeScrollVectorForPosition(targetPosition)
			}

			override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
				// Dividing by dots per inch gives time per pixel; for example, 25 ms per inch on a
				// 400 dpi screen gives 0.0625 ms per pixel.
				return MILLISECONDS_PER_INCH / displayMetrics.densityDpi
			}
		}

		smoothScroller.targetPosition = position

		startSmoothScroll(smoothScroller)
	}

	/**
	 * Presets for the speed argument in milliseconds per inch, where higher numbers mean slower
	 * scrolling.
	 */
	companion object {
		const val SPEED_NORMAL = 25f
		const val SPEED_EXTREMELY_SLOW = 300f
		const val SPEED_VERY_SLOW = 150f
		const val SPEED_SLOW = 35f
		const val SPEED_FAST = 15f
		const val SPEED_VERY_FAST = 5f
	}
}
