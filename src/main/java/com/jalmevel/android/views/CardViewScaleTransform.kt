/*
 * Shifts each page of a ViewPager2 toward the current one by a fixed distance per page position,
 * so neighbouring cards peek in, mirroring the shift for right-to-left layouts. It also sets the
 * scale of pages within one position of the centre.
 */
package com.jalmevel.android.views

import android.view.View
import androidx.core.view.ViewCompat
import androidx.viewpager2.widget.ViewPager2
import com.jalmevel.android.R

// A Transformer to shift and scale neighbouring card views of a ViewPager2
class CardViewScaleTransform(viewPager2: ViewPager2,
                             val widthPercent : Float = 0F) : ViewPager2.PageTransformer {

    private val pageMarginPx =
            viewPager2.context.resources.getDimensionPixelOffset(R.dimen.pageMargin)
    private val offsetPx: Int = viewPager2.context.resources.getDimensionPixelOffset(R.dimen.offset)

    override fun transformPage(page: View, position: Float) {
        val pager = page.parent.parent as ViewPager2
        // The distance per page is either a fraction of the pager's width or the page margin plus
        // twice the offset; e.g. widthPercent 0.1 on a 1000px pager gives -100, so a page at
        // position 1 moves 100px back.
        val width = if (widthPercent>0)
            -(widthPercent * pager.width)
        else
            -(pageMarginPx + (2 * offsetPx)).toFloat()
        val offset = position * width
        if (pager.orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
            if (ViewCompat.getLayoutDirection(pager) == ViewCompat.LAYOUT_DIRECTION_RTL) {
                page.translationX = -offset
            } else {
                page.translationX = offset
            }
        } else {
            page.translationY = offset
        }
        if (position < -1) {
            return
        } else if (position <= 1) {
            page.scaleX = MIN_SCALE.coerceAtLeast((1 - Math.abs(position)))
            page.scaleY = MIN_SCALE.coerceAtLeast((1 - Math.abs(position)))
        }
    }

    companion object {
        const val MIN_SCALE = 1f

    }

}
