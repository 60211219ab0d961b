/*
 * Supplies one shared callback that does nothing when invoked, reused through its static instance.
 */
package com.jalmevel.android.ui.productflow.checkout.viewmodel

// No-op callback.
internal class `ProductFlowCheckoutViewModel$addGift$1$3` : () -> Unit {
    override fun invoke() {}

    companion object {
        @JvmField
        val INSTANCE = `ProductFlowCheckoutViewModel$addGift$1$3`()
    }
}
