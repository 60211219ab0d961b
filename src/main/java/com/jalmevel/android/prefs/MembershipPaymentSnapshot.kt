/*
 * Holds membership payment details as nullable strings (plan identifiers, costs, payment method
 * and promo code), each defaulting to null so any subset can be set.
 */
package com.jalmevel.android.prefs

/**
 * Costs stay strings, and copy and equality cover every field.
 */
internal data class MembershipPaymentSnapshot(
    val userCurrencyCode: String? = null,
    val currentPlanUuid: String? = null,
    val planUuid: String? = null,
    val planHandle: String? = null,
    val scheduledPlanUuid: String? = null,
    val type: String? = null,
    val totalCashCost: String? = null,
    val taxCost: String? = null,
    val originalCashCost: String? = null,
    val paymentMethodType: String? = null,
    val paymentMethodUuid: String? = null,
    val cardEnding: String? = null,
    val paymentIntentId: String? = null,
    val stripePromoCode: String? = null
)
