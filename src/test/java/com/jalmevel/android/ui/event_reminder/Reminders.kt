package com.jalmevel.android.ui.event_reminder

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jalmevel.android.TestApp
import com.jalmevel.android.core.utils.ClickGuard
import org.robolectric.shadows.ShadowDialog

/** A finger on the reminder screens, which Compose draws in the activity and in its bottom sheets. */
object Reminders {

    /** The Compose roots of the activity's window and of the dialogs shown over it. */
    private fun roots(activity: Activity): List<ViewRootForTest> {
        fun roots(v: View): List<ViewRootForTest> = (if (v is ViewRootForTest) listOf(v) else emptyList()) +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } } ?: emptyList())
        return (listOf(activity.window.decorView) + ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView }).flatMap(::roots)
    }

    /**
     * Taps the words [text] where a finger would: a sheet that opened part way is first dragged fully open, as a user
     * drags it; the words' middle must then lie in their window, and the touch goes to that window.
     */
    fun tap(activity: Activity, text: String) {
        ShadowDialog.getShownDialogs().filterIsInstance<BottomSheetDialog>().filter { it.isShowing }
            .forEach { it.behavior.state = BottomSheetBehavior.STATE_EXPANDED }
        TestApp.idle()
        val (root, node) = roots(activity).reversed().firstNotNullOf { root ->
            root.semanticsOwner.getAllSemanticsNodes(true)
                .lastOrNull { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }?.let { root to it }
        }
        val window = root.view.rootView
        val middle = node.boundsInWindow.center
        check(middle.x in 0f..window.width.toFloat() && middle.y in 0f..window.height.toFloat()) { "outside the window: \"$text\" at ${node.boundsInWindow}" }
        ClickGuard.reset() // a user's taps lie further apart than the app's guard against double taps
        val t = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) window.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, action, middle.x, middle.y, 0))
        TestApp.idle(20)
    }
}
