/*
 * Holds the state of one checkout product flow: the active plan handle, display copy, the checkout
 * button, an icon resource and whether the option to change payment method is shown.
 */
package com.jalmevel.android.ui.payment.checkout

import androidx.compose.runtime.internal.StabilityInferred
import java.io.Serializable

@StabilityInferred(parameters = 1)
sealed class ProductFlowStates : Serializable {
    data class ProductFlowState(
        val activePlanHandle: String,
        val flowCopy: String = "",
        val flowExtraCopy: String = "",
        val checkoutButton: CheckoutUIState.CheckoutButton,
        val showChangePaymentMethod: Boolean = true,
        val drawableIcon : Int = 0
    ) : ProductFlowStates()

}
