package com.jalmevel.android.ui.base

import com.jalmevel.android.network.entities.server_objects.payment.PaymentMethod
import com.jalmevel.android.ui.payment.change.PaymentMethodViewModel
import java.math.BigDecimal

/**
 * What a screen that takes payments must offer to its presenter.
 */
interface PaymentFlowView {
    fun payWithGoogle(currencyCode: String, totalPrice: BigDecimal, brainTreeToken: String)

    fun payWithPayPal(
        currencyCode: String,
        totalPrice: BigDecimal,
        brainTreeToken: String,
        isMembership: Boolean,
        isChangePayment: Boolean,
        isMembershipUpgrade: Boolean
    )

    /**
     * show false closes the sheet; the other arguments only matter when it opens.
     */
    fun showSwitchPaymentMethodFragment(
        show: Boolean,
        creditCard: PaymentMethod? = null,
        isMembership: Boolean = false,
        paymentMethodViewModel: PaymentMethodViewModel? = null
    )

    fun launchAddPaymentMethodActivity(isPaymentChange: Boolean = false, subscriptionId: String = "")

    fun showSlowNetworkDialog()
}
