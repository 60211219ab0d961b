package com.jalmevel.android

import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.Spinner
import org.robolectric.Shadows.shadowOf

/** A user's choice from a dropdown: the list that a spinner or a field's arrow opens, and a tap on one of its rows. */
object Dropdowns {

    /** The list of the dropdown shown last. */
    fun shownList(): ListView {
        val popup = shadowOf(TestApp.app).latestPopupWindow
        check(popup?.isShowing == true) { "no dropdown shown" }
        fun list(view: View): ListView? = view as? ListView
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { list(group.getChildAt(it)) } }
        return list(popup.contentView)!!
    }

    /** Opens [spinner]'s list with a tap, scrolls it to the first item that [matches] and taps that. */
    fun pick(spinner: Spinner, matches: (Any) -> Boolean) {
        TestApp.tap(spinner)
        val list = shownList()
        val position = (0 until list.count).first { matches(list.getItemAtPosition(it)) }
        list.setSelectionFromTop(position, 0) // scrolled to, as a user scrolls the list
        TestApp.idle()
        tapRow(list, position)
    }

    /**
     * A finger's tap on a list's row, which must lie whole in its window: a dropdown's rows have no click of their own
     * (the list takes the touch), so TestApp.tap cannot press them.
     */
    fun tapRow(list: ListView, position: Int) {
        val row = list.getChildAt(position - list.firstVisiblePosition)
        val seen = Rect()
        check(row.isShown && row.getGlobalVisibleRect(seen) && seen.height() == row.height) { "row $position not whole in its window" }
        val (x, y) = row.width / 2f to row.top + row.height / 2f
        val time = SystemClock.uptimeMillis()
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        list.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        TestApp.idle()
    }
}
