/*
 * Bundles the options for one PayPal payment into one immutable value: boolean flags for the kind
 * of payment, plus optional payment methods, promotion handle, gifting product and checkout data.
 */
package com.jalmevel.android.use_cases.payments

import com.jalmevel.android.network.entities.responses.add_on_products.AddOnProduct
import com.jalmevel.android.network.entities.server_objects.payment.PaymentMethod
import com.jalmevel.android.ui.payment.checkout.CheckoutUIState

/**
 * Every property defaults to false or null, so callers name only the fields that apply, and copy()
 * derives variants.
 */
data class PayPalPaymentParams(
    val isMembership: Boolean = false,
    val vaultedPaymentMethod: PaymentMethod? = null,
    val checkoutPaymentMethod: PaymentMethod? = null,
    val isPaymentChange: Boolean = false,
    val isUpdatingExpiredPayment: Boolean = false,
    val isMembershipUpgrade: Boolean = false,
    val isGiftingMembership: Boolean = false,
    val isChangePaymentGifting: Boolean = false,
    val promotionHandle: String? = null,
    val giftingProduct: AddOnProduct? = null,
    val paymentData: CheckoutUIState.StartPayPalPayment.PayPalPaymentData? = null
)
