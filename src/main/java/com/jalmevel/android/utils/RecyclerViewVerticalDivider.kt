package com.jalmevel.android.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.jalmevel.android.utils.kotlin.dpToPx

/**
 * Gap of [spaceDp] dp between neighbouring rows of a vertical list; the first row gets none.
 */
class RecyclerViewVerticalDivider(private val spaceDp: Float) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION || position == 0) return
        outRect.top = dpToPx(spaceDp)
    }
}
