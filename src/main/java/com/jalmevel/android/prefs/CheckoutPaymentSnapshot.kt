package com.jalmevel.android.prefs

/**
 * Snapshot of user data and payment options at checkout.
 * Every value may be null when not yet available.
 */
internal data class CheckoutPaymentSnapshot(
    val userCredits: Int? = null,
    val userCurrencyCode: String? = null,
    val productsCount: Int? = null,
    val creditsToBuy: Int? = null,
    val costInCredits: Int? = null,
    val totalCashCost: String? = null,
    val taxCost: String? = null,
    val originalCashCost: String? = null,
    val type: String? = null,
    val paymentMethodType: String? = null,
    val paymentMethodUuid: String? = null,
    val consumableUuid: String? = null,
    val creditsDialogSeen: Boolean? = null,
    val userSubscribedInsideFlow: Boolean? = null,
    val isUnlimitedMember: Boolean? = null,
    val hasRemovedPromo: Boolean? = null,
    val promocode: String? = null,
)
