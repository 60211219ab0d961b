/*
 * Builds a drag shadow at half the dragged view's width and height: a light-grey fill with the
 * optional bitmap drawn unscaled at its top-left, held by its centre.
 */
package com.jalmevel.android.views.image_editor

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.view.View

class EditorDragShadowBuilder(view: View, val bitmap: Bitmap?) : View.DragShadowBuilder(view) {
    private val shadow = ColorDrawable(Color.LTGRAY)

    override fun onDrawShadow(canvas: Canvas) {
        shadow.draw(canvas)
        bitmap?.let {
            canvas.drawBitmap(it, 0f, 0f, null)
        }
    }

    /**
     * For a 400x300 view the shadow is 200x150, and the touch point is (100, 75).
     */
    override fun onProvideShadowMetrics(size: Point, touch: Point) {
        // hardcode to half size
        val w = view.width / 2
        val h = view.height / 2

        // The framework asks for metrics before drawing, so these bounds are the area onDrawShadow
        // fills.
        shadow.setBounds(0, 0, w, h)
        size.set(w, h)

        touch.set(w / 2, h / 2)
    }
}
