/*
 * Default handlers for the contextual up-sell listener's add and remove taps; both do nothing,
 * ignoring their listener and up-sell data arguments.
 */
package com.jalmevel.android.ui.productflow.checkout.view

import com.jalmevel.android.ui.productflow.checkout.UpSellData

object ContextualUpSellListenerDefaults {
    fun onUpSellAddTapped(
        listener: ProductFlowCheckoutFragment.ContextualUpSellListener,
        contextualUpSellData: UpSellData
    ) {
    }

    fun onUpSellRemoveTapped(
        listener: ProductFlowCheckoutFragment.ContextualUpSellListener,
        contextualUpSellData: UpSellData
    ) {
    }
}
