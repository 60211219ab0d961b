package com.jalmevel.android.utils

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.Spanned
import android.text.style.LeadingMarginSpan

/**
 * A list bullet of [bulletRadius] px followed by a [gapWidth] px gap, drawn centred on the first
 * line of its paragraph in [color] (0 keeps the text colour).
 */
class ImprovedBulletSpan(
    private val bulletRadius: Int,
    private val gapWidth: Int,
    private val color: Int = 0
) : LeadingMarginSpan {

    override fun getLeadingMargin(first: Boolean): Int = 2 * bulletRadius + gapWidth

    override fun drawLeadingMargin(
        canvas: Canvas, paint: Paint, x: Int, dir: Int, top: Int, baseline: Int, bottom: Int,
        text: CharSequence, start: Int, end: Int, first: Boolean, layout: Layout?
    ) {
        if ((text as? Spanned)?.getSpanStart(this) != start) return
        val oldStyle = paint.style
        val oldColor = paint.color
        if (color != 0) paint.color = color
        paint.style = Paint.Style.FILL
        val lineTop = layout?.getLineTop(layout.getLineForOffset(start))?.toFloat() ?: top.toFloat()
        val centreY = (lineTop + (layout?.getLineBottom(layout.getLineForOffset(start))?.toFloat() ?: bottom.toFloat())) / 2f
        canvas.drawCircle(x + dir * bulletRadius.toFloat(), centreY, bulletRadius.toFloat(), paint)
        paint.style = oldStyle
        paint.color = oldColor
    }
}
