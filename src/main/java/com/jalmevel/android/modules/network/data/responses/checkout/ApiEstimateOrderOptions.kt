/*
 * Gson model of how an estimated order would be paid. It holds credit totals, monetary cost and
 * tax, the original monetary cost, an optional payment method id, and whether the required credits
 * must be bought. All amounts are whole integers.
 */
package com.jalmevel.android.modules.network.data.responses.checkout

import com.google.gson.annotations.SerializedName

/**
 * purchaseRequiredCredits is the only parameter without a default. When the class is built from
 * Kotlin code, every other field falls back to zero or null.
 */
data class ApiEstimateOrderOptions (
    @SerializedName("creditsRequired")
    val creditsRequired: Int = 0,
    @SerializedName("paymentMethodId")
    val paymentMethodId: String? = null,
    @SerializedName("purchaseRequiredCredits")
    val purchaseRequiredCredits: Boolean,
    @SerializedName("requiredCreditCost")
    val requiredCreditCost: Int = 0,
    @SerializedName("requiredCreditTax")
    val requiredCreditTax: Int = 0,
    @SerializedName("totalCreditCost")
    val totalCreditCost: Int = 0,
    @SerializedName("totalMonetaryCost")
    val totalMonetaryCost: Int = 0,
    @SerializedName("totalMonetaryTax")
    val totalMonetaryTax: Int = 0,
    @SerializedName("totalPurchasedCredit")
    val totalPurchasedCredit: Int = 0,
    @SerializedName("originalMonetaryCost")
    val originalMonetaryCost: Int? = 0
)
