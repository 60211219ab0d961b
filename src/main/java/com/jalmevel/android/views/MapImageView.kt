package com.jalmevel.android.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.jalmevel.android.R

/**
 * The map image of a postcard, with a pin drawn over its centre while [setPinVisible] is true.
 */
class MapImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val pin: Drawable? = ContextCompat.getDrawable(context, R.drawable.map_pin)
    private var pinVisible = false

    fun setPinVisible(visible: Boolean) {
        pinVisible = visible
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val drawable = pin ?: return
        if (!pinVisible) return
        val w = drawable.intrinsicWidth.takeIf { it > 0 } ?: (width / 10)
        val h = drawable.intrinsicHeight.takeIf { it > 0 } ?: w
        // The pin's tip sits on the centre of the map.
        val left = (width - w) / 2
        val top = height / 2 - h
        drawable.setBounds(left, top, left + w, top + h)
        drawable.draw(canvas)
    }
}
