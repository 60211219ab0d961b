/*
 * Estimate options: an optional payment method id, and a purchaseRequiredCredits flag that stays
 * true unless set false.
 */
package com.jalmevel.android.modules.network.data.requests.checkout

import com.google.gson.annotations.SerializedName

data class ApiEstimateOrderOptions(

        @SerializedName("paymentMethodId")
        val paymentMethodId: String? = null,
        @SerializedName("purchaseRequiredCredits")
        val purchaseRequiredCredits: Boolean = true
)
