/*
 * Holds the plan, cost and payment-method choices for a membership checkout as an immutable value,
 * with flags derived from the payment method.
 */
package com.jalmevel.android.prefs

import com.jalmevel.android.use_cases.refactored_product_flow.checkout.CostCalculationUseCase.CashCostData

/**
 * With all defaults, an instance describes a new membership paid by Google Pay in GBP.
 */
data class MembershipPaymentData(
        val userCurrencyCode: String = "GBP",
        val currentPlanUuid: String = "",
        val planUuid: String = "",
        val planHandle: String = "",
        val scheduledPlanUuid: String = "",
        val type: String = TYPE_NEW_MEMBERSHIP,
        val cashCost: CashCostData = CashCostData(),
        val paymentMethodType: String = "googlepay",
        val paymentMethodUuid: String = "",
        val cardEnding: String = "",
        val paymentIntentId: String? = null,
        val stripePromoCode: String? = null) : PaymentData() {

    val isPayPal: Boolean = paymentMethodType == "paypal"
    /**
     * Both "googlepay" and "androidpay" count as Google Pay. Matching is case-sensitive, and any
     * other value leaves all three flags false.
     */
    val isGPay: Boolean = paymentMethodType == "googlepay" || paymentMethodType == "androidpay"
    val isCard: Boolean = paymentMethodType == "card"

    companion object {
        const val TYPE_NEW_MEMBERSHIP = "type_new_membership"
        const val TYPE_CHANGE_MEMBERSHIP = "type_change_membership"
    }
}
