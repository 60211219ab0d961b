/*
 * Supplies a single-page carousel that shows the product front of one order.
 */
package com.jalmevel.android.ui.history.order_summary.shipment_summary

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.jalmevel.android.ui.history.order_summary.shipment_summary.product_front.ProductFrontFragment

class TempCarouselAdapter(fragmentManager: FragmentManager, val orderId: String, val cardId: String) 
    : FragmentStatePagerAdapter(fragmentManager) {

    /**
     * Ignores position and returns a new ProductFrontFragment whose arguments carry orderId under
     * ORDER_ID. Because getCount returns 1, only position 0 is ever requested.
     */
    override fun getItem(position: Int): Fragment {
        return ProductFrontFragment().apply {
            arguments = Bundle().apply {
                putString("ORDER_ID", orderId)
            }
        }
    }

    override fun getCount(): Int {
        return 1
    }
}
