/*
 * Wraps a view and an integer id in a Runnable that performs one view action, chosen by the id.
 */
package com.instabug.chat.ui.chat

import android.graphics.Rect
import android.view.View
import com.jalmevel.android.views.message.MessageLayoutView

/**
 * Runs one of several view actions on [targetView], selected by [classId].
 */
class ChatViewRunnable(
    private val targetView: View,
    private val classId: Int
) : Runnable {
    override fun run() {
        when (classId) {
            0 -> {
                // With height 200, the view starts 200 px lower and opaque, then rises by 200 to
                // offset 0 over 100 ms.
                val height = targetView.height
                targetView.translationY = height.toFloat()
                targetView.alpha = 1F
                targetView.animate().setDuration(100).translationYBy(-height.toFloat())
            }
            1 -> targetView.requestLayout()
            2 -> {
                // The rect covers the whole view in its own coordinates, and false requests a
                // non-immediate scroll.
                val viewRect = Rect(0, 0, targetView.width, targetView.height)
                targetView.requestRectangleOnScreen(viewRect, false)
            }
            else -> MessageLayoutView.handleLayoutClick(targetView)
        }
    }
}
