package com.jalmevel.android.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Space around the items of a list or grid: [spaceInPx] on every side of each item, or, without
 * [includeEdges], only between neighbouring items of a list.
 */
class SpacesItemDecoration(
    private val spaceInPx: Int,
    private val includeEdges: Boolean = true
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (includeEdges) {
            outRect.set(spaceInPx, spaceInPx, spaceInPx, spaceInPx)
            return
        }
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION || position == 0) return
        val horizontal = (parent.layoutManager as? LinearLayoutManager)?.orientation == RecyclerView.HORIZONTAL
        if (horizontal) outRect.left = spaceInPx else outRect.top = spaceInPx
    }
}
