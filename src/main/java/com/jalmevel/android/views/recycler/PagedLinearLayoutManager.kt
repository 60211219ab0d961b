/*
 * Sizes every child of a linear layout so that a set, possibly fractional, number of items fills
 * the RecyclerView along its scroll axis. All layout params it generates or accepts are tied to
 * the item size on that axis only, so the other dimension keeps whatever the parent class gave it.
 */
package com.jalmevel.android.views.recycler

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class PagedLinearLayoutManager(context: Context?, orientation: Int, reverseLayout: Boolean, private val itemsPerPage: Float) : LinearLayoutManager(context, orientation, reverseLayout) {

    /**
     * Recomputed on each read from the current width or height, so it is zero before the
     * RecyclerView is measured; for example width 1080 with itemsPerPage 2.5 gives round(432.0) =
     * 432.
     */
    private val itemSize: Int
        get() {
            val value =  if (orientation == LinearLayoutManager.HORIZONTAL) {
                width
            } else {
                height
            }
            return Math.round(value / itemsPerPage)
        }

    private fun setProperItemSize(lp: RecyclerView.LayoutParams): RecyclerView.LayoutParams {
        if (orientation == LinearLayoutManager.HORIZONTAL) {
            lp.width = itemSize
        } else {
            lp.height = itemSize
        }
        return lp
    }

    override fun checkLayoutParams(lp: RecyclerView.LayoutParams): Boolean {
        // Returning false makes RecyclerView replace the child's params through
        // generateLayoutParams, which then applies the item size.
        return super.checkLayoutParams(lp) && if (orientation == LinearLayoutManager.HORIZONTAL) {
            lp.width == itemSize
        } else {
            lp.height == itemSize
        }
    }

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return setProperItemSize(super.generateDefaultLayoutParams())
    }

    override fun generateLayoutParams(lp: ViewGroup.LayoutParams): RecyclerView.LayoutParams {
        return setProperItemSize(super.generateLayoutParams(lp))
    }
}
