/*
 * Builds a read-only greeting-card screen chosen by an integer argument. A VIEW_TO_WRAP value of
 * GC_MESSAGE gives the top screen in view-only greeting card mode, and GC_ADDRESS gives the
 * address screen in view mode. Any other value yields a plain top screen.
 */
package com.jalmevel.android.ui.history.order_summary.shipment_summary.product_front

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.fragment.app.Fragment

import com.jalmevel.android.ui.base.GCFlowViewMode
import com.jalmevel.android.ui.greetingcard.add_address.GCAddAddressScreen
import com.jalmevel.android.ui.greetingcard.top_view.GCTopScreen

class ViewWrapperFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Missing arguments give null and a missing key gives 0. Neither matches a constant, so
        // both fall through to the else branch.
        val viewToWrapType = arguments?.getInt(VIEW_TO_WRAP, 0)
        return when (viewToWrapType) {
            GC_MESSAGE -> {
                val topScreen = GCTopScreen(inflater.context)
                topScreen.setViewMode(GCFlowViewMode.ViewOnlyGreetingCard)
                topScreen
            }
            GC_ADDRESS -> {
                val addressScreen = GCAddAddressScreen(inflater.context)
                addressScreen.setViewMode(true)
                addressScreen
            }
            else -> GCTopScreen(inflater.context)
        }
    }

    companion object {
        const val VIEW_TO_WRAP = "VIEW_TO_WRAP"
        const val GC_MESSAGE = 4387
        const val GC_ADDRESS = 4380
    }
}
