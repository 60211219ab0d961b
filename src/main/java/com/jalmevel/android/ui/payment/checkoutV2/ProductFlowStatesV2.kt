/*
 * A serializable checkout product-flow state holding the active plan handle, copy text, checkout
 * button and payment-change flag.
 */
package com.jalmevel.android.ui.payment.checkoutV2

import androidx.annotation.DrawableRes
import java.io.Serializable

sealed class ProductFlowStatesV2 : Serializable {

    data class ProductFlowState(
        val activePlanHandle: String,
        val flowCopy: String = "",
        val flowExtraCopy: String = "",
        val checkoutButton: CheckoutUIStateV2.CheckoutButton,
        val showChangePaymentMethod: Boolean = true,
        @DrawableRes val drawableIcon: Int = 0
    ) : ProductFlowStatesV2()

}
