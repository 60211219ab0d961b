/*
 * A RecyclerView decoration that paints a light grey line about one dp thick at the bottom edge of
 * every attached row, drawn over the rows themselves.
 */
package com.jalmevel.android.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.jalmevel.android.R
import kotlin.math.max

/**
 * Draws a thin line under each row of a vertical list, the last row included.
 */
class SimpleDividerItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val paint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.tn_grey_very_light)
        style = Paint.Style.FILL
    }
    /**
     * Whole pixels only. Density 2.75 gives 2px, and max keeps at least 1px where density is below
     * 1.
     */
    private val height = max(1, context.resources.displayMetrics.density.toInt())

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft.toFloat()
        val right = (parent.width - parent.paddingRight).toFloat()
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            // Adding translationY makes the line follow rows that move during item animations. The
            // line lies just inside the row's bottom edge.
            val top = child.bottom.toFloat() + child.translationY
            c.drawRect(left, top - height, right, top, paint)
        }
    }
}
