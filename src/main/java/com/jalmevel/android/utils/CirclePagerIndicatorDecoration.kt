package com.jalmevel.android.utils

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalmevel.android.R

/**
 * Draws a circle (indicator) for every item of the `RecyclerView`.
 * The indicator of the first visible item is painted in the active colour, the others in the inactive one.
 * While scrolling, the highlight slides between neighbouring indicators.
 *
 * The indicators are placed below the items, so a bottom offset of 16dp is added to every item.
 */
class CirclePagerIndicatorDecoration(val context: Context
) : RecyclerView.ItemDecoration() {

    private val colorActive = ContextCompat.getColor(context, R.color.tn_teal)

    private val colorInactive = ContextCompat.getColor(context, R.color.tn_grey_light)

    /**
     * Height of the bottom band added under every item, where the dots are drawn.
     */
    private val mIndicatorHeight = (16 * DP).toInt()

    /**
     * The stroke is drawn around a 0.5dp radius, so each dot is about 1 + 9 = 10dp across.
     */
    private val mIndicatorStrokeWidth = 9 * DP

    private val mIndicatorItemLength = 1 * DP

    /**
     * Centre-to-centre spacing is 1 + 15 = 16dp.
     */
    private val mIndicatorItemPadding = 15 * DP

    private val mInterpolator = AccelerateDecelerateInterpolator()

    private val mPaint = Paint()

    init {
        mPaint.strokeWidth = mIndicatorStrokeWidth
        mPaint.style = Paint.Style.STROKE
        mPaint.isAntiAlias = true
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)

        // center horizontally, calculate width and subtract half from center
        val totalLength = mIndicatorItemLength * parent.adapter!!.itemCount
        // For example, 5 items give 5dp + 4 × 15dp = 65dp, centred on the parent width.
        val paddingBetweenItems = Math.max(0, parent.adapter!!.itemCount - 1) * mIndicatorItemPadding
        val indicatorTotalWidth = totalLength + paddingBetweenItems
        val indicatorStartX = (parent.width - indicatorTotalWidth) / 2f

        // center vertically in the allotted space
        val indicatorPosY = parent.height - mIndicatorHeight / 2f

        // An adapter must be attached; each !! throws otherwise.
        drawInactiveIndicators(c, indicatorStartX, indicatorPosY, parent.adapter!!.itemCount)

        // find active page (which should be highlighted)
        val layoutManager = parent.layoutManager as LinearLayoutManager?
        val activePosition = layoutManager?.findFirstVisibleItemPosition() ?: RecyclerView.NO_POSITION
        if (activePosition == RecyclerView.NO_POSITION) {
            return
        }

        // find offset of active page (if the user is scrolling)
        val activeChild = layoutManager?.findViewByPosition(activePosition) ?: return
        val left = activeChild.left
        val width = activeChild.width

        // on swipe the active item will be positioned from [-width, 0]
        // interpolate offset for smooth animation
        val progress = mInterpolator.getInterpolation(left * -1 / width.toFloat())

        drawHighlights(c, indicatorStartX, indicatorPosY, activePosition, progress)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // Every item reserves the band, so the dots never overlap item content.
        outRect.bottom = mIndicatorHeight
    }

    private fun drawInactiveIndicators(c: Canvas, indicatorStartX: Float, indicatorPosY: Float, itemCount: Int) {
        // The paint is shared with drawHighlights, so its colour must be set on every pass.
        mPaint.color = colorInactive

        // width of item indicator including padding
        val itemWidth = mIndicatorItemLength + mIndicatorItemPadding

        var start = indicatorStartX
        for (i in 0 until itemCount) {
            // draw the circle for every item
            c.drawCircle(start, indicatorPosY, mIndicatorItemLength / 2f, mPaint)
            start += itemWidth
        }
    }

    companion object {
        /**
         * System density is used, not that of the passed context.
         */
        private val DP = Resources.getSystem().displayMetrics.density
    }

    /**
     * @param itemPosition   index of the first visible item
     * @param offset   the interpolated scroll progress of the first visible item
     */
    private fun drawHighlights(c: Canvas,
                               indicatorStartX: Float,
                               indicatorPosY: Float,
                               itemPosition: Int,
                               offset: Float
    ) {

        mPaint.color = colorActive

        // width of item indicator including padding
        val itemWidth = mIndicatorItemLength + mIndicatorItemPadding

        // Progress 0 means the page has settled. Otherwise the highlight slides offset × 16dp
        // toward the next dot.
        if (offset == 0.0f) {
            c.drawCircle(indicatorStartX + itemWidth * itemPosition, indicatorPosY, mIndicatorItemLength / 2f, mPaint)
        } else {
            c.drawCircle(indicatorStartX + itemWidth * itemPosition + offset * (mIndicatorItemLength + mIndicatorItemPadding), indicatorPosY, mIndicatorItemLength / 2f, mPaint)
        }
    }
}
