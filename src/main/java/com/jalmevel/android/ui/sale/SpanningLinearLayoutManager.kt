package com.jalmevel.android.ui.sale

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A linear layout manager that shares the list's length evenly between its items, so every
 * credit pack of a design "A" sale fits on screen without scrolling.
 */
class SpanningLinearLayoutManager(context: Context) : LinearLayoutManager(context) {

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams =
        spanLayoutSize(super.generateDefaultLayoutParams())

    override fun generateLayoutParams(c: Context, attrs: AttributeSet): RecyclerView.LayoutParams =
        spanLayoutSize(super.generateLayoutParams(c, attrs))

    override fun generateLayoutParams(lp: ViewGroup.LayoutParams): RecyclerView.LayoutParams =
        spanLayoutSize(super.generateLayoutParams(lp))

    private fun spanLayoutSize(layoutParams: RecyclerView.LayoutParams): RecyclerView.LayoutParams {
        if (itemCount > 0) {
            if (orientation == HORIZONTAL) {
                layoutParams.width = (width - paddingLeft - paddingRight) / itemCount
            } else {
                layoutParams.height = (height - paddingTop - paddingBottom) / itemCount
            }
        }
        return layoutParams
    }
}
