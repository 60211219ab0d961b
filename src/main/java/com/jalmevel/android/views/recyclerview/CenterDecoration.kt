package com.jalmevel.android.views.recyclerview

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.max

/**
 * Spacing pixels between the items of a horizontal list, and room before the first and after the
 * last item so that any item can be scrolled to the centre.
 */
class CenterDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val horizontal = (parent.layoutManager as? LinearLayoutManager)?.orientation != RecyclerView.VERTICAL
        if (view.measuredWidth == 0 || view.measuredHeight == 0) {
            view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        }
        val edge = if (horizontal) {
            max(spacing, (parent.width - view.measuredWidth) / 2)
        } else {
            max(spacing, (parent.height - view.measuredHeight) / 2)
        }
        val start = if (position == 0) edge else spacing / 2
        val end = if (position == state.itemCount - 1) edge else spacing / 2
        if (horizontal) outRect.set(start, 0, end, 0) else outRect.set(0, start, 0, end)
    }
}
