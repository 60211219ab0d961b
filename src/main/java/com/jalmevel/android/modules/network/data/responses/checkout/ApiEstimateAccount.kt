/*
 * Describes the account attached to an estimate: billing address, credit balance with its currency
 * code, a ledger-activity flag and timestamps. Gson's @SerializedName maps each property to its
 * JSON key.
 */
package com.jalmevel.android.modules.network.data.responses.checkout

import com.google.gson.annotations.SerializedName

data class ApiEstimateAccount(
    @SerializedName("billingAddress") val billingAddress: ApiEstimateBillingAddress,
    @SerializedName("createdAt") val createdAt: String? = null,
    @SerializedName("creditBalance") val creditBalance: Int,
    @SerializedName("currencyCode") val currencyCode: String,
    @SerializedName("hasLedgerActivity") val hasLedgerActivity: Boolean,
    @SerializedName("serialId") val serialId: Long,
    @SerializedName("updatedAt") val updatedAt: String? = null
)
