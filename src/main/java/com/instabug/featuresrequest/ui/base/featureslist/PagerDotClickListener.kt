/*
 * Routes a view click by classId: 0 passes currentPosition to the ListActionHandler's listener, 1
 * and 2 move a DotsIndicator or SpringDotsIndicator pager, and any other value moves a
 * WormDotsIndicator pager, always with smooth scrolling. The runtime type of target must match
 * classId, or the cast throws ClassCastException.
 */
package com.instabug.featuresrequest.ui.base.featureslist

import android.view.View
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator

/**
 * Click listener shared by several click sources; [classId] selects how [target] is handled.
 */
internal class PagerDotClickListener(
    private val target: Any,
    private val currentPosition: Int,
    private val classId: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (classId) {
            0 -> {
                (target as ListActionHandler).listener.onItemClicked(currentPosition)
            }

            1 -> {
                val indicator = target as DotsIndicator
                // Clicks are ignored while the indicator's dots are not clickable.
                if (!indicator.dotsClickable) return
                val dotCount = indicator.pager?.count ?: 0
                val currentItem: Int = currentPosition
                // With no pager, dotCount is 0, so the bound check fails and the !! is never
                // reached; with 3 pages, position 3 is skipped because valid items are 0 to 2.
                if (currentItem < dotCount) indicator.pager!!.setCurrentItem(currentItem, true)
            }

            2 -> {
                val indicator = target as SpringDotsIndicator
                if (!indicator.dotsClickable) return
                val dotCount = indicator.pager?.count ?: 0
                val currentItem: Int = currentPosition
                if (currentItem < dotCount) indicator.pager!!.setCurrentItem(currentItem, true)
            }

            else -> {
                val indicator = target as WormDotsIndicator
                if (!indicator.dotsClickable) return
                val dotCount = indicator.pager?.count ?: 0
                val currentItem: Int = currentPosition
                if (currentItem < dotCount) indicator.pager!!.setCurrentItem(currentItem, true)
            }
        }
    }
}
