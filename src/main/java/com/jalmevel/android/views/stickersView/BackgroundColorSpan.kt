package com.jalmevel.android.views.stickersView

import android.content.res.Resources
import android.graphics.BitmapFactory
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.text.style.LineBackgroundSpan
import android.view.View

/**
 * Draws a rounded background behind each line of a text sticker, in [color] or, when [pattern] is
 * a drawable id (not -1), tiled with that pattern. [alignment] is a View.TEXT_ALIGNMENT_* value that
 * says where the line sits in the text box.
 */
class BackgroundColorSpan(
    private val color: Int,
    private val pattern: Int,
    private val padding: Float,
    private val radius: Float,
    private val alignment: Int,
    resources: Resources
) : LineBackgroundSpan {

    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = this@BackgroundColorSpan.color
        if (pattern != -1) {
            BitmapFactory.decodeResource(resources, pattern)?.let {
                shader = BitmapShader(it, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT)
            }
        }
    }
    private val rect = RectF()

    override fun drawBackground(
        canvas: Canvas, paint: Paint, left: Int, right: Int, top: Int, baseline: Int, bottom: Int,
        text: CharSequence, start: Int, end: Int, lineNumber: Int
    ) {
        val line = text.subSequence(start, end).toString().trimEnd()
        if (line.isEmpty()) return
        val width = paint.measureText(line)
        val lineLeft = when (alignment) {
            View.TEXT_ALIGNMENT_CENTER -> (left + right - width) / 2
            View.TEXT_ALIGNMENT_TEXT_END, View.TEXT_ALIGNMENT_VIEW_END -> right - width
            else -> left.toFloat()
        }
        rect.set(lineLeft - padding, top.toFloat(), lineLeft + width + padding, bottom.toFloat())
        canvas.drawRoundRect(rect, radius, radius, backgroundPaint)
    }
}
